/*
 * Starts the area list request and gives the view to a fresh AreaCallback so the response reaches
 * it.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.AreaListApi;

/**
 * 区域presenter
 *
 */
public final class AreaPresenter {

    cn.bratania.dentist.patient.view.AreaCallback view;

    public AreaPresenter(cn.bratania.dentist.patient.view.AreaCallback view) {
        this.view = view;
    }

    /**
     * 加载区域列表
     */
    public final void loadAreas() {
        // A new api and callback pair is made for each call.
        new AreaListApi(new AreaCallback(this)).fetchAreas();
    }
}
