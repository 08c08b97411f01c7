/*
 * Shared string constants: the login role, the Source and Channel values that NetThor sends as
 * request headers, and the captcha delivery types.
 */
package cn.bratania.dentist.patient.network.base;

public class Constant {
	/**
	 * 登陆的角色
	 */
	public static final String LOGIN_ROLE_USER = "user";

	/**
	 * 来源
	 */
	public static final String SOURCE = "Android_Patient";

	/**
	 * 渠道
	 */
	public static final String CHANNEL = "APP";

	/**
	 * 验证码类型--语音
	 */
	public static final String CAPTCHA_TYPE_VOICE = "voice";
	/**
	 * 验证码类型--短信
	 */
	public static final String CAPTCHA_TYPE_SMS = "sms";

}
