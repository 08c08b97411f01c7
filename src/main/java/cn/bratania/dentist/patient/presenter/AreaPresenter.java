package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.request.AreaListApi;
import cn.bratania.dentist.patient.view.LoadListView;

/**
 * 区域presenter
 *
 */
public final class AreaPresenter {

    LoadListView view;

    public AreaPresenter(LoadListView view) {
        this.view = view;
    }

    /**
     * 加载区域列表
     */
    public final void loadAreas() {
        new AreaListApi(new AreaCallback(this)).fetchAreas();
    }
}
