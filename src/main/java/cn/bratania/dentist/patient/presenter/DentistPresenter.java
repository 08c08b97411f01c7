package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.DentistDetailApi;
import cn.bratania.dentist.patient.view.DentistDetailView;

/**
 * 医生详情Presenter
 *
 */
public final class DentistPresenter {

    DentistDetailView view;

    public DentistPresenter(DentistDetailView view) {
        this.view = view;
    }

    /**
     * 加载医生详情
     * @param dentistId 医生id
     */
    public final void loadDentist(int dentistId) {
        new DentistDetailApi(new DentistCallback(this)).fetchDetail(dentistId);
    }
}
