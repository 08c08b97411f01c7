/*
 * Opens the booking screen when a time slot in a date row is tapped. It passes the adapter's
 * dentist, the date row's position, and the tapped slot's position in the grid. It casts the
 * adapter's context to Activity.
 */
package cn.bratania.dentist.patient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.bratania.dentist.patient.UserSession;

final class OrderDateItemClickListener implements AdapterView.OnItemClickListener {

	private OrderDateAdapter	adapter;
	private int					datePosition;

	OrderDateItemClickListener(OrderDateAdapter orderDateAdapter, int datePosition) {
		this.adapter = orderDateAdapter;
		this.datePosition = datePosition;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int timePosition, long id) {
		UserSession.openOrderDentistActivity((Activity) adapter.context, adapter.dentist, datePosition, timePosition);
	}
}
