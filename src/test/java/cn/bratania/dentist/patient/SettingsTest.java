/*
 * Robolectric tests of the settings screen reached from the main screen's account tab. They check
 * that the logout row shows only with a saved user and that confirming it clears the session and
 * closes the screen. They also check that the terms row loads a page shipped in the app assets,
 * and that the about-us and messages screens show their titles. openSettings keeps one
 * MainActivity per test in the main field and clicks the settings button anew on each call, so a
 * test can open a fresh SetActivity after changing the session.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.bratania.dentist.patient.bean.thor.ThorUser;
import cn.bratania.dentist.patient.ui.AboutUsActivity;
import cn.bratania.dentist.patient.ui.MainActivity;
import cn.bratania.dentist.patient.ui.MsgActivity;
import cn.bratania.dentist.patient.ui.SetActivity;
import cn.bratania.dentist.patient.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTest {

	/** The settings screen as the account tab opens it. */
	private SetActivity openSettings() throws Exception {
		// JUnit creates a new test instance for every test, so main is null at each test's first
		// call; only then is the app launched and the account tab clicked, and later calls reuse
		// that screen.
		if (main == null) {
			main = launch();
			main.findViewById(R.id.tab_myaccount).performClick();
			idle();
		}
		main.findViewById(R.id.set_btn).performClick();
		return next(main, SetActivity.class);
	}

	private MainActivity main;

	@Test
	public void logoutShownOnlyWhenLoggedInAndConfirmClearsTheSession() throws Exception {
		// No user has been saved yet in this test, so the logout row is expected to be hidden.
		assertEquals(View.GONE, openSettings().findViewById(R.id.login_out).getVisibility());

		ThorUser user = new ThorUser();
		user.userid = 7L;
		user.telephone = "13800138000";
		user.token = "t";
		user.gender = 1;
		UserSession.getInstance().saveUser(user);
		// A second SetActivity is opened after the save; the first one was checked while no user
		// existed.
		SetActivity set = openSettings();
		assertEquals(View.VISIBLE, set.findViewById(R.id.login_out).getVisibility());
		set.findViewById(R.id.login_out).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Cancelling through the negative button must leave the session in place.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(UserSession.getInstance().isLoggedIn());
		// A second click raises a new dialog, so the latest dialog is read again; its positive
		// button logs out and must also finish the settings screen.
		set.findViewById(R.id.login_out).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(UserSession.getInstance().isLoggedIn());
		assertTrue(set.isFinishing());
	}

	@Test
	public void termsOpenTheBundledPage() throws Exception {
		SetActivity set = openSettings();
		set.findViewById(R.id.service_agree).performClick();
		WebViewActivity web = next(set, WebViewActivity.class);
		// The loaded URL comes from the WebView's Robolectric shadow, and the asset is opened on
		// its own to prove the page really ships with the app.
		String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals("file:///android_asset/webs/agree.html", url);
		String page = new String(web.getAssets().open("webs/agree.html").readAllBytes(), "UTF-8");
		assertTrue(page.contains("<title>"));
	}

	@Test
	public void aboutUsAndMessagesOpenWithTheirTitles() throws Exception {
		SetActivity set = openSettings();
		set.findViewById(R.id.about_us).performClick();
		assertEquals("关于我们", text(next(set, AboutUsActivity.class), R.id.head_title));
		// The messages screen is built straight from an empty Intent rather than reached by a
		// click.
		MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, new Intent()).setup().get();
		assertEquals("我的消息", text(msg, R.id.head_title));
		assertEquals(View.VISIBLE, msg.findViewById(R.id.head_back).getVisibility());
	}
}
