/*
 * Reaches a dentist's screen the way a patient would, through `reorder()`: the list, then a
 * booking's detail, then its reorder button. The first test, through booking 1006 of patient
 * 10002, appraises the visit the reviews tab offers (1005). A rebuilt screen then lists the new
 * review first and no longer makes the offer. The second test, through booking 1003, checks that
 * the open days run strictly after today in increasing order and that a repeat load returns the
 * same days at once. It then steps the booking screen's day picker forward to the last open day,
 * jumping over one gap by its next-open-day link.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import cn.bratania.dentist.patient.bean.Comment;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.presenter.OrderTimePresenter;
import cn.bratania.dentist.patient.ui.DentistDetailActivity;
import cn.bratania.dentist.patient.ui.myorder.AppraisalActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrderDetailActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrdersActivity;
import cn.bratania.dentist.patient.ui.order.OrderDentistActivity;
import cn.bratania.dentist.patient.utils.DateUtils;
import cn.bratania.dentist.patient.view.OrderDateListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A dentist's detail reached as a patient would, through "再次预约" on an old booking: the reviews tab
 * offers the visit awaiting review (seeded 1005 of patient 10002, which becomes status 5 with a
 * review of dentist 6), and the open-times tab and the booking screen's picker go in date order
 * (dentist 5 through the seeded patient's 1003, read only).
 */
public class ReviewsAndOpenTimesTest extends OrderScreens {

	/**
	 * Returns the started dentist screen, with the same steps a user takes from the list.
	 */
	private static DentistDetailActivity reorder(long bookId) throws Exception {
		MyOrdersActivity orders = myOrders().get();
		MyOrderDetailActivity detail = tap(orders, position(orders, bookId), MyOrderDetailActivity.class);
		detail.findViewById(R.id.reorder).performClick();
		// `next()` runs only after the wait has seen a started activity.
		waitFor("the dentist", () -> shadowOf(detail).peekNextStartedActivity() != null);
		return next(detail, DentistDetailActivity.class);
	}

	@Test
	public void reviewsTabAppraisesTheVisitAwaitingReview() throws Exception {
		loginAs(10002, "13912345678");
		// The screen is reached through 1006, but the offered appraisal is for the pending visit
		// 1005, as the logged "bookid:1005" below confirms.
		DentistDetailActivity dentist = reorder(1006);
		assertEquals("杨雪", text(dentist, R.id.dentist_name));
		// The wait is on the click listener, because the offer is only wired up after the
		// dentist's data arrives.
		waitFor("the visit to review", () -> dentist.findViewById(R.id.to_appraisal).hasOnClickListeners());
		assertEquals(View.VISIBLE, dentist.findViewById(R.id.to_appraisal_ly).getVisibility());
		dentist.findViewById(R.id.to_appraisal).performClick();
		Intent request = startedForResult(dentist, AppraisalActivity.class, 5);
		AppraisalActivity appraisal = start(AppraisalActivity.class, request);
		assertEquals("医生姓名：杨雪", text(appraisal, R.id.dentist_name));
		assertEquals("就诊地址：北京市海淀区中关村大街27号", text(appraisal, R.id.order_address));
		assertEquals("服务类型：牙齿美白", text(appraisal, R.id.oredr_deparment));

		((RatingBar) appraisal.findViewById(R.id.all_appraisal_ratingbar)).setRating(4);
		((EditText) appraisal.findViewById(R.id.more_info_edit)).setText("美白效果很好，医生讲解得很清楚。");
		appraisal.findViewById(R.id.commit_appraisal).performClick();
		waitFor("the review", appraisal::isFinishing);
		assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(sent().contains("bookid:1005"));

		// Rebuilding from the same intent reloads the reviews; the wait needs both a listed review
		// and the hidden offer.
		DentistDetailActivity again = Robolectric.buildActivity(DentistDetailActivity.class, dentist.getIntent()).setup().get();
		ListView comments = (ListView) again.findViewById(R.id.dentist_comment_list);
		waitFor("the reviews", () -> comments.getCount() > 0
				&& again.findViewById(R.id.to_appraisal_ly).getVisibility() == View.GONE);
		// The fresh review is expected at position 0, ahead of older reviews.
		assertEquals("美白效果很好，医生讲解得很清楚。", ((Comment) comments.getItemAtPosition(0)).content);
	}

	@Test
	public void openTimesAndTheBookingPickerGoInDateOrder() throws Exception {
		loginAs(10001, "13800138000");
		DentistDetailActivity dentist = reorder(1003);
		ListView days = (ListView) dentist.findViewById(R.id.dentist_order_date);
		waitFor("the open times", () -> days.getCount() > 0);
		// asked again within five seconds, the open times come from the cache at once
		List<OrderDate> cached = new ArrayList<>();
		// No wait follows, so the size check right after relies on the listener being called
		// before `loadOrderTimes` returns.
		new OrderTimePresenter(new OrderDateListener() {
			public void onOrderDatesLoaded(ArrayList<OrderDate> datas) {
				cached.addAll(datas);
			}

			public void onEmpty() {
			}
		}).loadOrderTimes((long) ((Dentist) dentist.getIntent().getSerializableExtra("denist")).id);
		assertEquals(days.getCount(), cached.size());
		List<String> dates = new ArrayList<>();
		// Starting from today, each open date must sort after the previous one as a string, which
		// rules out today, out-of-order dates and duplicates.
		String before = DateUtils.getTodayDate();
		for (int i = 0; i < days.getCount(); i++) {
			String date = ((OrderDate) days.getItemAtPosition(i)).date;
			assertTrue(before + " < " + date, before.compareTo(date) < 0);
			// The assignment advances `before`, so each check compares neighbouring dates.
			dates.add(before = date);
		}

		View first = days.getAdapter().getView(0, null, days);
		// Tapping the first slot of the first open day opens the booking screen.
		click((GridView) first.findViewById(R.id.date_gradeview), 0);
		Activity booking = next(dentist, OrderDentistActivity.class);
		booking.findViewById(R.id.confirm_alert_date).performClick();
		// The picker opens on the first open day, and each tap on the right arrow moves it one day
		// forward.
		String shown = dates.get(0);
		boolean jumped = false;
		while (booking.findViewById(R.id.dentist_detail_right).getVisibility() == View.VISIBLE) {
			booking.findViewById(R.id.dentist_detail_right).performClick();
			shown = DateUtils.getNextDay(shown);
			assertEquals(DateUtils.toShortChineseDate(shown), text(booking, R.id.date_tv));
			// On a gap day, the no-date layout must show, naming the next open date. With open
			// dates d1 and d3, for example, d2 is a gap and the label names d3.
			if (!dates.contains(shown)) {
				String gap = shown;
				String next = dates.stream().filter(d -> d.compareTo(gap) > 0).findFirst().get();
				assertEquals(View.VISIBLE, booking.findViewById(R.id.no_date_ly).getVisibility());
				assertEquals("可预约日：" + DateUtils.toShortChineseDate(next), text(booking, R.id.next_can_order));
				// Only the first gap is skipped through the link; later gaps are walked day by day
				// with the arrow.
				if (!jumped) {
					booking.findViewById(R.id.next_can_order).performClick();
					shown = next;
					jumped = true;
					assertEquals(DateUtils.toShortChineseDate(shown), text(booking, R.id.date_tv));
				}
			}
			if (dates.contains(shown)) {
				assertEquals(View.GONE, booking.findViewById(R.id.no_date_ly).getVisibility());
			}
		}
		// The loop must have met at least one gap and must end on the last open date, where the
		// right arrow disappears.
		assertTrue(jumped);
		assertEquals(dates.get(dates.size() - 1), shown);
	}
}
