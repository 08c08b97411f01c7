/*
 * Opens the date picker from the order tab and checks its grid cell by cell. The grid starts on a
 * Sunday, and cells before the first bookable day are hidden. The visible cells run on consecutive
 * days from the appointment date, fourteen in all. Each one is checked for the today marker, the
 * holiday name and whether its radio is checked. Tapping the last cell must finish the picker with
 * RESULT_OK, and handing that result to the main screen must update the order tab's date label.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bratania.dentist.patient.bean.Holiday;
import cn.bratania.dentist.patient.bean.StatusDate;
import cn.bratania.dentist.patient.ui.DateSelectActivity;
import cn.bratania.dentist.patient.ui.MainActivity;
import cn.bratania.dentist.patient.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSelectTest extends AppTest {

	@Test
	public void gridFromSundayWithFourteenBookableDaysAndThePickGoesBack() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.date_ly).performClick();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		// The date row starts the picker for result with request code 2 and passes the current
		// appointment date.
		assertEquals(2, request.requestCode);
		assertEquals(DateUtils.getAppointmentDate(), request.intent.getStringExtra("status_date"));
		DateSelectActivity picker = start(DateSelectActivity.class, request.intent);
		GridView grid = (GridView) picker.findViewById(R.id.date_select_gv);

		int count = grid.getAdapter().getCount();
		Calendar first = Calendar.getInstance();
		// The first cell's date is parsed with the app's own date format to find its weekday.
		first.setTime(new SimpleDateFormat(DateUtils.dateFormat).parse(((StatusDate) grid.getAdapter().getItem(0)).date));
		assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));
		// Only the day of month is compared, which is enough because fourteen consecutive days
		// never repeat a day number.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		int bookable = 0;
		for (int i = 0; i < count; i++) {
			StatusDate date = (StatusDate) grid.getAdapter().getItem(i);
			// Each cell is built fresh through the adapter, with no view to reuse.
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(date.canUser ? View.VISIBLE : View.INVISIBLE, cell.getVisibility());
			if (!date.canUser) {
				// Hidden cells are the padding before the appointment date, so each must sort
				// earlier.
				assertTrue(date.date.compareTo(DateUtils.getAppointmentDate()) < 0);
				continue;
			}
			// Bookable days must be consecutive: the first is the appointment date and each later
			// one is the day after the previous cell.
			assertEquals(bookable == 0 ? DateUtils.getAppointmentDate() : DateUtils.getNextDay(
					((StatusDate) grid.getAdapter().getItem(i - 1)).date), date.date);
			bookable++;
			assertEquals(date.day == today, cell.findViewById(R.id.today_bg).getBackground() != null);
			Holiday holiday = DateUtils.getHoliday(date.month, date.day);
			assertEquals(holiday == null ? "" : holiday.name, ((TextView) cell.findViewById(R.id.holiday)).getText().toString());
			assertEquals(date.date.equals(DateUtils.getAppointmentDate()),
					((RadioButton) cell.findViewById(R.id.status_date)).isChecked());
		}
		// With padding back to Sunday the grid holds 14 to 20 cells; e.g. an appointment date on a
		// Wednesday gives three hidden cells and 17 in all.
		assertEquals(14, bookable);

		// The last bookable day is picked and comes back to the order tab's label.
		StatusDate last = (StatusDate) grid.getAdapter().getItem(count - 1);
		click(grid, count - 1);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		// The picker's result is delivered to the main screen by hand, then idled so the label
		// updates.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
		idle();
		assertEquals(DateUtils.toShortChineseDate(last.date), text(main, R.id.order_date_tv));
	}
}
