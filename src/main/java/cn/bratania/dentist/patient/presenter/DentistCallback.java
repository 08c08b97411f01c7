/*
 * Turns the dentist detail response for a DentistPresenter into a view call, with the dentist on
 * success and a message otherwise.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.ResultDenist;
import cn.bratania.dentist.patient.bean.ResultError;
import cn.bratania.dentist.patient.callback.ResultCallback;

/**
 * Dentist detail callback
 *
 */
final class DentistCallback implements ResultCallback {

    private DentistPresenter presenter;

    DentistCallback(DentistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        // The result bean's field is named denists and holds a single Dentist.
        Dentist dentist = ((ResultDenist) object).denists;
        // A missing dentist is treated as a failure with a fixed text.
        if (dentist == null) {
            presenter.view.onFailed("暂无");
        } else {
            presenter.view.onDentistSuccess(dentist);
        }
    }

    @Override
    public final void onFailed(Object object) {
        ResultError resultError = (ResultError) object;
        presenter.view.onFailed(resultError.msg);
    }
}
