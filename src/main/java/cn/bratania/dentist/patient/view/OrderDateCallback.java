/*
 * Delivers the loaded list of order dates, or a failure message on error.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.OrderDate;

import java.util.ArrayList;

public interface OrderDateCallback {

	void onLoadSuccess(ArrayList<OrderDate> data);

	void onFailed(String msg);
}
