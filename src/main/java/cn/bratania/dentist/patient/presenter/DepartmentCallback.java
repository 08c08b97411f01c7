/*
 * Turns the department list response for a DepartmentPresenter into a view call, with the list on
 * success and a message otherwise.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.ResultDepartment;
import cn.bratania.dentist.patient.bean.ResultError;
import cn.bratania.dentist.patient.callback.ResultCallback;

import java.util.ArrayList;

/**
 * Callback for department
 *
 */
final class DepartmentCallback implements ResultCallback {

    private DepartmentPresenter presenter;

    DepartmentCallback(DepartmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        // The list is raw-typed and handed to onLoadSuccess unchecked, so its element type is
        // whatever the result bean holds.
        ArrayList departments = ((ResultDepartment) object).departments;
        // A null list is reported with a fixed text, but an empty list still counts as a success.
        if (departments == null) {
            presenter.view.onFailed("暂无");
        } else {
            presenter.view.onLoadSuccess(departments);
        }
    }

    @Override
    public final void onFailed(Object object) {
        ResultError resultError = (ResultError) object;
        presenter.view.onFailed(resultError.msg);
    }
}
