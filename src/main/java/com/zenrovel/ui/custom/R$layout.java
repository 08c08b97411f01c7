package com.zenrovel.ui.custom;

/**
 * Layout IDs used to inflate the list header and footer views.
 */
public final class R$layout {
        public static final int xlistview_footer=0x7f030045;
        public static final int xlistview_header=0x7f030046;
    }
