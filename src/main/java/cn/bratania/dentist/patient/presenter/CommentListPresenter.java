/*
 * Requests the reviews of one dentist and routes them through CommentListCallback to the view.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.ReviewListApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价列表
 *
 */
public final class CommentListPresenter {

    cn.bratania.dentist.patient.view.CommentCallback view;

    public CommentListPresenter(cn.bratania.dentist.patient.view.CommentCallback view) {
        this.view = view;
    }

    /**
     * 加载评价列表
     * @param dentistId 医生的id
     * @param lastId 未使用，请求中固定传0
     */
    public final void loadComments(int dentistId, int lastId) {
        Map<String, Object> map = new HashMap<>();
        map.put("dentistid", dentistId);
        // lastid is always sent as 0, so whatever lastId the caller passes, the request parameters
        // are the same.
        map.put("lastid", 0);
        new ReviewListApi(new CommentListCallback(this)).fetchReviews(map);
    }
}
