/*
 * Turns the reviewable-check response into view calls and shows the returned order when there is
 * one.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.MyOrder;
import cn.bratania.dentist.patient.bean.ResultCanComment;
import cn.bratania.dentist.patient.callback.ResultCallback;

/**
 * Callback for can comment.
 *
 */
final class CanCommentCallback implements ResultCallback {

    private CanCommentPresenter presenter;

    CanCommentCallback(CanCommentPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onSuccess(Object object) {
        MyOrder myOrder = ((ResultCanComment) object).myOrder;
        // A missing order and a failed request both end in onEmpty, so the view cannot tell them
        // apart and the failure payload is never read.
        if (myOrder == null) {
            presenter.view.onEmpty();
        } else {
            presenter.view.onOrderLoaded(myOrder);
        }
    }

    @Override
    public final void onFailed(Object object) {
        presenter.view.onEmpty();
    }
}
