package cn.bratania.dentist.patient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.Dentist;

final class DentistClickListener implements AdapterView.OnItemClickListener {

    private DentistAdapter adapter;
    private Dentist dentist;
    private int position;

    DentistClickListener(DentistAdapter adapter, Dentist dentist, int position) {
        this.adapter = adapter;
        this.dentist = dentist;
        this.position = position;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        UserSession.openOrderDentistActivity((Activity) this.adapter.context, this.dentist, this.position, i);
    }
}
