package com.umeng.libs;

/**
 * AppTheme's value is one above AppBaseTheme's. Both are compile-time constants.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131099648;
    public static final int AppTheme = 2131099649;

    public R$style() {
    }
}
