package com.zenrovel.ui.custom;

public final class R {

    /**
     * IDs must match the built resource table, or lookups return the wrong drawables.
     */
    public static final class drawable {
        public static final int ic_launcher=0x7f020047;
        public static final int xlistview_arrow=0x7f0200cd;
    }

    /**
     * View IDs inside the list header and footer layouts; findViewById returns null for an ID missing
     * from the inflated view.
     */
    public static final class id {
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

    /**
     * Layout IDs used to inflate the list header and footer views.
     */
    public static final class layout {
        public static final int xlistview_footer=0x7f030045;
        public static final int xlistview_header=0x7f030046;
    }

    /**
     * String IDs for header and footer hint text; an ID missing from the resource table makes
     * getString throw.
     */
    public static final class string {
        public static final int app_name=0x7f050032;
        public static final int xlistview_footer_hint_normal=0x7f050028;
        public static final int xlistview_footer_hint_ready=0x7f050029;
        public static final int xlistview_header_hint_loading=0x7f05002a;
        public static final int xlistview_header_hint_normal=0x7f05002b;
        public static final int xlistview_header_hint_ready=0x7f05002c;
        public static final int xlistview_header_last_time=0x7f05002d;
    }

    /**
     * Theme style IDs; these must stay in step with the resource table.
     */
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
