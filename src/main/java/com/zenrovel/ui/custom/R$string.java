package com.zenrovel.ui.custom;

/**
 * String IDs for header and footer hint text; an ID missing from the resource table makes
 * getString throw.
 */
public final class R$string {
        public static final int app_name=0x7f050032;
        public static final int xlistview_footer_hint_normal=0x7f050028;
        public static final int xlistview_footer_hint_ready=0x7f050029;
        public static final int xlistview_header_hint_loading=0x7f05002a;
        public static final int xlistview_header_hint_normal=0x7f05002b;
        public static final int xlistview_header_hint_ready=0x7f05002c;
        public static final int xlistview_header_last_time=0x7f05002d;
    }
