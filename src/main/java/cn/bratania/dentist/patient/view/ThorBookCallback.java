/*
 * Delivers a list of ThorBook records once loaded, or a failure message.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.thor.ThorBook;

import java.util.List;

public interface ThorBookCallback {
	public void onLoadBookSuccess(List<ThorBook> books);

	public void onFailed(String msg);
}
