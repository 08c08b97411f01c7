/*
 * Opens dentist detail screens from the find-dentist list and checks the header, tags and three
 * tabs, using list helpers from FindDentistTest and OrderTabTest. The first test walks one dentist
 * fully. It checks the info tab and the open times, where each listed day is after today and a
 * slot tap must start booking for that same day and time. It then checks the reviews and the
 * navigate button's map page. The second test loads every page so a dentist further down can be
 * opened, and checks the empty states for one with no open times and no reviews. open() is the
 * shared step from a list row to the detail it starts.
 */
package cn.bratania.dentist.patient;

import static cn.bratania.dentist.patient.FindDentistTest.footer;
import static cn.bratania.dentist.patient.OrderTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.ui.DentistDetailActivity;
import cn.bratania.dentist.patient.ui.FindDenistActivity;
import cn.bratania.dentist.patient.ui.WebViewActivity;
import cn.bratania.dentist.patient.ui.order.OrderDentistActivity;
import cn.bratania.dentist.patient.utils.DateUtils;

import org.junit.Test;

import java.util.List;

/** A dentist's detail: header, tags, and the info, open-times and reviews tabs. */
public class DentistDetailTest extends AppTest {

	@Test
	public void detailShowsDentistTimesAndReviews() throws Exception {
		DentistDetailActivity detail = open(FindDentistTest.find(launch()), "陈磊");
		assertEquals("陈磊", text(detail, R.id.head_title));
		assertEquals("主任医师", text(detail, R.id.dentist_zhicheng));
		assertEquals("清和齿科", text(detail, R.id.clinic_name));
		assertEquals("北京市海淀区中关村大街27号", text(detail, R.id.clinic_address));
		assertEquals("专家 种植牙 从业20年", text(detail, R.id.tag1) + " " + text(detail, R.id.tag2) + " " + text(detail, R.id.tag3));
		// The pager opens on page 1, not page 0.
		assertEquals(1, ((ViewPager) detail.findViewById(R.id.pager)).getCurrentItem());

		// info tab
		assertEquals("种植牙、复杂拔牙", text(detail, R.id.goodat_tv));
		assertEquals("北京大学口腔医学院 博士\n德国法兰克福大学 种植进修", text(detail, R.id.edu_tv));
		assertEquals("累计完成种植手术四千余例。", text(detail, R.id.dentist_des));
		assertEquals("主任医师", text(detail, R.id.zhichen_tv));

		// open-times tab: days after today with free slots; a tap opens booking for that slot
		ListView days = (ListView) detail.findViewById(R.id.dentist_order_date);
		// Open times arrive after the screen shows, so the list is polled until it has rows.
		waitFor("open times", () -> days.getAdapter().getCount() > 0);
		assertEquals(View.GONE, detail.findViewById(R.id.no_order_time).getVisibility());
		for (int i = 0; i < days.getAdapter().getCount(); i++) {
			String day = ((OrderDate) days.getAdapter().getItem(i)).date;
			// Dates are compared as strings, with the day as the failure message; today itself
			// must not be listed.
			assertTrue(day, day.compareTo(DateUtils.getTodayDate()) > 0);
			assertEquals(DateUtils.toShortChineseDate(day), rows(days, R.id.date_tv).get(i));
		}
		// The second day's row is built through the adapter and its nested slot grid taken from
		// it.
		GridView slots = (GridView) days.getAdapter().getView(1, null, days).findViewById(R.id.date_gradeview);
		String picked = ((TextView) slots.getAdapter().getView(0, null, slots).findViewById(R.id.time_tv)).getText().toString();
		// The item click is fired on the grid directly, at the day's first slot.
		slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
		Intent booking = shadowOf(detail).getNextStartedActivity();
		assertEquals(OrderDentistActivity.class.getName(), booking.getComponent().getClassName());
		// As in booking, the intent carries the whole dentist plus day and slot indexes into its
		// books.
		Dentist booked = (Dentist) booking.getSerializableExtra("denist");
		assertEquals("陈磊", booked.realname);
		OrderDate bookedDay = booked.books.get(booking.getIntExtra("denist_date_id", -1));
		// The indexes must lead back to the tapped day, row 1, and to the tapped time text.
		assertEquals(rows(days, R.id.date_tv).get(1), DateUtils.toShortChineseDate(bookedDay.date));
		assertEquals(picked, DateUtils.toChineseTime(bookedDay.times.get(booking.getIntExtra("denist_time_id", -1)).booktime));

		// reviews tab
		assertEquals("共有评价 2 条", text(detail, R.id.all_pingjia_tip));
		assertEquals(5.0f, ((RatingBar) detail.findViewById(R.id.avg_all_ratingbar)).getRating(), 0.01f);
		ListView reviews = (ListView) detail.findViewById(R.id.dentist_comment_list);
		waitFor("reviews", () -> reviews.getAdapter().getCount() == 2);
		assertEquals(List.of("智齿拔除", "种植牙"), rows(reviews, R.id.service_name));
		assertEquals("陈医生拔智齿又快又稳，术后几乎没肿，非常感谢。", rows(reviews, R.id.comment_msg).get(0));
		assertEquals(View.GONE, detail.findViewById(R.id.to_appraisal_ly).getVisibility());

		// navigate: the map page with the clinic's coordinates
		detail.findViewById(R.id.dentist_navigate).performClick();
		Intent map = shadowOf(detail).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), map.getComponent().getClassName());
		// The map page is reached by a URL whose fragment and query carry the clinic's name and
		// coordinates.
		Uri url = Uri.parse(map.getStringExtra("url"));
		assertEquals("/map", url.getFragment());
		// The coordinates pass through a string, so they are compared within 1e-4.
		assertEquals(116.3162, Double.parseDouble(url.getQueryParameter("longitude")), 1e-4);
		assertEquals(39.9836, Double.parseDouble(url.getQueryParameter("latitude")), 1e-4);
		assertEquals("清和齿科", url.getQueryParameter("name"));
	}

	@Test
	public void dentistWithoutOpenTimesOrReviews() throws Exception {
		FindDenistActivity find = FindDentistTest.find(launch());
		ListView list = (ListView) find.findViewById(R.id.find_denist_list);
		// Two load-more taps take the list from 5 to 10 to 12 rows, so later dentists become
		// reachable.
		for (int shown : new int[] { 10, 12 }) {
			footer(list).performClick();
			waitFor(shown + " dentists", () -> rows(list, R.id.denist_name).size() == shown);
		}
		DentistDetailActivity detail = open(find, "孙悦");
		// Empty state: the no-times note shows and the open-times list is hidden.
		waitFor("no open times", () -> detail.findViewById(R.id.no_order_time).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, detail.findViewById(R.id.dentist_order_date).getVisibility());
		assertEquals("新晋医生", text(detail, R.id.tag1));
		// This dentist has a single tag, so the second tag view is gone.
		assertEquals(View.GONE, detail.findViewById(R.id.tag2).getVisibility());
		assertEquals("共有评价 0 条", text(detail, R.id.all_pingjia_tip));
	}

	/** Taps the named dentist in the list and opens the detail it starts. */
	static DentistDetailActivity open(FindDenistActivity find, String name) {
		ListView list = (ListView) find.findViewById(R.id.find_denist_list);
		// The header count is added to turn the name's index into a list position; e.g. with one
		// header, the third name is position 3. A missing name gives indexOf -1.
		click(list, list.getHeaderViewsCount() + rows(list, R.id.denist_name).indexOf(name));
		return next(find, DentistDetailActivity.class);
	}
}
