/*
 * Runs a dentist search with the given filters, location and lastId, and fills in defaults for
 * area and block first.
 */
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

    public final void searchDentists(int serviceId, String date, String sortType, int lastId, double
            longitude, double latitude, String areaId, String blockId) {
        // TextUtils.isEmpty is true for both null and "", so either becomes "0", while a value
        // like "12" passes through unchanged.
        if (TextUtils.isEmpty(areaId)) {
            areaId = "0";
        }
        if (TextUtils.isEmpty(blockId)) {
            blockId = "0";
        }
        // lastId goes both into the request and into the callback, which uses it to choose the
        // view method.
        new DentistListApi(new DentistSearchCallback(this, lastId)).fetchDentists(serviceId, date, sortType,
                lastId, longitude, latitude, areaId, blockId);
    }
}
