package com.umeng.libs;

public final class R {
	    public R() {
	    }

    /**
     * Slide animation IDs, 2130968582 to 2130968585, one for each direction and side.
     */
    public static final class anim {
        public static final int umeng_fb_slide_in_from_left = 2130968582;
        public static final int umeng_fb_slide_in_from_right = 2130968583;
        public static final int umeng_fb_slide_out_from_left = 2130968584;
        public static final int umeng_fb_slide_out_from_right = 2130968585;

        public anim() {
        }
    }

    /**
     * The normal and pressed entries are a pair, one for each button state.
     */
    public static final class color {
        public static final int umeng_fb_color_btn_normal = 2131230734;
        public static final int umeng_fb_color_btn_pressed = 2131230735;

        public color() {
        }
    }

    /**
     * Drawable resource IDs. Each field is a compile-time constant, so classes that read it keep a
     * copy of the value. Changing a number here does not reach those classes until they are
     * recompiled.
     */
    public static final class drawable {
        /**
         * ic_launcher sits apart from the umeng_ run. In that run, values rise by one per name in
         * alphabetical order, from 2130837654 to 2130837708. A name added inside the run would shift
         * every value after it.
         */
        public static final int ic_launcher = 2130837575;
        public static final int umeng_common_gradient_green = 2130837654;
        public static final int umeng_common_gradient_orange = 2130837655;
        public static final int umeng_common_gradient_red = 2130837656;
        public static final int umeng_fb_arrow_right = 2130837657;
        public static final int umeng_fb_back_normal = 2130837658;
        public static final int umeng_fb_back_selected = 2130837659;
        public static final int umeng_fb_back_selector = 2130837660;
        public static final int umeng_fb_bar_bg = 2130837661;
        public static final int umeng_fb_btn_bg_selector = 2130837662;
        public static final int umeng_fb_conversation_bg = 2130837663;
        public static final int umeng_fb_gradient_green = 2130837664;
        public static final int umeng_fb_gradient_orange = 2130837665;
        public static final int umeng_fb_gray_frame = 2130837666;
        public static final int umeng_fb_list_item = 2130837667;
        public static final int umeng_fb_list_item_pressed = 2130837668;
        public static final int umeng_fb_list_item_selector = 2130837669;
        public static final int umeng_fb_logo = 2130837670;
        public static final int umeng_fb_point_new = 2130837671;
        public static final int umeng_fb_point_normal = 2130837672;
        public static final int umeng_fb_reply_left_bg = 2130837673;
        public static final int umeng_fb_reply_right_bg = 2130837674;
        public static final int umeng_fb_see_list_normal = 2130837675;
        public static final int umeng_fb_see_list_pressed = 2130837676;
        public static final int umeng_fb_see_list_selector = 2130837677;
        public static final int umeng_fb_statusbar_icon = 2130837678;
        public static final int umeng_fb_submit_selector = 2130837679;
        public static final int umeng_fb_tick_normal = 2130837680;
        public static final int umeng_fb_tick_selected = 2130837681;
        public static final int umeng_fb_tick_selector = 2130837682;
        public static final int umeng_fb_top_banner = 2130837683;
        public static final int umeng_fb_user_bubble = 2130837684;
        public static final int umeng_fb_write_normal = 2130837685;
        public static final int umeng_fb_write_pressed = 2130837686;
        public static final int umeng_fb_write_selector = 2130837687;
        /**
         * The six check-box drawables cover off and on, each in focused, plain and pressed form.
         */
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837688;
        public static final int umeng_update_btn_check_off_holo_light = 2130837689;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837690;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837691;
        public static final int umeng_update_btn_check_on_holo_light = 2130837692;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837693;
        public static final int umeng_update_button_cancel_bg_focused = 2130837694;
        public static final int umeng_update_button_cancel_bg_normal = 2130837695;
        public static final int umeng_update_button_cancel_bg_selector = 2130837696;
        public static final int umeng_update_button_cancel_bg_tap = 2130837697;
        public static final int umeng_update_button_check_selector = 2130837698;
        public static final int umeng_update_button_close_bg_selector = 2130837699;
        public static final int umeng_update_button_ok_bg_focused = 2130837700;
        public static final int umeng_update_button_ok_bg_normal = 2130837701;
        public static final int umeng_update_button_ok_bg_selector = 2130837702;
        public static final int umeng_update_button_ok_bg_tap = 2130837703;
        public static final int umeng_update_close_bg_normal = 2130837704;
        public static final int umeng_update_close_bg_tap = 2130837705;
        public static final int umeng_update_dialog_bg = 2130837706;
        public static final int umeng_update_title_bg = 2130837707;
        public static final int umeng_update_wifi_disable = 2130837708;

        public drawable() {
        }
    }

    /**
     * View ID constants. These values do not follow name order. umeng_fb_reply_list is 2131361817, far
     * below the 2131362054 to 2131362082 range of the rest, so no code should rely on order or
     * contiguity.
     */
    public static final class id {
        public static final int umeng_common_icon_view = 2131362054;
        public static final int umeng_common_notification = 2131362058;
        public static final int umeng_common_notification_controller = 2131362055;
        public static final int umeng_common_progress_bar = 2131362061;
        public static final int umeng_common_progress_text = 2131362060;
        public static final int umeng_common_rich_notification_cancel = 2131362057;
        public static final int umeng_common_rich_notification_continue = 2131362056;
        public static final int umeng_common_title = 2131362059;
        /**
         * umeng_fb_back also exists in R.string with a different value. The class, not the name,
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

        public id() {
        }
    }

    /**
     * Layout IDs. Each value is one above the previous, from 2130903101 to 2130903107, in name order.
     */
    public static final class layout {
        public static final int umeng_common_download_notification = 2130903101;
        public static final int umeng_fb_activity_contact = 2130903102;
        public static final int umeng_fb_activity_conversation = 2130903103;
        public static final int umeng_fb_list_header = 2130903104;
        public static final int umeng_fb_list_item = 2130903105;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903106;
        public static final int umeng_update_dialog = 2130903107;

        public layout() {
        }
    }

    /**
     * String resource IDs. Values do not follow name order. umeng_fb_back is 2131034112, below
     * UMAppUpdate at 2131034122. UMUpdateCheck, app_name and umeng_common_icon stand apart from their
     * neighbours, so no value can be worked out from its position.
     */
    public static final class string {
        public static final int UMAppUpdate = 2131034122;
        public static final int UMBreak_Network = 2131034123;
        public static final int UMDialog_InstallAPK = 2131034124;
        public static final int UMGprsCondition = 2131034125;
        public static final int UMIgnore = 2131034126;
        public static final int UMNewVersion = 2131034127;
        public static final int UMNotNow = 2131034128;
        public static final int UMTargetSize = 2131034129;
        public static final int UMToast_IsUpdating = 2131034130;
        public static final int UMUpdateCheck = 2131034158;
        public static final int UMUpdateContent = 2131034131;
        public static final int UMUpdateNow = 2131034132;
        public static final int UMUpdateSize = 2131034133;
        public static final int UMUpdateTitle = 2131034134;
        public static final int app_name = 2131034162;
        public static final int umeng_common_action_cancel = 2131034135;
        public static final int umeng_common_action_continue = 2131034136;
        public static final int umeng_common_action_info_exist = 2131034137;
        public static final int umeng_common_action_pause = 2131034138;
        public static final int umeng_common_download_failed = 2131034139;
        public static final int umeng_common_download_finish = 2131034140;
        public static final int umeng_common_download_notification_prefix = 2131034141;
        public static final int umeng_common_icon = 2131034191;
        public static final int umeng_common_info_interrupt = 2131034142;
        public static final int umeng_common_network_break_alert = 2131034143;
        public static final int umeng_common_patch_finish = 2131034144;
        public static final int umeng_common_pause_notification_prefix = 2131034145;
        public static final int umeng_common_silent_download_finish = 2131034146;
        public static final int umeng_common_start_download_notification = 2131034147;
        public static final int umeng_common_start_patch_notification = 2131034148;
        /**
         * umeng_fb_back, umeng_fb_contact_info, umeng_fb_contact_update_at and umeng_fb_send share
         * names with R.id fields but hold different values. Mixing up the two classes passes an ID of
         * the wrong resource type.
         */
        public static final int umeng_fb_back = 2131034112;
        public static final int umeng_fb_contact_info = 2131034113;
        public static final int umeng_fb_contact_info_hint = 2131034114;
        public static final int umeng_fb_contact_title = 2131034149;
        public static final int umeng_fb_contact_update_at = 2131034115;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131034150;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131034151;
        public static final int umeng_fb_notification_ticker_text = 2131034116;
        public static final int umeng_fb_powered_by = 2131034192;
        public static final int umeng_fb_reply_content_default = 2131034117;
        public static final int umeng_fb_reply_content_hint = 2131034118;
        public static final int umeng_fb_reply_date_default = 2131034119;
        public static final int umeng_fb_send = 2131034120;
        public static final int umeng_fb_title = 2131034121;

        public string() {
        }
    }

    /**
     * AppTheme's value is one above AppBaseTheme's. Both are compile-time constants.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;

        public style() {
        }
    }
}
