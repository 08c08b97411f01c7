/*
 * Delivers dentist lists, with separate calls for a load and an update, plus a failure message.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.Dentist;

import java.util.List;

public interface DentistListCallback {
	void onLoadSuccess(List<Dentist> dentists);

	void onUpdateSuccess(List<Dentist> dentists);

	void onFailed(String msg);
}
