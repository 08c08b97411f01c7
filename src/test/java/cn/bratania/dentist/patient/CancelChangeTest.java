/*
 * Cancels and reschedules a fresh booking from the booking detail screen. Each test checks the
 * request each button starts, the dialog's submission, the result handed back to the detail, and
 * the reloaded orders list. Before each test the patient is logged in and the dentist's open dates
 * are loaded. bookAndOpen then books one slot and opens row 0 of the orders list, which is taken
 * as the new booking; its bookId is kept to find the row again after a reload. The third test
 * books today and checks that both buttons open only a notice with the clinic's number.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.ui.myorder.MyOrderCancelDialog;
import cn.bratania.dentist.patient.ui.myorder.MyOrderChangeDialog;
import cn.bratania.dentist.patient.ui.myorder.MyOrderDetailActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrderNoDialog;
import cn.bratania.dentist.patient.ui.myorder.MyOrdersActivity;
import cn.bratania.dentist.patient.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Cancel and reschedule from the booking detail. Each test books its own slot of dentist 10
 * (clinic 5, open every day) for patient 10003, which is then the newest booking in the list.
 */
public class CancelChangeTest extends OrderScreens {

	/**
	 * Open dates of dentist 10, loaded before each test; index 0 is today, which the third test
	 * asserts.
	 */
	private List<OrderDate> dates;
	/**
	 * Controller of the orders screen, kept so a test can pause and resume it to make the list
	 * reload.
	 */
	private ActivityController<MyOrdersActivity> orders;

	@Before
	public void patient() throws Exception {
		loginAs(10003, "13698765432");
		dates = openDates(10);
	}

	/** Books the slot, opens "我的预约" and the new booking's detail. */
	private MyOrderDetailActivity bookAndOpen(OrderDate day, OrderTime slot) throws Exception {
		book(10, 5, day.date, slot);
		orders = myOrders();
		// Row 0 is taken as the booking just made.
		return tap(orders.get(), 0, MyOrderDetailActivity.class);
	}

	@Test
	public void cancelSendsTheReasonsAndNoteJoinedAndTheListReloads() throws Exception {
		// The last open day is used so the booking stays out of the near-term window that only
		// opens the notice.
		OrderDate last = dates.get(dates.size() - 1);
		MyOrderDetailActivity detail = bookAndOpen(last, free(last, 0));
		long bookId = item(orders.get(), 0).bookId;
		detail.findViewById(R.id.cancel_order).performClick();
		// Cancel must start its dialog for result with request code 3, carrying the booking id.
		Intent request = startedForResult(detail, MyOrderCancelDialog.class, 3);
		assertEquals(bookId, request.getIntExtra("myorder_bookid", 0));
		MyOrderCancelDialog cancel = start(MyOrderCancelDialog.class, request);
		GridView reasons = (GridView) cancel.findViewById(R.id.symtom_gv);
		// Cells 0 and 2 are checked; the reason sent lists their texts in grid order, then the
		// typed note, joined by commas.
		reasons.getChildAt(0).performClick();
		reasons.getChildAt(2).performClick();
		// the checked first cell drawn for another reason and back, as a scroll does: no check is lost
		reasons.getAdapter().getView(1, reasons.getChildAt(0), reasons);
		reasons.getAdapter().getView(0, reasons.getChildAt(0), reasons);
		((EditText) cancel.findViewById(R.id.order_other_more_edt)).setText("改天再约");
		cancel.findViewById(R.id.commit).performClick();
		waitFor("the cancel", cancel::isFinishing);
		assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(sent().contains("reason:医生不适合我,我的日程有变,改天再约"));

		// A finished dialog's result is delivered to the detail by hand, after which its status
		// must read cancelled.
		shadowOf(detail).receiveResult(request, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
		assertEquals("预约已取消", text(detail, R.id.status_tv));
		// Pausing and resuming makes the list reload; the row is then found by bookId.
		orders.pause().resume();
		waitFor("the reload", () -> "预约已取消".equals(rowText(orders.get(), position(orders.get(), bookId), R.id.order_status)));

		// a second cancel screen left open for the same booking: the server refuses it (209)
		MyOrderCancelDialog stale = start(MyOrderCancelDialog.class, request);
		stale.findViewById(R.id.commit).performClick();
		waitFor("the refusal", () -> "取消失败!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void changeNeedsAFreeSlotAndMovesTheBooking() throws Exception {
		OrderDate last = dates.get(dates.size() - 1);
		MyOrderDetailActivity detail = bookAndOpen(last, free(last, 0));
		long bookId = item(orders.get(), 0).bookId;
		detail.findViewById(R.id.change_order_time).performClick();
		// Change uses request code 4 and passes the booking id, the dentist id and a non-empty
		// list of bookable dates.
		Intent request = startedForResult(detail, MyOrderChangeDialog.class, 4);
		assertEquals(bookId, request.getIntExtra("myorder_bookid", 0));
		assertEquals(10, request.getIntExtra("dentist_id", 0));
		assertTrue(((List<?>) request.getSerializableExtra("dentist_can_order_date")).size() > 0);
		MyOrderChangeDialog change = start(MyOrderChangeDialog.class, request);
		// Committing before any time is picked is refused with a prompt.
		change.findViewById(R.id.commit).performClick();
		assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

		// If the picker opens on a day with nothing free, it moves on to the next bookable day
		// first.
		if (change.findViewById(R.id.no_date_ly).getVisibility() == View.VISIBLE) {
			change.findViewById(R.id.next_can_order).performClick();
			idle();
		}
		GridView times = (GridView) change.findViewById(R.id.date_gradeview);
		// someone books the slot picked while the picker is open: the server refuses it (110)
		times.getChildAt(0).performClick();
		OrderTime taken = (OrderTime) times.getAdapter().getItem(0);
		// The test books the picked slot itself between the pick and the commit, so the server
		// finds it taken.
		book(10, 5, taken.bookdate, taken);
		change.findViewById(R.id.commit).performClick();
		waitFor("the refusal", () -> "该时间已被预约，请选择其他时间".equals(ShadowToast.getTextOfLatestToast()));

		// Cell 1 of the same day becomes the new slot.
		times.getChildAt(1).performClick();
		OrderTime moved = (OrderTime) times.getAdapter().getItem(1);
		change.findViewById(R.id.commit).performClick();
		waitFor("the change", change::isFinishing);
		assertEquals("更改成功！", ShadowToast.getTextOfLatestToast());
		// The result is handed back by hand; the detail must then show the moved date and time.
		shadowOf(detail).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
		assertEquals(DateUtils.formatDateAndTime(moved.bookdate, moved.booktime), text(detail, R.id.date_text));
		orders.pause().resume();
		MyOrdersActivity list = orders.get();
		// The list row shows the Chinese date and time with two spaces between, e.g. 2015-03-05 at
		// 14:00 gives "2015年3月5日  下午2:00".
		String shown = DateUtils.toChineseDate(moved.bookdate) + "  " + DateUtils.toChineseTime(moved.booktime);
		// The count is checked first so position() is not asked while the reloaded list is still
		// empty.
		waitFor("the reload", () -> list(list).getCount() > 0 && shown.equals(rowText(list, position(list, bookId), R.id.date_text)));
	}

	@Test
	public void withinTwelveHoursOnlyTheNoticeOpens() throws Exception {
		OrderDate today = dates.get(0);
		// Index 0 must be today so the booking falls inside the window that blocks cancel and
		// change.
		assertEquals(DateUtils.getTodayDate(), today.date);
		MyOrderDetailActivity detail = bookAndOpen(today, free(today, 0));
		String[] wording = { detail.getString(R.string.dialog_cancel_order_no), detail.getString(R.string.dialog_change_order_no) };
		int[] buttons = { R.id.cancel_order, R.id.change_order_time };
		for (int i = 0; i < 2; i++) {
			detail.findViewById(buttons[i]).performClick();
			// peek leaves the intent queued, so next() below can still start the notice from it.
			Intent intent = shadowOf(detail).peekNextStartedActivity();
			// The extra is 1 for cancel and 2 for change, following the order of the buttons
			// array.
			assertEquals(i + 1, intent.getIntExtra("order_cancel_change", 0));
			MyOrderNoDialog notice = next(detail, MyOrderNoDialog.class);
			assertEquals(wording[i], text(notice, R.id.case_tip));
			// clinic 5's number, dialled from the notice
			assertEquals("010-65120005", text(notice, R.id.phone_number));
			// The call button opens the dialler with the number filled in, not a direct call.
			notice.findViewById(R.id.phone_to_denist).performClick();
			Intent dial = shadowOf(notice).getNextStartedActivity();
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			assertEquals("tel:010-65120005", dial.getDataString());
		}
	}
}
