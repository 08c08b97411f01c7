/*
 * Passes a request's outcome to the view field of the given BookOperator, reading nothing from a
 * success payload and only msg from a failure.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.ResultError;
import cn.bratania.dentist.patient.callback.ResultCallback;

/**
 * Forwards api results to the view of a BookOperator.
 *
 */
final class ResultViewAdapter implements ResultCallback {

    private BookOperator view;

    ResultViewAdapter(BookOperator bookOperator) {
        this.view = bookOperator;
    }

    @Override
    public final void onSuccess(Object object) {
        view.view.onSuccess();
    }

    @Override
    public final void onFailed(Object object) {
        // A failure payload must be a ResultError.
        view.view.onFailed(((ResultError)object).msg);
    }
}
