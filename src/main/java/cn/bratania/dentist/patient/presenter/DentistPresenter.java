/*
 * Loads one dentist's detail by id and routes the reply through DentistCallback to the view.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.DentistDetailApi;

/**
 * 医生详情Presenter
 *
 */
public final class DentistPresenter {

    cn.bratania.dentist.patient.view.DentistCallback view;

    public DentistPresenter(cn.bratania.dentist.patient.view.DentistCallback view) {
        this.view = view;
    }

    /**
     * 加载医生详情
     * @param dentistId 医生id
     */
    public final void loadDentist(int dentistId) {
        // A new callback is bound to this presenter for each request.
        new DentistDetailApi(new DentistCallback(this)).fetchDetail(dentistId);
    }
}
