/*
 * Turns the area list api result for an AreaPresenter into calls on that presenter's view, with a
 * list on success and a message otherwise.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.bean.Area;
import cn.bratania.dentist.patient.bean.ResultArea;
import cn.bratania.dentist.patient.bean.ResultError;
import cn.bratania.dentist.patient.callback.ResultCallback;

import java.util.ArrayList;

/**
 * Callback for area
 *
 */
final class AreaCallback implements ResultCallback {

    private AreaPresenter presenter;

    AreaCallback(AreaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        ArrayList<Area> areas = ((ResultArea) object).areas;
        // A null list is reported as a failure with a fixed text, while an empty non-null list
        // still goes to onLoadSuccess.
        if (areas == null) {
            presenter.view.onFailed("暂无");
        } else {
            presenter.view.onLoadSuccess(areas);
        }
    }

    @Override
    public final void onFailed(Object object) {
        ResultError resultError = (ResultError) object;
        presenter.view.onFailed(resultError.msg);
    }
}
