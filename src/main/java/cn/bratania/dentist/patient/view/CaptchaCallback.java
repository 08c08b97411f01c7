/*
 * Callbacks for captcha requests and checks, including show and hide signals for a loading
 * indicator with a message.
 */
package cn.bratania.dentist.patient.view;

/**
 * 验证码的回调
 */
public interface CaptchaCallback {
	/**
	 * 验证码验证成功
	 */
	void onSuccess();

	void onFailed(String msg);

	void onHideLoading();

	void onShowLoading(String msg);

	/**
	 * 提供一个验证码
	 */
	void onGetCaptchaSuccess(String captcha);
}
