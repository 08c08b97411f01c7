package cn.bratania.dentist.patient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.bratania.dentist.patient.UserSession;

/**
 * Opens booking for the tapped slot, passing the date row's index and the slot index within that
 * row's grid.
 */
final class OrderDateItemClickListener implements AdapterView.OnItemClickListener {

	private OrderDateAdapter	adapter;
	private int					position;

	OrderDateItemClickListener(OrderDateAdapter orderDateAdapter, int pos) {
		this.adapter = orderDateAdapter;
		this.position = pos;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		UserSession.openOrderDentistActivity((Activity) adapter.context, adapter.dentist, position, pos);
	}
}
