/*
 * Handles one page of dentist search results for a DentistSearchPresenter and uses the lastId it
 * was built with to pick a replace or an append call on the view.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.ResultError;
import cn.bratania.dentist.patient.bean.ResultFindDenist;
import cn.bratania.dentist.patient.callback.ResultCallback;

import java.util.ArrayList;

/**
 * Callback for dentists
 *
 */
final class DentistSearchCallback implements ResultCallback {

    private DentistSearchPresenter presenter;
    /**
     * This is the lastId sent with the request, kept so the reply can be routed without going back
     * to the presenter.
     */
    private int lastId;

    DentistSearchCallback(DentistSearchPresenter presenter, int lastId) {
        this.presenter = presenter;
        this.lastId = lastId;
    }

    @Override
    public final void onSuccess(Object object) {
        ArrayList<Dentist> dentists = ((ResultFindDenist) object).denists;
        if (dentists == null) {
            presenter.view.onFailed("暂无");
        } else {
            // Every returned dentist gets a fresh empty books list before the view sees it, which
            // replaces whatever the response held.
            for (int i = 0; i < dentists.size(); i++) {
                dentists.get(i).books = new ArrayList<>();
            }

            // A lastId of 0 goes to onUpdateSuccess, and any other value, such as 57, goes to
            // onLoadSuccess.
            if (lastId == 0) {
                presenter.view.onUpdateSuccess(dentists);
            } else {
                presenter.view.onLoadSuccess(dentists);
            }

        }
    }

    @Override
    public final void onFailed(Object object) {
        ResultError resultError = (ResultError) object;
        presenter.view.onFailed(resultError.msg);
    }
}
