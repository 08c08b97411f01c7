package com.zenrovel.ui.custom;

/**
 * View IDs inside the list header and footer layouts; findViewById returns null for an ID missing
 * from the inflated view.
 */
public final class R$id {
        public static final int xlistview_footer_content=0x7f0a0123;
        public static final int xlistview_footer_hint_textview=0x7f0a0125;
        public static final int xlistview_footer_progressbar=0x7f0a0124;
        public static final int xlistview_header_arrow=0x7f0a012a;
        public static final int xlistview_header_content=0x7f0a0126;
        public static final int xlistview_header_hint_textview=0x7f0a0128;
        public static final int xlistview_header_progressbar=0x7f0a012b;
        public static final int xlistview_header_text=0x7f0a0127;
        public static final int xlistview_header_time=0x7f0a0129;
    }
