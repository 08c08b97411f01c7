/*
 * General outcome callback: onSuccess with no data, or onFailed with a message.
 */
package cn.bratania.dentist.patient.view;

public interface SuccessCallback {
	void onSuccess();

	void onFailed(String msg);
}
