/*
 * Submits a patient's review of a booking and reports the outcome through CommentCallback to a
 * SuccessCallback view. The class also offers static helpers, and each one maps a single fixed
 * resource name to an int id through a shared lookup chain that takes a Context.
 */
package cn.bratania.dentist.patient.presenter;

import android.content.Context;

import cn.bratania.dentist.patient.bean.Comment;
import cn.bratania.dentist.patient.request.ReviewAddApi;
import cn.bratania.dentist.patient.view.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价接口
 *
 */
public class CommentPresenter {

    SuccessCallback view;

    public CommentPresenter(SuccessCallback view) {
        this.view = view;
    }

    /**
     * 提交评价
     * @param uid 当前用户id
     * @param dentistId 医生的id
     * @param bookId 预约id
     * @param comment 评价
     */
    public final void submitComment(int uid, int dentistId, int bookId, Comment comment) {
        // Every numeric value is sent as its decimal string, so a bookId of 42 becomes "42", but
        // content goes in unconverted and a null content leaves a null map value.
        Map<String, Object> map = new HashMap<>();
        // The keys use the server's lowercase names, so bookId travels as bookid and dentistId as
        // dentistid.
        map.put("uid", String.valueOf(uid));
        map.put("bookid", String.valueOf(bookId));
        map.put("dentistid", String.valueOf(dentistId));
        // comment must not be null, or reading its fields here throws before any request is made.
        map.put("overall", String.valueOf(comment.overall));
        map.put("manner", String.valueOf(comment.manner));
        map.put("wait_time", String.valueOf(comment.waitTime));
        map.put("content", comment.content);
        new ReviewAddApi(new CommentCallback(this)).addReview(map);
    }

    // 以下方法按名称查找 Umeng 更新组件的字符串资源id
    public static int networkBreakAlertId(Context context) {
        // Each helper here passes the context and one literal name to the same call chain and
        // returns its int unchanged. Nothing is cached in this class, so every call repeats the
        // lookup.
        return u.upd.c.a(context).d("umeng_common_network_break_alert");
    }

    public static int actionInfoExistId(Context context) {
        return u.upd.c.a(context).d("umeng_common_action_info_exist");
    }

    public static int infoInterruptId(Context context) {
        return u.upd.c.a(context).d("umeng_common_info_interrupt");
    }

    public static int actionPauseId(Context context) {
        return u.upd.c.a(context).d("umeng_common_action_pause");
    }

    public static int actionContinueId(Context context) {
        return u.upd.c.a(context).d("umeng_common_action_continue");
    }

    public static int actionCancelId(Context context) {
        return u.upd.c.a(context).d("umeng_common_action_cancel");
    }

    public static int downloadNotificationPrefixId(Context context) {
        return u.upd.c.a(context).d("umeng_common_download_notification_prefix");
    }

    public static int pauseNotificationPrefixId(Context context) {
        return u.upd.c.a(context).d("umeng_common_pause_notification_prefix");
    }

    public static int downloadFailedId(Context context) {
        return u.upd.c.a(context).d("umeng_common_download_failed");
    }

    public static int startDownloadNotificationId(Context context) {
        return u.upd.c.a(context).d("umeng_common_start_download_notification");
    }

    public static int downloadFinishId(Context context) {
        return u.upd.c.a(context).d("umeng_common_download_finish");
    }

    public static int patchFinishId(Context context) {
        return u.upd.c.a(context).d("umeng_common_patch_finish");
    }

    public static int silentDownloadFinishId(Context context) {
        return u.upd.c.a(context).d("umeng_common_silent_download_finish");
    }

    public static int startPatchNotificationId(Context context) {
        return u.upd.c.a(context).d("umeng_common_start_patch_notification");
    }
}
