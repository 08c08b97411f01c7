/*
 * Delivers a loaded review list to the view of a CommentListPresenter.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.Comment;
import cn.bratania.dentist.patient.bean.ResultComment;
import cn.bratania.dentist.patient.callback.ResultCallback;

import java.util.ArrayList;

/**
 * Callback for comment list.
 *
 */
final class CommentListCallback implements ResultCallback {

    private CommentListPresenter presenter;

    CommentListCallback(CommentListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onSuccess(Object object) {
        ArrayList<Comment> comments = ((ResultComment) object).comments;
        // A null list is dropped without a word, and onFailed has an empty body, so in both cases
        // the view gets no call at all.
        if (comments != null) {
            presenter.view.onCommentsLoaded(comments);
        }
    }

    @Override
    public final void onFailed(Object object) {

    }
}
