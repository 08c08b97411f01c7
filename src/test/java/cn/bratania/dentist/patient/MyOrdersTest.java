/*
 * Checks the account tab's booking summary and the booking list against each other, using the
 * session, list and row helpers of `OrderScreens`. The first test expects the summary to mirror
 * the list's first row (the newest booking) field by field and colour, and to open that booking's
 * detail. The second test shows the empty view for a patient with no bookings, checks the four
 * seeded bookings at the end of the list with their status texts and colours, and expects the
 * empty view both when a reload comes back empty and when the load fails.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.ui.MainActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrderDetailActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrdersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The account tab and "我的预约" for the seeded patient 10001 (read only: other tests may add newer
 * bookings for it, which come first), and the empty list of 10005, who has none.
 */
public class MyOrdersTest extends OrderScreens {

	@Test
	public void accountTabSummarisesTheFirstBookingAndOpensIt() throws Exception {
		// `loginAs` only stores a `ThorUser` in `UserSession`; no login request is made.
		loginAs(10001, "13800138000");
		MainActivity main = launch();
		main.findViewById(R.id.tab_myaccount).performClick();
		// Both conditions are required so that the assertions below never read a summary whose
		// layout is shown but whose dentist name is still empty.
		waitFor("the summary", () -> main.findViewById(R.id.order_info_ly).getVisibility() == View.VISIBLE
				&& text(main, R.id.denist_name).length() > 0);
		assertEquals("我的帐号：13800138000", text(main, R.id.my_account_info));

		main.findViewById(R.id.my_orders).performClick();
		MyOrdersActivity orders = next(main, MyOrdersActivity.class);
		waitFor("the list", () -> list(orders).getCount() > 0);
		int count = list(orders).getCount();
		// Other tests may add bookings for this patient, so only a lower bound of four is asserted
		// and the title is checked against the real count.
		assertTrue(count >= 4);
		assertEquals("我的预约（" + count + "）", text(main, R.id.my_orders));
		for (int id : new int[] { R.id.denist_name, R.id.denist_zhicheng, R.id.clinic_name, R.id.order_status }) {
			// Each summary field equals the same field in row 0, so the summary follows the newest
			// booking, wherever the seeded ones sit.
			assertEquals(rowText(orders, 0, id), text(main, id));
		}
		assertEquals(((TextView) row(orders, 0).findViewById(R.id.order_status)).getCurrentTextColor(),
				((TextView) main.findViewById(R.id.order_status)).getCurrentTextColor());

		main.findViewById(R.id.order_info_ly).performClick();
		MyOrderDetailActivity detail = next(main, MyOrderDetailActivity.class);
		assertEquals(text(main, R.id.denist_name), text(detail, R.id.dentist_name));
		assertEquals(text(main, R.id.order_status), text(detail, R.id.status_tv));
	}

	@Test
	public void listShowsStatusesInTheirColoursNewestFirstOrTheEmptyView() throws Exception {
		// the patient id and the bookings travel over https only
		tlsOnly();
		loginAs(10005, "18633334444");
		// `myOrders()` returns once the loading view is gone, so the empty list read here is
		// final.
		MyOrdersActivity empty = myOrders().get();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_order_ly).getVisibility());
		assertEquals(0, list(empty).getCount());

		loginAs(10001, "13800138000");
		// Reuses the first screen's intent to build a fresh list screen for the other patient.
		ActivityController<MyOrdersActivity> shown = Robolectric.buildActivity(MyOrdersActivity.class, empty.getIntent()).setup();
		MyOrdersActivity orders = shown.get();
		waitFor("the list", () -> list(orders).getCount() >= 4);
		assertEquals(View.GONE, orders.findViewById(R.id.no_order_ly).getVisibility());
		// the seeded bookings by last change: 1001 (1 day ago), 1002, 1004, 1003 (18 days ago)
		String[][] seeded = { { "王建国", "烤瓷牙", "预约成功-等您到店" }, { "李静", "牙周治疗", "就诊完成-请您评价" },
				{ "赵强", "根管治疗", "预约已取消" }, { "陈磊", "智齿拔除", "就诊完成-评价完成" } };
		// Cancelled and reviewed bookings are expected to share one colour, while the booked and
		// awaiting-review statuses each have their own.
		int[] colours = { 0xFFFB6362, 0xFF01A4BB, 0xFF999999, 0xFF999999 };
		// The four seeded bookings are the oldest, so they fill the last four rows; with six rows,
		// for example, first is 2 and rows 2 to 5 are checked.
		int first = list(orders).getCount() - 4;
		for (int i = 0; i < 4; i++) {
			View row = row(orders, first + i);
			assertEquals(seeded[i][0], ((TextView) row.findViewById(R.id.denist_name)).getText().toString());
			assertEquals(seeded[i][1], ((TextView) row.findViewById(R.id.order_department)).getText().toString());
			TextView status = (TextView) row.findViewById(R.id.order_status);
			assertEquals(seeded[i][2], status.getText().toString());
			assertEquals(colours[i], status.getCurrentTextColor());
		}

		// a reload that comes back empty (here another patient's) clears the rows
		loginAs(10005, "18633334444");
		// The flag is set before pause and resume so the resume reloads the list, which now comes
		// back empty for 10005.
		MainApplication.needRefreshMyOrder = true;
		shown.pause().resume();
		waitFor("the empty view", () -> orders.findViewById(R.id.no_order_ly).getVisibility() == View.VISIBLE);
		assertEquals(0, list(orders).getCount());

		// with the network down the loading view gives way to the empty view
		networkDown();
		MyOrdersActivity failed = Robolectric.buildActivity(MyOrdersActivity.class, empty.getIntent()).setup().get();
		// The wait is for the loading view to go rather than for the empty view, so the assertion
		// below checks that a failed load ends on the empty view.
		waitFor("the failure", () -> failed.findViewById(R.id.loading).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, failed.findViewById(R.id.no_order_ly).getVisibility());
	}
}
