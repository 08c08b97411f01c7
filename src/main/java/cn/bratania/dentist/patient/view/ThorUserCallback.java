/*
 * Callbacks for user flows: a booking added, a login with ThorUser details, a captcha received,
 * failures, and show and hide signals for a loading indicator.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.thor.ThorUser;

public interface ThorUserCallback {
	void onAddBookSucess();

	void onLoginSuccess(ThorUser userInfo);

	void onFailed(String msg);

	void onShowLoading(String msg);

	void onHideLoading();

	void onGetCaptchaSuccess(String captcha);
}
