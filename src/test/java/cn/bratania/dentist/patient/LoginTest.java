/*
 * Drives the login screen as a patient reaches it from the account tab, with one fresh number per
 * test so earlier requests for one test cannot trip the limits checked in the other. `login()`
 * opens the screen and fills the phone field, and `tap()` clicks a button and waits for an exact
 * toast. The first test requests a code, checks the countdown, logs in with the code `smsCode`
 * reads back, and checks what the "account" preferences keep. The second test covers the
 * re-enabled button, the one-minute resend refusal, a wrong code, and the daily SMS limit that
 * still lets a voice code through.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import cn.bratania.dentist.patient.ui.LoginActivity;
import cn.bratania.dentist.patient.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Login with a code, from the account tab. Fresh numbers 177120000xx are this class's own;
 * 13900139000 is seeded with three SMS today.
 */
public class LoginTest extends AppTest {

	/**
	 * Opens the screen the way a user would: the account tab, then its login button, with `idle()`
	 * running pending work between the two clicks.
	 */
	private static LoginActivity login(String phone) throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.tab_myaccount).performClick();
		idle();
		main.findViewById(R.id.account_login_btn).performClick();
		LoginActivity login = next(main, LoginActivity.class);
		((EditText) login.findViewById(R.id.phone_edt)).setText(phone);
		return login;
	}

	private static void tap(LoginActivity login, int id, String toast) throws InterruptedException {
		// Clearing first keeps a toast from an earlier tap from meeting the condition, since the
		// wait looks only at the latest toast's text.
		ShadowToast.reset();
		login.findViewById(id).performClick();
		waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void smsCodeCountsDownAndLoginSavesTheSession() throws Exception {
		LoginActivity login = login("17712000001");
		TextView button = (TextView) login.findViewById(R.id.checkcode_btn);
		tap(login, R.id.checkcode_btn, "已发送");
		// One second after the request, the label reads 29 and the button stays disabled while the
		// countdown runs.
		idleFor(1000);
		assertFalse(button.isEnabled());
		assertEquals("再次获取(29)", button.getText().toString());

		((EditText) login.findViewById(R.id.checkcode_edt)).setText(smsCode("17712000001"));
		tap(login, R.id.login_btn, "登录成功");
		assertTrue(login.isFinishing());
		SharedPreferences account = login.getSharedPreferences("account", Context.MODE_PRIVATE);
		assertEquals("17712000001", account.getString("telephone", null));
		// The stored luid must match the in-memory session's user id, and the stored token is
		// expected to be 32 characters long.
		assertEquals(UserSession.getInstance().getUserId(), account.getLong("luid", -1));
		assertEquals(32, account.getString("token", "").length());
	}

	@Test
	public void wrongCodeAndRateLimitsAreRefusedAndVoiceStillGoes() throws Exception {
		LoginActivity login = login("17712000002");
		TextView button = (TextView) login.findViewById(R.id.checkcode_btn);
		tap(login, R.id.checkcode_btn, "已发送");
		// At 31 seconds the countdown is over, so the button is enabled again with the bare label.
		idleFor(31000);
		assertTrue(button.isEnabled());
		assertEquals("再次获取", button.getText().toString());
		// A second request within the minute is refused by toast and starts no countdown, so the
		// button stays enabled.
		tap(login, R.id.checkcode_btn, "短信已发送，请1分钟以后操作");
		assertTrue(button.isEnabled());

		String code = smsCode("17712000002");
		((EditText) login.findViewById(R.id.checkcode_edt)).setText(code.equals("000000") ? "111111" : "000000");
		tap(login, R.id.login_btn, "验证码出错");
		assertFalse(login.isFinishing());
		assertFalse(UserSession.getInstance().isLoggedIn());

		((EditText) login.findViewById(R.id.phone_edt)).setText("13900139000");
		// This seeded number already has three SMS today, so the SMS request is refused, while the
		// voice request below is accepted and disables the button again.
		tap(login, R.id.checkcode_btn, "超过3次请求短信验证码,请使用语音验证码");
		tap(login, R.id.captcha_voice_btn, "已发送");
		assertFalse(button.isEnabled());
	}
}
