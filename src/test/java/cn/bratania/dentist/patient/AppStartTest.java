/*
 * Launches the app as the launcher would and checks the main screen it reaches. It also checks the
 * account tab when no one is logged in, and the two back presses needed to leave. The resets in
 * AppTest give each test a fresh session and exit flag.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import cn.bratania.dentist.patient.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the manifest's launcher activity, its splash, then the screen it reaches, printed.
 * The README's start command runs this class alone.
 */
public class AppStartTest extends AppTest {

	@Test
	public void launcherReachesOrderTab() throws Exception {
		MainActivity main = launch();
		// The service type text fills only after the stub server answers.
		waitFor("the service types", () -> text(main, R.id.confirm_department_tv).length() > 0);
		String shown = screen(main);
		System.out.println("== " + main.getClass().getSimpleName() + "\n" + shown);
		assertTrue(shown, shown.contains("服务类型") && shown.contains("看诊地点") && shown.contains("就诊日期"));
		// The default place label, shown before any location is picked.
		assertEquals("附近好牙医", text(main, R.id.order_address_tv));
	}

	@Test
	public void accountTabShowsLoginPromptAndBackTwiceExits() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.tab_myaccount).performClick();
		idle();
		// No user is saved, as newProcess cleared the session, so the login prompt shows.
		assertEquals(View.VISIBLE, main.findViewById(R.id.no_login_head).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.has_login_ly).getVisibility());

		// The first press only warns and keeps the activity open; the second finishes it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
