package com.umeng.libs;

/**
 * View ID constants. These values do not follow name order. umeng_fb_reply_list is 2131361817, far
 * below the 2131362054 to 2131362082 range of the rest, so no code should rely on order or
 * contiguity.
 */
public final class R$id {
    public static final int umeng_common_icon_view = 2131362054;
    public static final int umeng_common_notification = 2131362058;
    public static final int umeng_common_notification_controller = 2131362055;
    public static final int umeng_common_progress_bar = 2131362061;
    public static final int umeng_common_progress_text = 2131362060;
    public static final int umeng_common_rich_notification_cancel = 2131362057;
    public static final int umeng_common_rich_notification_continue = 2131362056;
    public static final int umeng_common_title = 2131362059;
    /**
     * umeng_fb_back also exists in R$string with a different value. The class, not the name,
     * selects which one is meant.
     */
    public static final int umeng_fb_back = 2131362063;
    public static final int umeng_fb_contact_header = 2131362062;
    public static final int umeng_fb_contact_info = 2131362065;
    public static final int umeng_fb_contact_update_at = 2131362066;
    public static final int umeng_fb_conversation_contact_entry = 2131362068;
    public static final int umeng_fb_conversation_header = 2131362067;
    public static final int umeng_fb_conversation_list_wrapper = 2131362069;
    public static final int umeng_fb_conversation_umeng_logo = 2131362073;
    public static final int umeng_fb_list_reply_header = 2131362074;
    public static final int umeng_fb_reply_content = 2131362072;
    public static final int umeng_fb_reply_content_wrapper = 2131362070;
    public static final int umeng_fb_reply_date = 2131362075;
    public static final int umeng_fb_reply_list = 2131361817;
    public static final int umeng_fb_save = 2131362064;
    public static final int umeng_fb_send = 2131362071;
    public static final int umeng_update_content = 2131362078;
    public static final int umeng_update_id_cancel = 2131362081;
    public static final int umeng_update_id_check = 2131362079;
    public static final int umeng_update_id_close = 2131362077;
    public static final int umeng_update_id_ignore = 2131362082;
    public static final int umeng_update_id_ok = 2131362080;
    public static final int umeng_update_wifi_indicator = 2131362076;

    public R$id() {
    }
}
