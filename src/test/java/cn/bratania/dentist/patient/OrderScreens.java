package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.bean.ResultOrderDate;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.bean.thor.ThorUser;
import cn.bratania.dentist.patient.callback.ResultCallback;
import cn.bratania.dentist.patient.presenter.OrderPresenter;
import cn.bratania.dentist.patient.request.OpenDateApi;
import cn.bratania.dentist.patient.ui.MainActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrdersActivity;
import cn.bratania.dentist.patient.view.ThorUserCallback;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the booking-list tests share: a session, the list screen, its rows, and bookings made through the app. */
abstract class OrderScreens extends AppTest {

	/** Keeps the user as a login does (OrderPresenter saves the ThorUser the server hands back). */
	static void loginAs(long uid, String telephone) {
		ThorUser user = new ThorUser();
		user.userid = uid;
		user.username = telephone;
		user.telephone = telephone;
		user.gender = 1;
		user.token = "t" + uid;
		UserSession.getInstance().saveUser(user);
	}

	/** The account tab's "我的预约", once its list has loaded; the controller drives its resume. */
	static ActivityController<MyOrdersActivity> myOrders() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.tab_myaccount).performClick();
		idle();
		main.findViewById(R.id.my_orders).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertStarted(intent, MyOrdersActivity.class);
		ActivityController<MyOrdersActivity> orders = Robolectric.buildActivity(MyOrdersActivity.class, intent).setup();
		waitFor("the bookings", () -> orders.get().findViewById(R.id.loading).getVisibility() == View.GONE);
		return orders;
	}

	static ListView list(Activity orders) {
		return (ListView) orders.findViewById(R.id.myorders_list);
	}

	static ThorBook item(Activity orders, int pos) {
		return (ThorBook) list(orders).getItemAtPosition(pos);
	}

	/** The row as the list draws it. */
	static View row(Activity orders, int pos) {
		ListView list = list(orders);
		return list.getAdapter().getView(pos, null, list);
	}

	static String rowText(Activity orders, int pos, int id) {
		return ((TextView) row(orders, pos).findViewById(id)).getText().toString();
	}

	/** Taps a row and starts what it opens. */
	static <T extends Activity> T tap(Activity orders, int pos, Class<T> type) {
		click(list(orders), pos);
		return next(orders, type);
	}

	static int position(Activity orders, long bookId) {
		for (int i = 0; i < list(orders).getCount(); i++) {
			if (item(orders, i).bookId == bookId) {
				return i;
			}
		}
		throw new AssertionError("booking " + bookId + " not listed");
	}

	/** A dentist's open days as the server lists them (free and full slots, today included). */
	static List<OrderDate> openDates(int dentistId) throws Exception {
		List<List<OrderDate>> got = new ArrayList<>();
		new OpenDateApi(new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				got.add(((ResultOrderDate) result).orderDates);
			}

			@Override
			public void onFailed(Object result) {
				throw new AssertionError(result);
			}
		}).fetchOpenDates(dentistId);
		waitFor("open dates", () -> !got.isEmpty());
		return got.get(0);
	}

	static OrderTime free(OrderDate date, int skip) {
		for (OrderTime time : date.times) {
			if (time.status == 1 && skip-- == 0) {
				return time;
			}
		}
		throw new AssertionError("no free slot on " + date.date);
	}

	/** Books a slot for the logged-in user through the presenter the booking form uses. */
	static void book(int dentistId, long clinicId, String date, OrderTime slot) throws Exception {
		ThorBook book = new ThorBook();
		book.clinicId = clinicId;
		book.dentistUid = (long) dentistId;
		book.patientId = UserSession.getInstance().getUserId();
		book.patientTel = UserSession.getInstance().getUser().telephone;
		book.patientName = "测试患者";
		book.patientFlag = 0;
		book.bookTags = new ArrayList<>(Collections.singletonList(1));
		book.bookDate = date;
		book.bookTime = slot.booktime;
		book.offset = slot.offset;
		boolean[] done = { false };
		new OrderPresenter(new ThorUserCallback() {
			public void onAddBookSucess() {
				done[0] = true;
			}

			public void onFailed(String msg) {
				throw new AssertionError(msg);
			}

			public void onLoginSuccess(ThorUser user) {
			}

			public void onShowLoading(String msg) {
			}

			public void onHideLoading() {
			}

			public void onGetCaptchaSuccess(String captcha) {
			}
		}).addBook(book);
		waitFor("the booking", () -> done[0]);
	}

	/** Waits until the activity has started the screen for a result (the latest start) and returns its intent. */
	static Intent startedForResult(Activity from, Class<?> type, int requestCode) throws InterruptedException {
		waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivityForResult() != null && type.getName()
				.equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	static void assertStarted(Intent intent, Class<?> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
	}

	/** What the app's requests logged: their url and each "name:value" they sent. */
	static String sent() {
		StringBuilder out = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogUtils")) {
			out.append(item.msg).append('\n');
		}
		return out.toString();
	}
}
