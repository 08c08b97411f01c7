/*
 * Drives the booking screen end to end and checks the result on the server. order() fetches
 * dentist 10 through the presenter and opens the order screen at the first free slot after today.
 * book() is the shared tail of every booking: it taps order, waits for the screen to close, checks
 * the success screen, then compares the slot and patient flag with the newest booking returned by
 * lastBooking(). The first test books twice. Logged out, it uses phone, SMS code and the child
 * box. Logged in, it uses session-filled fields, a slot re-picked in the date grid and the elder
 * box. The second test checks form validation and that the two flag boxes exclude each other.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.presenter.DentistPresenter;
import cn.bratania.dentist.patient.ui.MainActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrdersActivity;
import cn.bratania.dentist.patient.ui.order.OrderDentistActivity;
import cn.bratania.dentist.patient.ui.order.OrderSuccessActivity;
import cn.bratania.dentist.patient.utils.DateUtils;
import cn.bratania.dentist.patient.view.DentistCallback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Booking a slot of dentist 10 (吴敏, open every day) as the seeded patient 10004 (赵磊), whom no
 * other test books for.
 */
public class BookingTest extends AppTest {

	/**
	 * Phone typed by the logged-out booking; its SMS code is fetched for this number, and the
	 * logged-in screen must show it back.
	 */
	private static final String PHONE = "15011112222";

	/** The dentist as the detail API gives it, with the open days the booking screen picks from. */
	private static Dentist dentist() throws Exception {
		// One-element array so the anonymous callback can hand the dentist out; the wait below
		// polls until this slot is filled.
		final Dentist[] got = new Dentist[1];
		new DentistPresenter(new DentistCallback() {
			@Override
			public void onDentistSuccess(Dentist dentist) {
				got[0] = dentist;
			}

			@Override
			public void onFailed(String msg) {
				// A failed load aborts the test at once rather than leaving the wait to run out.
				throw new AssertionError(msg);
			}
		}).loadDentist(10);
		waitFor("the dentist", () -> got[0] != null);
		return got[0];
	}

	/** Opens booking at the first free slot after today, as a tap in the dentist's open times does. */
	private static OrderDentistActivity order(Activity from) throws Exception {
		Dentist dentist = dentist();
		// Days are scanned in order and slots within each day in order, so the first match is the
		// earliest free slot on the earliest later day. Example: with books for today and
		// tomorrow, where tomorrow's slot 0 has status 0 and slot 1 has status 1, it opens d=1,
		// t=1.
		for (int d = 0; d < dentist.books.size(); d++) {
			OrderDate date = dentist.books.get(d);
			for (int t = 0; t < date.times.size(); t++) {
				// Today is skipped by a string compare, which orders correctly for equal-width
				// dates such as the ones DateUtils produces; status 1 is taken as free.
				if (date.date.compareTo(DateUtils.getTodayDate()) > 0 && date.times.get(t).status == 1) {
					// The day and slot indexes go into the intent, and the tests read them back
					// from its extras.
					UserSession.openOrderDentistActivity(from, dentist, d, t);
					return next(from, OrderDentistActivity.class);
				}
			}
		}
		// Reached only when no later day of the dentist has a slot with status 1.
		throw new AssertionError("no free slot");
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The patient's newest booking as the server holds it. */
	private static JsonObject lastBooking() throws Exception {
		// Asks the server's booking query directly, filtered on patient 10004, without going
		// through the app.
		HttpURLConnection post = (HttpURLConnection) new URL("https://thor.dentalcare.example/book/get").openConnection();
		// setDoOutput makes the connection send a body, which HttpURLConnection sends as a POST.
		post.setDoOutput(true);
		// The body must be written before getInputStream, which completes the request.
		post.getOutputStream().write("{\"queryRequest\":{\"conditions\":[{\"func\":\"EQ\",\"field\":\"patientId\",\"value\":[10004]}]}}"
				.getBytes("UTF-8"));
		try (InputStreamReader in = new InputStreamReader(post.getInputStream(), "UTF-8")) {
			// Element 0 of data is taken as the newest booking, so this depends on the server's
			// order; an empty data array throws IndexOutOfBoundsException.
			return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
		}
	}

	/**
	 * slot is the OrderTime expected to be booked, and flag is the patientFlag the server must
	 * record: the tests pass 1 after the child box and 2 after the elder box.
	 */
	private static OrderSuccessActivity book(OrderDentistActivity order, OrderTime slot, int flag) throws Exception {
		order.findViewById(R.id.order_btn).performClick();
		// Waits for the order screen to close, taken as the booking being done, before looking for
		// the screen it started.
		waitFor("the booking", order::isFinishing);
		OrderSuccessActivity success = next(order, OrderSuccessActivity.class);
		assertEquals("吴敏", text(success, R.id.dentist_name));
		assertEquals(DateUtils.formatDateAndTime(slot.bookdate, slot.booktime), text(success, R.id.date_text));
		JsonObject booked = lastBooking();
		// The server returns the time with seconds, so a slot at 14:00 on 2015-03-05 must come
		// back as bookDate 2015-03-05 and bookTime 14:00:00.
		assertEquals(slot.bookdate + " " + slot.booktime + ":00", booked.get("bookDate").getAsString() + " "
				+ booked.get("bookTime").getAsString());
		assertEquals(flag, booked.get("patientFlag").getAsInt());
		return success;
	}

	@Test
	public void loggedOutBooksWithCodeAndLoginThenLoggedInBooksAtOnce() throws Exception {
		// the phone number, the code, the login and the booking travel over https only
		tlsOnly();
		MainActivity main = launch();
		OrderDentistActivity order = order(main);
		// Dentist and slot are read back from the started intent under its own key spelling, so
		// the checks use the slot the screen was really opened with.
		Dentist dentist = (Dentist) order.getIntent().getSerializableExtra("denist");
		OrderTime slot = dentist.books.get(order.getIntent().getIntExtra("denist_date_id", -1)).times
				.get(order.getIntent().getIntExtra("denist_time_id", -1));
		assertEquals("医生姓名：吴敏", text(order, R.id.dentist_name));
		assertEquals(DateUtils.formatDateAndTime(slot.bookdate, slot.booktime), text(order, R.id.confirm_date));

		type(order, R.id.phone_edt, PHONE);
		order.findViewById(R.id.checkcode_btn).performClick();
		// The code button's toast confirms the send, after which the button must be disabled.
		waitFor("the code", () -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(order.findViewById(R.id.checkcode_btn).isEnabled());
		type(order, R.id.name_edt, "赵磊");
		// The code actually sent to this phone is typed in, so the booking also logs the patient
		// in.
		type(order, R.id.checkcode_edt, smsCode(PHONE));
		order.findViewById(R.id.order_for_children).performClick();
		OrderSuccessActivity success = book(order, slot, 1);
		// After the code booking the session holds the seeded patient's id.
		assertEquals(10004, UserSession.getInstance().getUserId());
		// "to my orders" goes as the back key does: the orders list over the main screen
		success.findViewById(R.id.to_myorder).performClick();
		assertTrue(MainApplication.willTOMyorder);
		// The flag is static and outlives the test, so it is reset once checked.
		MainApplication.willTOMyorder = false;
		assertEquals(MyOrdersActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

		// logged in: name and phone come from the session, no code; the picker moves to the next day
		order = order(main);
		assertEquals("赵磊", text(order, R.id.name_edt));
		assertEquals(PHONE, text(order, R.id.phone_edt));
		assertEquals(View.GONE, order.findViewById(R.id.checkcode_ly).getVisibility());
		// Opens the date-change panel and steps one day on with the right arrow; idleFor gives
		// that day's times a chance to load.
		order.findViewById(R.id.confirm_alert_date).performClick();
		order.findViewById(R.id.dentist_detail_right).performClick();
		idleFor(100);
		GridView grid = (GridView) order.findViewById(R.id.date_gradeview);
		int free = 0;
		// Steps to the first cell with status 1; the day is expected to have one.
		while (((OrderTime) grid.getAdapter().getItem(free)).status != 1) {
			free++;
		}
		slot = (OrderTime) grid.getAdapter().getItem(free);
		RadioButton picked = (RadioButton) grid.getChildAt(free);
		picked.performClick();
		// the grid binds the row again, as a layout pass does: the pick stays shown, and a second tap keeps it
		grid.getAdapter().getView(free, picked, grid);
		assertTrue(picked.isChecked());
		picked.performClick();
		assertTrue(picked.isChecked());
		// Commit closes the panel and writes the new slot into the confirmed date.
		order.findViewById(R.id.commit).performClick();
		assertEquals(View.GONE, order.findViewById(R.id.date_change_ly).getVisibility());
		assertEquals(DateUtils.formatDateAndTime(slot.bookdate, slot.booktime), text(order, R.id.confirm_date));
		order.findViewById(R.id.order_for_old).performClick();
		success = book(order, slot, 2);

		// The back key is sent straight to onKeyDown and must act as the to-my-orders button does.
		success.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(MainApplication.willTOMyorder);
		MainApplication.willTOMyorder = false;
		// the latest start comes first: the orders list over the main screen
		assertEquals(MyOrdersActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void formRefusesEmptyNameBadPhoneAndEmptyCodeAndKeepsOneFlag() throws Exception {
		MainActivity main = launch();
		OrderDentistActivity order = order(main);
		// A blank-only name counts as empty, and the name is checked before the valid phone.
		type(order, R.id.name_edt, "  ");
		type(order, R.id.phone_edt, "17712000003");
		order.findViewById(R.id.order_btn).performClick();
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		type(order, R.id.name_edt, "张三");
		// Ten digits, one short, so the phone check refuses it.
		type(order, R.id.phone_edt, "1771200000");
		order.findViewById(R.id.order_btn).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		// Toasts are reset so the next check sees the code button's own toast, not one left by the
		// order button.
		ShadowToast.reset();
		order.findViewById(R.id.checkcode_btn).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		type(order, R.id.phone_edt, "17712000003");
		// Name and phone now pass, so the empty code is the refusal; nothing is submitted and the
		// screen stays open.
		order.findViewById(R.id.order_btn).performClick();
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		idle();
		assertFalse(order.isFinishing());

		CheckBox child = (CheckBox) order.findViewById(R.id.order_for_children);
		CheckBox old = (CheckBox) order.findViewById(R.id.order_for_old);
		EditText info = (EditText) order.findViewById(R.id.order_info_edt);
		// Each flag box sets the note field's hint; checking the elder box clears the child box,
		// and unchecking it falls back to the normal hint.
		child.performClick();
		assertEquals(order.getString(R.string.order_for_children), info.getHint().toString());
		old.performClick();
		assertFalse(child.isChecked());
		assertEquals(order.getString(R.string.order_for_old), info.getHint().toString());
		old.performClick();
		assertEquals(order.getString(R.string.order_for_normal), info.getHint().toString());
	}
}
