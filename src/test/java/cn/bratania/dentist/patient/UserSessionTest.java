/*
 * Robolectric tests of UserSession's stored login and of static helpers spread over UserSession,
 * CaptchaCountdown, CommentPresenter and ErrorCode. The helpers cover encodings, compression,
 * phone checks, bit operations, traffic deltas, resource id lookups, dentist tag styling, the
 * captcha button countdown and error messages. The Traffic shadow replaces TrafficStats so that
 * each test sets the per-uid byte counters itself. newProcessSession clears UserSession's private
 * static instance field by reflection, so the next getInstance builds a new session that can only
 * know the user from what was stored.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.widget.Button;
import android.widget.TextView;

import cn.bratania.dentist.patient.bean.thor.ThorUser;
import cn.bratania.dentist.patient.captcha.CaptchaCountdown;
import cn.bratania.dentist.patient.network.base.ErrorCode;
import cn.bratania.dentist.patient.presenter.CommentPresenter;
import cn.bratania.dentist.patient.utils.Exclude;

import com.google.gson.annotations.SerializedName;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.Inflater;

/** The session and the static helpers UserSession and CaptchaCountdown offer. */
@Config(shadows = UserSessionTest.Traffic.class)
public class UserSessionTest extends AppTest {

	/** Counters this test sets, where the device would count. */
	@Implements(TrafficStats.class)
	public static class Traffic {
		/**
		 * Static so tests can set them directly; both shadow methods ignore the uid and return
		 * these values unchanged.
		 */
		static long rx, tx;

		@Implementation
		protected static long getUidRxBytes(int uid) {
			return rx;
		}

		@Implementation
		protected static long getUidTxBytes(int uid) {
			return tx;
		}
	}

	/**
	 * Field.set with a null target only works on a static field; after it, getInstance has to
	 * construct a new session, as after a process restart.
	 */
	private static UserSession newProcessSession() throws Exception {
		Field instance = UserSession.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return UserSession.getInstance();
	}

	@Test
	public void sessionIsStoredReloadedAndCleared() throws Exception {
		assertFalse(UserSession.getInstance().isLoggedIn());
		// With no user saved, the token reads as "0", not as null or an empty string.
		assertEquals("0", UserSession.getInstance().getToken());
		ThorUser user = new ThorUser();
		user.userid = 10001L;
		user.username = "13800138000";
		user.gender = 1;
		user.telephone = "13800138000";
		user.token = "abc";
		UserSession.getInstance().saveUser(user);

		// Reloading right after saveUser proves the user was persisted; the reload after logout
		// proves the stored copy was removed as well.
		UserSession reloaded = newProcessSession();
		assertTrue(reloaded.isLoggedIn());
		assertEquals(10001L, reloaded.getUserId());
		assertEquals("abc", reloaded.getToken());
		assertEquals("13800138000", reloaded.getUser().telephone);

		reloaded.logout();
		assertFalse(reloaded.isLoggedIn());
		assertEquals("0", reloaded.getToken());
		assertFalse(newProcessSession().isLoggedIn());
	}

	/**
	 * Input for toMap, which must give exactly two entries: the name under its SerializedName key
	 * real_name, plus age; secret carries Exclude and empty is null, and neither appears.
	 */
	static class Fields {
		@SerializedName("real_name")
		String name = "李华";
		@Exclude
		String secret = "x";
		String empty = null;
		int age = 30;
	}

	@Test
	public void encodingsRoundTrip() throws Exception {
		// The well-known MD5 digest of "abc", as lowercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", UserSession.md5Hex("abc"));
		assertEquals("kfaa", UserSession.encodeBytes(new byte[] { (byte) 0xA5, 0 }));
		// encodeBytes and decodeBytes must be exact inverses, including the zero byte.
		assertArrayEquals(new byte[] { (byte) 0xA5, 0 }, UserSession.decodeBytes("kfaa"));
		ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "预约"));
		assertEquals(list, UserSession.deserialize(UserSession.serializeToString(list)));
		// A null list serializes to "", and "" deserializes to null, so an empty stored value
		// reads back as nothing.
		assertEquals("", UserSession.serializeToString(null));
		assertNull(UserSession.deserialize(""));

		Map<String, Object> map = UserSession.toMap(new Fields());
		assertEquals("李华", map.get("real_name"));
		assertEquals(30, map.get("age"));
		assertEquals(2, map.size());

		// compressString also records the output size in the static deflatedLength, which must
		// equal the returned array's length.
		byte[] deflated = UserSession.compressString("预约牙医预约牙医", "UTF-8");
		assertEquals(deflated.length, UserSession.deflatedLength);
		// Inflater with default settings expects a zlib header, so both compressors must produce
		// zlib-wrapped deflate data.
		assertEquals("预约牙医预约牙医", inflate(deflated));
		assertEquals("hello hello hello", inflate(CaptchaCountdown.compress("hello hello hello", "UTF-8")));
		// Empty input gives null, not an empty array, from both compressors.
		assertNull(UserSession.compressString("", "UTF-8"));
		assertNull(CaptchaCountdown.compress("", "UTF-8"));
	}

	/**
	 * Inflates in one call into a 1024-byte buffer, so only short inputs like these fit.
	 */
	private static String inflate(byte[] data) throws Exception {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		byte[] out = new byte[1024];
		int n = inflater.inflate(out);
		return new String(out, 0, n, "UTF-8");
	}

	@Test
	public void phoneNumbersAndBits() {
		// An 11-digit number beginning 138 or 177 passes, the prefix 154 fails, ten digits fail,
		// and the literal text "null" is rejected.
		assertTrue(UserSession.isMobileNumber("13812345678"));
		assertTrue(UserSession.isMobileNumber("17712345678"));
		assertFalse(UserSession.isMobileNumber("15412345678"));
		assertFalse(UserSession.isMobileNumber("1381234567"));
		assertFalse(UserSession.isMobileNumber("null"));
		// Bit indices count from the least significant bit: 0x06 is 0b110, so clearing bit 1 gives
		// 0b100 = 0x04, setting bit 0 gives 0b111 = 0x07, and clearing bit 2 gives 0b010 = 0x02.
		assertEquals(0x04, UserSession.withBitCleared((byte) 0x06, 1));
		assertEquals(0x07, UserSession.withBitValue((byte) 0x06, 0, true));
		assertEquals(0x02, UserSession.withBitValue((byte) 0x06, 2, false));
		assertTrue(UserSession.isBitSet((byte) 0x06, 2));
		assertFalse(UserSession.isBitSet((byte) 0x06, 0));
	}

	@Test
	public void trafficIsCountedFromTheLastCall() {
		Context context = MainApplication.getAppContext();
		Traffic.rx = 1000;
		Traffic.tx = 400;
		// The first call has no earlier reading to subtract, so it gives null.
		assertNull(UserSession.getTrafficStats(context));
		Traffic.rx = 1500;
		Traffic.tx = 600;
		// Measured against the previous call's counters: 1500 - 1000 = 500 bytes down and 600 -
		// 400 = 200 bytes up.
		u.aly.ae delta = UserSession.getTrafficStats(context);
		assertEquals(500, delta.download);
		assertEquals(200, delta.upload);
		Traffic.tx = 600;
		// Both counters are unchanged since the last call (rx still 1500, tx set again to 600), so
		// null is expected again.
		assertNull(UserSession.getTrafficStats(context));
	}

	@Test
	public void updateResourceLookupsGiveTheTableIds() {
		Context context = MainApplication.getAppContext();
		// Each lookup must give the same id as the compiled constant in com.umeng.libs.R;
		// getNotificationIconId is expected to return a layout id, and the CommentPresenter
		// lookups return string ids.
		assertEquals(com.umeng.libs.R.id.umeng_common_icon_view, UserSession.getIconViewId(context));
		assertEquals(com.umeng.libs.R.id.umeng_common_title, UserSession.getTitleId(context));
		assertEquals(com.umeng.libs.R.id.umeng_common_progress_bar, UserSession.getProgressBarId(context));
		assertEquals(com.umeng.libs.R.id.umeng_common_progress_text, UserSession.getProgressTextId(context));
		assertEquals(com.umeng.libs.R.id.umeng_common_rich_notification_continue, UserSession.getRichContinueId(context));
		assertEquals(com.umeng.libs.R.id.umeng_common_rich_notification_cancel, UserSession.getRichCancelId(context));
		assertEquals(com.umeng.libs.R.layout.umeng_common_download_notification, CaptchaCountdown.getNotificationIconId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_network_break_alert, CommentPresenter.networkBreakAlertId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_action_info_exist, CommentPresenter.actionInfoExistId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_info_interrupt, CommentPresenter.infoInterruptId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_action_pause, CommentPresenter.actionPauseId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_action_continue, CommentPresenter.actionContinueId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_action_cancel, CommentPresenter.actionCancelId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_download_notification_prefix, CommentPresenter.downloadNotificationPrefixId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_pause_notification_prefix, CommentPresenter.pauseNotificationPrefixId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_download_failed, CommentPresenter.downloadFailedId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_start_download_notification, CommentPresenter.startDownloadNotificationId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_download_finish, CommentPresenter.downloadFinishId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_patch_finish, CommentPresenter.patchFinishId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_silent_download_finish, CommentPresenter.silentDownloadFinishId(context));
		assertEquals(com.umeng.libs.R.string.umeng_common_start_patch_notification, CommentPresenter.startPatchNotificationId(context));
	}

	@Test
	public void dentistTagColours() {
		TextView tag = new TextView(MainApplication.getAppContext());
		// An empty tag hides the view; the check at the end shows that later tags make it visible
		// again.
		UserSession.bindDentistTag("", tag);
		assertEquals(android.view.View.GONE, tag.getVisibility());
		// Text colour and background drawable are checked separately: the expert tag gets the
		// blue-light shape, and the certification tag gets the gold-coloured text.
		UserSession.bindDentistTag("从业十年专家", tag);
		assertEquals(0xFF7AD4DA, tag.getCurrentTextColor());
		assertBackground(R.drawable.shape_dentist_tag_blue_light, tag);
		UserSession.bindDentistTag("口腔认证", tag);
		assertEquals(0xFFDDC270, tag.getCurrentTextColor());
		// For 耐心 the expected text is green while the background is the yellow-light shape; 温柔
		// also expects green text, and 高效 expects red text on the red-light shape.
		UserSession.bindDentistTag("耐心", tag); // n: 13 / 4 = 3
		assertEquals(0xFF5CCC8E, tag.getCurrentTextColor());
		assertBackground(R.drawable.shape_dentist_tag_yellow_light, tag);
		UserSession.bindDentistTag("温柔", tag); // w: 22 / 4 = 5
		assertEquals(0xFF5CCC8E, tag.getCurrentTextColor());
		UserSession.bindDentistTag("高效", tag); // g: 6 / 4 = 1
		assertEquals(0xFFFC9191, tag.getCurrentTextColor());
		assertBackground(R.drawable.shape_dentist_tag_red_light, tag);
		assertEquals(android.view.View.VISIBLE, tag.getVisibility());
	}

	/**
	 * Robolectric records which resource a drawable was inflated from, so the background is
	 * compared by resource id, not by pixels.
	 */
	private static void assertBackground(int id, TextView view) {
		Drawable background = view.getBackground();
		assertEquals(id, org.robolectric.Shadows.shadowOf(background).getCreatedFromResId());
	}

	@Test
	public void captchaButtonCountsDown() {
		Button button = new Button(MainApplication.getAppContext());
		CaptchaCountdown countdown = CaptchaCountdown.getInstance();
		countdown.setButton(button);
		assertEquals("获取验证码", button.getText().toString());
		countdown.startCountdown();
		// startCountdown disables the button at once.
		assertFalse(button.isEnabled());
		// After one second of looper time the label shows 28 or 29 seconds left, depending on
		// whether the first tick has been counted. Thirty more seconds finish the countdown, which
		// re-enables the button with the plain retry text.
		idleFor(1000);
		assertTrue(button.getText().toString().matches("再次获取\\(2[89]\\)"));
		idleFor(30000);
		assertTrue(button.isEnabled());
		assertEquals("再次获取", button.getText().toString());
	}

	@Test
	public void errorCodesReadAsMessages() {
		// Known codes map to fixed messages; an unknown code such as 12345 falls back to the
		// generic failure text.
		assertEquals("手机号不正确，请检查!", ErrorCode.getErrorInfo(204));
		assertEquals("取消失败!", ErrorCode.getErrorInfo(209));
		assertEquals("操作失败！", ErrorCode.getErrorInfo(12345));
	}
}
