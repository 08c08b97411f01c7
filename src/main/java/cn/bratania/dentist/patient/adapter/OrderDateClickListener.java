/*
 * Opens a dentist's detail screen for a given booking date when the next-available-date label in a
 * DentistAdapter row is tapped. The dentist and date are captured when the row is bound.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;

import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;

final class OrderDateClickListener implements View.OnClickListener {

    private DentistAdapter adapter;
    private Dentist dentist;
    private OrderDate orderDate;

    OrderDateClickListener(DentistAdapter adapter, Dentist dentist, OrderDate orderDate) {
        this.adapter = adapter;
        this.dentist = dentist;
        this.orderDate = orderDate;
    }

    @Override
    public final void onClick(View v) {
        // Passes the date string captured at bind time, not the adapter's current selected date.
        UserSession.openDentistDetailActivity(this.adapter.context, this.dentist, this.orderDate.date);
    }
}
