/*
 * Opens each seeded booking of patient 10001 from the list and checks that the detail's status,
 * clinic and status-specific button match, then follows "reorder" to the dentist's screen with the
 * appointment date. The second test appraises booking 1007 of patient 10003. A text that is too
 * short is refused at once; then the ratings and text are sent, the logged request is searched for
 * each parameter, and the appraisal's result, handed back to the detail, updates both the detail
 * and a reloaded list.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import cn.bratania.dentist.patient.ui.DentistDetailActivity;
import cn.bratania.dentist.patient.ui.myorder.AppraisalActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrderDetailActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrdersActivity;
import cn.bratania.dentist.patient.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The booking detail by status (seeded patient 10001, read only), reorder, and the appraisal of
 * the seeded visit 1007 of patient 10003 (it becomes status 5, dentist 6 gets the review).
 */
public class OrderDetailTest extends OrderScreens {

	@Test
	public void detailFollowsTheStatusAndReorderOpensTheDentist() throws Exception {
		loginAs(10001, "13800138000");
		MyOrdersActivity orders = myOrders().get();
		// Newer bookings from other tests come first, so the seeded four are the last rows.
		int first = list(orders).getCount() - 4;
		// seeded: 1001 booked, 1002 awaiting review, 1004 cancelled, 1003 reviewed
		String[] status = { "预约成功-等您到店", "就诊完成-请您评价", "预约已取消", "就诊完成-评价完成" };
		// Expected buttons per status: cancel while booked, appraise while awaiting review,
		// reorder once cancelled or reviewed.
		int[] button = { R.id.cancel_order, R.id.to_appraisal, R.id.reorder, R.id.reorder };
		MyOrderDetailActivity detail = null;
		// The loop leaves `detail` on the last row, booking 1003, which has been reviewed.
		for (int i = 0; i < 4; i++) {
			detail = tap(orders, first + i, MyOrderDetailActivity.class);
			assertEquals(status[i], text(detail, R.id.status_tv));
			assertEquals(rowText(orders, first + i, R.id.clinic_name), text(detail, R.id.clinic_name));
			assertNotNull(detail.findViewById(button[i]));
		}
		assertNull(detail.findViewById(R.id.cancel_order));
		assertEquals("陈磊", text(detail, R.id.dentist_name));

		detail.findViewById(R.id.reorder).performClick();
		// `detail` is reassigned in the loop, so the lambda needs this effectively final copy.
		Activity from = detail;
		waitFor("the dentist", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(detail).peekNextStartedActivity();
		assertEquals(DateUtils.getAppointmentDate(), intent.getStringExtra("denist_select_date"));
		DentistDetailActivity dentist = next(detail, DentistDetailActivity.class);
		assertEquals("陈磊", text(dentist, R.id.dentist_name));
		assertEquals("清和齿科", text(dentist, R.id.clinic_name));
	}

	@Test
	public void appraisalRefusesShortTextThenSendsRatingsAndText() throws Exception {
		loginAs(10003, "13698765432");
		MyOrdersActivity orders = myOrders().get();
		// Found by book id, because bookings added by other tests shift the row positions.
		int pos = position(orders, 1007);
		MyOrderDetailActivity detail = tap(orders, pos, MyOrderDetailActivity.class);
		assertEquals("就诊完成-请您评价", text(detail, R.id.status_tv));
		detail.findViewById(R.id.to_appraisal).performClick();
		// The same intent starts the appraisal and is later passed to `receiveResult`, which pairs
		// the result with request code 5.
		Intent request = startedForResult(detail, AppraisalActivity.class, 5);
		AppraisalActivity appraisal = start(AppraisalActivity.class, request);
		assertEquals("医生姓名：杨雪", text(appraisal, R.id.dentist_name));
		assertEquals("服务类型：烤瓷牙", text(appraisal, R.id.oredr_deparment));

		EditText more = (EditText) appraisal.findViewById(R.id.more_info_edit);
		// This is 12 characters with the spaces and 8 without, so the refusal shows the
		// surrounding spaces are not counted toward the minimum of 10.
		more.setText("  贴面做得很自然了  ");
		appraisal.findViewById(R.id.commit_appraisal).performClick();
		// No wait is needed: the refusal toast is already shown when `performClick` returns.
		assertEquals("请至少输入10个字符以上的评价", ShadowToast.getTextOfLatestToast());

		((RatingBar) appraisal.findViewById(R.id.all_appraisal_ratingbar)).setRating(4);
		((RatingBar) appraisal.findViewById(R.id.service_appraisal_ratingbar)).setRating(5);
		((RatingBar) appraisal.findViewById(R.id.wait_appraisal_ratingbar)).setRating(3);
		// At 15 characters this passes the length check.
		more.setText("贴面做得很自然，杨医生很细心。");
		appraisal.findViewById(R.id.commit_appraisal).performClick();
		waitFor("the review", appraisal::isFinishing);
		assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
		// The ratings are logged as floats, so 4 is expected as "4.0".
		String sent = sent();
		for (String param : new String[] { "bookid:1007", "dentistid:6", "overall:4.0", "manner:5.0", "wait_time:3.0",
				"content:贴面做得很自然，杨医生很细心。" }) {
			assertTrue(param, sent.contains(param));
		}

		// Delivers the appraisal's result code and intent to the detail as Android would; the
		// detail then shows the reviewed status and offers reorder.
		shadowOf(detail).receiveResult(request, shadowOf(appraisal).getResultCode(), shadowOf(appraisal).getResultIntent());
		assertEquals("就诊完成-评价完成", text(detail, R.id.status_tv));
		assertNotNull(detail.findViewById(R.id.reorder));
		// A list screen built from the same intent reloads from the server and shows 1007 as
		// reviewed.
		MyOrdersActivity again = Robolectric.buildActivity(MyOrdersActivity.class, orders.getIntent()).setup().get();
		waitFor("the list", () -> list(again).getCount() > 0);
		assertEquals("就诊完成-评价完成", rowText(again, position(again, 1007), R.id.order_status));
	}
}
