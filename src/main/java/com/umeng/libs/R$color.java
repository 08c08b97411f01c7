package com.umeng.libs;

/**
 * The normal and pressed entries are a pair, one for each button state.
 */
public final class R$color {
    public static final int umeng_fb_color_btn_normal = 2131230734;
    public static final int umeng_fb_color_btn_pressed = 2131230735;

    public R$color() {
    }
}
