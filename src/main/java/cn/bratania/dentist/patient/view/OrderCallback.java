/*
 * Delivers one loaded order, or signals through onEmpty that there is none.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.MyOrder;

public interface OrderCallback {
	void onOrderLoaded(MyOrder order);

	void onEmpty();
}
