/*
 * Handles a tap on one time slot in a dentist row's date grid by opening the booking screen for
 * that dentist. The date index is fixed when DentistAdapter binds the row, and the tapped grid
 * position supplies the time index.
 */
package cn.bratania.dentist.patient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.Dentist;

final class DentistClickListener implements AdapterView.OnItemClickListener {

    private DentistAdapter adapter;
    private Dentist dentist;
    private int datePosition;

    DentistClickListener(DentistAdapter adapter, Dentist dentist, int datePosition) {
        this.adapter = adapter;
        this.dentist = dentist;
        this.datePosition = datePosition;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int timePosition, long id) {
        // timePosition is the grid position within the bound date's time list; the cast requires
        // the adapter's context to be an Activity.
        UserSession.openOrderDentistActivity((Activity) this.adapter.context, this.dentist, this.datePosition, timePosition);
    }
}
