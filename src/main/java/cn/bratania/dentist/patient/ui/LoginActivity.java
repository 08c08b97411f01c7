/*
 * Logs the user in with a phone number and a one-time code sent by SMS or by voice call. onClick
 * checks the input and hands it to LoginPresenter, which reports back through the loading,
 * failure, captcha and success callbacks. A successful code request starts the shared
 * CaptchaCountdown on the code button, and a successful login closes the screen.
 */
package cn.bratania.dentist.patient.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.captcha.CaptchaCountdown;
import cn.bratania.dentist.patient.network.base.Constant;
import cn.bratania.dentist.patient.presenter.LoginPresenter;
import cn.bratania.dentist.patient.presenter.NoopNetworkCallback;
import cn.bratania.dentist.patient.view.CaptchaCallback;
import cn.bratania.dentist.patient.view.TagCallback;

public class LoginActivity extends BaseActivity implements View.OnClickListener, TagCallback, CaptchaCallback{
	private EditText phoneEdt;
	private EditText checkCodeEdt; 
	private TextView checkcodeBtn; //获取验证码btn
	private TextView voiceCaptchaTV; //获取语音验证码btn
	private CaptchaCountdown checkCodeHelper;  //验证码辅助
	private LoginPresenter mPresenter;
	private NoopNetworkCallback mCheckcodePresenter;

	@Override
	protected int getLayout() {
		return R.layout.activity_login;
	}

	@Override
	protected void initView() {
		showBackBtn();
		setActionBarTitle("登录");
		mCheckcodePresenter = new NoopNetworkCallback(this);
		mPresenter = new LoginPresenter(this);
		findViewById(R.id.login_btn).setOnClickListener(this);
		checkcodeBtn = (TextView) findViewById(R.id.checkcode_btn);
		checkcodeBtn.setOnClickListener(this);
		voiceCaptchaTV = (TextView) findViewById(R.id.captcha_voice_btn);
		voiceCaptchaTV.setOnClickListener(this);
		phoneEdt = (EditText) findViewById(R.id.phone_edt);
		checkCodeEdt = (EditText) findViewById(R.id.checkcode_edt);
		// The countdown is a shared instance, so its button is set here and detached in onDestroy.
		checkCodeHelper = CaptchaCountdown.getInstance();
		checkCodeHelper.setButton(checkcodeBtn);
		
	}

	/**
	 * Called after a code request succeeds: shows the confirmation, ends loading, then starts the
	 * resend countdown.
	 */
	public void onCheckCodeSuccess() {
		showTipDialog("验证码已发送", "确定");
		hideLoading();
		checkCodeHelper.startCountdown();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			String phone = phoneEdt.getText().toString().trim();
			// Login checks only that both fields are non-empty; the stricter mobile-number check
			// applies only to code requests.
			if(TextUtils.isEmpty(phone)){
				showToast("请输入手机号");
				return;
			}
			String checkCode = checkCodeEdt.getText().toString().trim();
			if(TextUtils.isEmpty(checkCode)){
				showToast("请输入验证码");
				return;
			}
			showLoading("正在登录...");
			mPresenter.login(phone, checkCode, Constant.LOGIN_ROLE_USER);
			break;
		// The SMS and voice branches differ only in the captcha type passed to the presenter.
		case R.id.checkcode_btn:
            phone = phoneEdt.getText().toString().trim();
			if (!UserSession.isMobileNumber(phone)) {
				showToast("请输入正确的手机号");
				return;
			}
			showLoading("正在获取验证码...");
			mPresenter.requestCaptcha(phone, Constant.CAPTCHA_TYPE_SMS);
			break;
        case R.id.captcha_voice_btn:
            phone = phoneEdt.getText().toString().trim();
            if (!UserSession.isMobileNumber(phone)) {
                showToast("请输入正确的手机号");
                return;
            }
            showLoading("正在获取验证码...");
            mPresenter.requestCaptcha(phone, Constant.CAPTCHA_TYPE_VOICE);
            break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching the view stops the countdown, which outlives this activity, from updating a
		// destroyed button.
		checkCodeHelper.setButton(null);
	}

	@Override
	public void onFailed(String info) {
		showToast(info);
		hideLoading();
	}

	@Override
	public void onGetCaptchaSuccess(String text) {
		showToast(text);
		onCheckCodeSuccess();
	}

	@Override
	public void onHideLoading() {
		hideLoading();
	}

	@Override
	public void onShowLoading(String info) {
		showLoading(info);
	}

	@Override
	public void onSuccess() {
		showToast("登录成功");
		hideLoading();
		this.finish();
	}
}
