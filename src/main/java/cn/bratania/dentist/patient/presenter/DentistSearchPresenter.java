package cn.bratania.dentist.patient.presenter;

import android.text.TextUtils;

import cn.bratania.dentist.patient.request.DentistListApi;

/**
 * 查询Presenter
 *
 */
public final class DentistSearchPresenter {

    cn.bratania.dentist.patient.view.DentistListCallback view;

    public DentistSearchPresenter(cn.bratania.dentist.patient.view.DentistListCallback view) {
        this.view = view;
    }

    public final void searchDentists(int type, String area, String department, int start, double
            latitude, double longitude, String orderBy, String order) {
        String orderNumber = orderBy;
        String orderType = order;
        if (TextUtils.isEmpty(orderNumber)) {
            orderNumber = "0";
        }
        if (TextUtils.isEmpty(orderType)) {
            orderType = "0";
        }
        new DentistListApi(new DentistSearchCallback(this, start)).fetchDentists(type, area, department,
                start, latitude, longitude, orderNumber, orderType);
    }
}
