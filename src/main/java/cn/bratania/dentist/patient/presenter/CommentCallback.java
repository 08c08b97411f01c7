/*
 * Reports the outcome of submitting a review to the view of a CommentPresenter.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.ResultError;
import cn.bratania.dentist.patient.callback.ResultCallback;

/**
 * Callback for comment.
 *
 */
final class CommentCallback implements ResultCallback {

    private CommentPresenter commentPresenter;

    CommentCallback(CommentPresenter commentPresenter) {
        this.commentPresenter = commentPresenter;
    }

    @Override
    public final void onSuccess(Object object) {
        // The success payload is not read, and any success just signals the view.
        commentPresenter.view.onSuccess();
    }

    @Override
    public final void onFailed(Object object) {
        // A failure payload must be a ResultError, and its msg is shown as it is.
        ResultError resultError = (ResultError) object;
        commentPresenter.view.onFailed(resultError.msg);
    }
}
