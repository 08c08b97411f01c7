/*
 * Unit tests of DateUtils and PinyinCodes that need no screen. They cover the noon rule for the
 * appointment day, stepping days across month, leap-year and year ends, the Chinese date and time
 * forms, holiday lookup, and pinyin initial codes. The noon rule is tested by changing the default
 * time zone so the local hour is a chosen one. The zone saved in a field is restored after each
 * test, so later tests see the real zone.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.bratania.dentist.patient.utils.DateUtils;
import cn.bratania.dentist.patient.utils.PinyinCodes;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

/** The date rules the booking screens compare and show, and the pinyin codes behind tag colours. */
public class DateUtilsTest {

	/**
	 * Default zone captured when the test instance is made, before any test changes it.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** A zone where the local hour is now the given one. */
	private static void localHour(int hour) {
		// The offset that makes the local hour equal to hour is the difference from the current
		// UTC hour, taken mod 24.
		int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		int offset = Math.floorMod(hour - utc, 24);
		// Offsets above +14 become the equivalent negative offset. Example: hour 15 at 00 UTC
		// gives 15, which becomes -9 (GMT-09:00); hour 9 at 20 UTC gives 13, kept as GMT+13:00.
		if (offset > 14) {
			offset -= 24;
		}
		// %+03d always writes a sign and two digits, e.g. GMT+05:00, a custom zone id that
		// TimeZone parses.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
	}

	@Test
	public void appointmentDayIsTodayBeforeNoonAndTomorrowAfter() {
		// Hours on either side of noon: before it the appointment day is today, after it tomorrow.
		localHour(9);
		assertEquals(DateUtils.getTodayDate(), DateUtils.getAppointmentDate());
		localHour(15);
		assertEquals(DateUtils.getNextDay(DateUtils.getTodayDate()), DateUtils.getAppointmentDate());
	}

	@Test
	public void daysStepAcrossMonthAndYearEnds() {
		assertEquals("2015-02-01", DateUtils.getNextDay("2015-01-31"));
		// 2016 is a leap year, so the day before March 1 is February 29.
		assertEquals("2016-02-29", DateUtils.getPreviousDay("2016-03-01"));
		assertEquals("2016-01-01", DateUtils.getNextDay("2015-12-31"));
		assertEquals(31, DateUtils.getDayOfMonth("2015-12-31"));
	}

	@Test
	public void chineseForms() {
		assertEquals("2015年3月5日", DateUtils.toChineseDate("2015-03-05"));
		assertEquals("3月5日 星期四", DateUtils.toShortChineseDate("2015-03-05"));
		// Seconds are dropped and the hour loses its leading zero; 12:30 counts as afternoon.
		assertEquals("上午9:05", DateUtils.toChineseTime("09:05:00"));
		assertEquals("下午12:30", DateUtils.toChineseTime("12:30"));
		assertEquals("3月5日 星期四 下午2:00", DateUtils.formatDateAndTime("2015-03-05", "14:00"));
		assertEquals("今天", DateUtils.getVisitDayLabel(DateUtils.getTodayDate() + " 08:00:00"));
		assertEquals("昨天", DateUtils.getVisitDayLabel(DateUtils.getPreviousDay(DateUtils.getTodayDate()) + " 08:00:00"));
		assertEquals("国庆节", DateUtils.getHoliday(10, 1).name);
		assertNull(DateUtils.getHoliday(10, 2));
	}

	@Test
	public void pinyinCodesFollowTheInitial() {
		// Codes number pinyin initials from 0 for A, so B is 1 and Z is 25; Latin letters map the
		// same way and a digit gives -1.
		assertEquals(0, PinyinCodes.getGbkCode('阿'));
		assertEquals(1, PinyinCodes.getGbkCode('白'));
		assertEquals(25, PinyinCodes.getGbkCode('张'));
		assertEquals(1, PinyinCodes.getGbkCode('B'));
		assertEquals(-1, PinyinCodes.getGbkCode('1'));
	}
}
