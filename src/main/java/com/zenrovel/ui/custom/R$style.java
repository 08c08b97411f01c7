package com.zenrovel.ui.custom;

/**
 * Theme style IDs; these must stay in step with the resource table.
 */
public final class R$style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
