package com.umeng.libs;

/**
 * Layout IDs. Each value is one above the previous, from 2130903101 to 2130903107, in name order.
 */
public final class R$layout {
    public static final int umeng_common_download_notification = 2130903101;
    public static final int umeng_fb_activity_contact = 2130903102;
    public static final int umeng_fb_activity_conversation = 2130903103;
    public static final int umeng_fb_list_header = 2130903104;
    public static final int umeng_fb_list_item = 2130903105;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903106;
    public static final int umeng_update_dialog = 2130903107;

    public R$layout() {
    }
}
