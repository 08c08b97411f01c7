/*
 * Asks the server whether a user may review a dentist and passes the reply through
 * CanCommentCallback to the view.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.CanReviewApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for whether can comment
 *
 */
public final class CanCommentPresenter {

    cn.bratania.dentist.patient.view.OrderCallback view;

    public CanCommentPresenter(cn.bratania.dentist.patient.view.OrderCallback view) {
        this.view = view;
    }

    /**
     * 加载是否可以评价接口
     */
    public final void checkCanComment(int uid, int dentistId) {
        Map<String, Object> map = new HashMap<>();
        // The map keys are the request parameter names, so dentistId is sent as dentist_uid and
        // the values stay boxed ints.
        map.put("dentist_uid", dentistId);
        map.put("uid", uid);
        new CanReviewApi(new CanCommentCallback(this)).checkReviewable(map);
    }
}
