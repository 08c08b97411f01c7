/*
 * Starts the department list request. Its view is the same AreaCallback interface that
 * AreaPresenter reports to, and each call gets a fresh callback.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.DepartmentListApi;

/**
 * 科室Presenter
 *
 */
public final class DepartmentPresenter {

    cn.bratania.dentist.patient.view.AreaCallback view;

    public DepartmentPresenter(cn.bratania.dentist.patient.view.AreaCallback view) {
        this.view = view;
    }

    /**
     * 加载科室列表
     */
    public final void loadDepartments() {
        new DepartmentListApi(new DepartmentCallback(this)).fetchDepartments();
    }
}
