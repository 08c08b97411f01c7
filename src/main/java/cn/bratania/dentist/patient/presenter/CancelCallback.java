/*
 * Forwards the cancel API's outcome to the BookOperator's view: success is passed on as is, while
 * failure expects a ResultError and passes on its msg.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.ResultError;
import cn.bratania.dentist.patient.callback.ResultCallback;

final class CancelCallback implements ResultCallback {
    private BookOperator owner;

    CancelCallback(final BookOperator owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        owner.view.onSuccess();
    }

    @Override
    public void onFailed(Object data) {
        // Any other payload type makes this cast throw ClassCastException.
        ResultError error = (ResultError) data;
        owner.view.onFailed(error.msg);
    }
}
