package com.zenrovel.ui.custom;

/**
 * IDs must match the built resource table, or lookups return the wrong drawables.
 */
public final class R$drawable {
        public static final int ic_launcher=0x7f020047;
        public static final int xlistview_arrow=0x7f0200cd;
    }
