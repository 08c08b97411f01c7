/*
 * Reports one loaded dentist, or a failure message when loading fails.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.Dentist;

public interface DentistCallback {
	void onDentistSuccess(Dentist dentist);

	void onFailed(String msg);
}
