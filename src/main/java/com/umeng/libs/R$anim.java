package com.umeng.libs;

/**
 * Slide animation IDs, 2130968582 to 2130968585, one for each direction and side.
 */
public final class R$anim {
    public static final int umeng_fb_slide_in_from_left = 2130968582;
    public static final int umeng_fb_slide_in_from_right = 2130968583;
    public static final int umeng_fb_slide_out_from_left = 2130968584;
    public static final int umeng_fb_slide_out_from_right = 2130968585;

    public R$anim() {
    }
}
