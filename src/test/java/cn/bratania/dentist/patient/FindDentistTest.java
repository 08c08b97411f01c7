/*
 * Tests the dentist list opened by the order tab's find button. It covers paging with load-more,
 * the end of the results, pull-to-refresh back to the first page, and opening a detail. It also
 * covers the empty and failed searches for an area with no dentists. The static helpers find,
 * footer and pull are shared with other screen tests. find waits for the preselected service type
 * before searching and returns once the first page of five rows is in.
 */
package cn.bratania.dentist.patient;

import static cn.bratania.dentist.patient.OrderTabTest.handBack;
import static cn.bratania.dentist.patient.OrderTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.bratania.dentist.patient.ui.AreaActivity;
import cn.bratania.dentist.patient.ui.DentistDetailActivity;
import cn.bratania.dentist.patient.ui.FindDenistActivity;
import cn.bratania.dentist.patient.ui.MainActivity;
import cn.bratania.dentist.patient.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

/** The dentist list the order tab's find button opens. */
public class FindDentistTest extends AppTest {

	@Test
	public void listPagesRefreshesAndOpensDetail() throws Exception {
		MainActivity main = launch();
		FindDenistActivity find = find(main);
		ListView list = (ListView) find.findViewById(R.id.find_denist_list);
		// nothing pulled yet: the pull-to-refresh header row takes no room
		idle();
		assertEquals(0, list.getChildAt(0).getHeight());
		// 洗牙 anywhere: all 12 dentists, 5 a page, best rated first
		assertEquals("陈磊", rows(list, R.id.denist_name).get(0));
		assertEquals("海淀区 - 中关村", rows(list, R.id.denist_address).get(0));
		assertEquals(List.of("专家", "种植牙", "从业20年"), List.of(rows(list, R.id.tag1).get(0), rows(list, R.id.tag2).get(0), rows(list, R.id.tag3).get(0)));
		View more = footer(list);
		// Each tap adds a page: 5, then 10, then the last 2 for 12.
		for (int shown : new int[] { 10, 12 }) {
			more.performClick();
			waitFor(shown + " dentists", () -> rows(list, R.id.denist_name).size() == shown);
		}
		// Twelve distinct names show that no page repeated rows.
		assertEquals(12, new HashSet<String>(rows(list, R.id.denist_name)).size());
		// the next page is empty: load-more turns off, the list stays
		more.performClick();
		waitFor("load-more off", () -> more.getVisibility() == View.GONE);
		assertEquals(12, rows(list, R.id.denist_name).size());

		// Refresh drops the paged rows and loads page one again, so load-more shows again.
		pull(list);
		waitFor("the first page again", () -> rows(list, R.id.denist_name).size() == 5);
		assertEquals(View.VISIBLE, more.getVisibility());

		// Position 2 is the second dentist, since the refresh header holds position 0.
		click(list, 2);
		Intent detail = shadowOf(find).getNextStartedActivity();
		// the first bookable day: today before noon, else tomorrow
		assertEquals(DateUtils.formatDate(DateUtils.getAppointmentCalendar().getTime(), DateUtils.dateFormat),
				detail.getStringExtra("denist_select_date"));
		// The started intent is launched to check that the detail shows the tapped dentist.
		DentistDetailActivity shown = start(DentistDetailActivity.class, detail);
		assertEquals(rows(list, R.id.denist_name).get(1), text(shown, R.id.dentist_name));
	}

	@Test
	public void areaWithoutDentistsShowsNoDentistView() throws Exception {
		MainActivity main = launch();
		waitFor("service types", () -> text(main, R.id.confirm_department_tv).equals("洗牙"));
		main.findViewById(R.id.address_ly).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		AreaActivity areas = start(AreaActivity.class, asked.intent);
		ListView list = (ListView) areas.findViewById(R.id.tree_view);
		waitFor("areas", () -> list.getAdapter().getCount() > 0);
		// The tapped district is handed back to the main screen as the area for the next search.
		click(list, rows(list, R.id.address_area).indexOf("丰台区"));
		handBack(main, asked, areas);

		main.findViewById(R.id.order_btn).performClick();
		FindDenistActivity find = next(main, FindDenistActivity.class);
		waitFor("the answer", () -> find.findViewById(R.id.loading).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, find.findViewById(R.id.no_find_dentist_ly).getVisibility());
		ListView found = (ListView) find.findViewById(R.id.find_denist_list);
		assertEquals(0, rows(found, R.id.denist_name).size());
		// With no results the load-more footer is hidden.
		assertEquals(View.GONE, footer(found).getVisibility());

		// with the network down the search fails: its toast, and the loading view goes
		networkDown();
		main.findViewById(R.id.order_btn).performClick();
		FindDenistActivity failed = next(main, FindDenistActivity.class);
		waitFor("the failure", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()) && failed.findViewById(R.id.loading).getVisibility() == View.GONE);
	}

	/** Finds dentists for the preselected service anywhere and returns the list screen once the first page is in. */
	static FindDenistActivity find(MainActivity main) throws InterruptedException {
		// The search starts only once the service label shows the preselected type.
		waitFor("service types", () -> text(main, R.id.confirm_department_tv).equals("洗牙"));
		main.findViewById(R.id.order_btn).performClick();
		FindDenistActivity find = next(main, FindDenistActivity.class);
		ListView list = (ListView) find.findViewById(R.id.find_denist_list);
		// Five rows, one page, mark the first load as done.
		waitFor("dentists", () -> rows(list, R.id.denist_name).size() == 5);
		assertEquals(View.GONE, find.findViewById(R.id.loading).getVisibility());
		return find;
	}

	static View footer(ListView list) {
		// The last adapter position is the footer row, built with no view to reuse; callers keep
		// this view and later read its visibility.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.xlistview_footer_content);
	}

	/** Pulls the list down past its header and lets go. */
	static void pull(ListView list) {
		// All four events share one down time, as parts of a single gesture.
		long t = SystemClock.uptimeMillis();
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 200 },
				{ MotionEvent.ACTION_MOVE, 500 }, { MotionEvent.ACTION_UP, 500 } }) {
			// Events at x 100 with y going 10, 200, 500, 500: a 490-pixel drag down, then release.
			MotionEvent event = MotionEvent.obtain(t, t, step[0], 100, step[1], 0);
			// Only the down event must be consumed; the move and up results are not checked.
			assertTrue(list.onTouchEvent(event) || step[0] != MotionEvent.ACTION_DOWN);
			event.recycle();
		}
	}
}
