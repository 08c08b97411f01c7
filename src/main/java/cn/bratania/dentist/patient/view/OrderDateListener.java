/*
 * Receives the loaded order dates as a list, or onEmpty when there are none.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.OrderDate;

import java.util.ArrayList;

public interface OrderDateListener {
	void onOrderDatesLoaded(ArrayList<OrderDate> datas);

	void onEmpty();
}
