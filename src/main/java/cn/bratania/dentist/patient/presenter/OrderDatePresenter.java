/*
 * Loads the open booking dates of one dentist and routes them through the filtering callback to
 * the view.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.OpenDateApi;
import cn.bratania.dentist.patient.view.OrderDateCallback;

/**
 * 预约日期Presenter
 *
 */
public final class OrderDatePresenter {

    OrderDateCallback view;

    public OrderDatePresenter(OrderDateCallback view) {
        this.view = view;
    }

    /**
     * 加载预约日期
     * @param dentistId 医生id
     */
    public final void loadOrderDates(int dentistId) {
        // The fully qualified name is needed because the imported view OrderDateCallback hides
        // this package's class of the same simple name.
        new OpenDateApi(new cn.bratania.dentist.patient.presenter.OrderDateCallback(this)).fetchOpenDates(dentistId);
    }
}
