package cn.bratania.dentist.patient.utils;

import cn.bratania.dentist.patient.bean.Holiday;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings use dateFormat and time strings timeFormat; both sort in time order, so callers
 * compare them as strings.
 */
public final class DateUtils {

    public static final String dateFormat = "yyyy-MM-dd";
    public static final String timeFormat = "HH:mm";
    public static final String monthDayWeekFormat = "M月d日 EEEE";

    private static final Holiday[] HOLIDAYS = {new Holiday(1, 1, "元旦"), new Holiday(2, 14, "情人节"),
            new Holiday(3, 8, "妇女节"), new Holiday(3, 12, "植树节"), new Holiday(4, 1, "愚人节"),
            new Holiday(5, 1, "劳动节"), new Holiday(5, 4, "青年节"), new Holiday(6, 1, "儿童节"),
            new Holiday(7, 1, "建党节"), new Holiday(8, 1, "建军节"), new Holiday(9, 10, "教师节"),
            new Holiday(10, 1, "国庆节"), new Holiday(12, 24, "平安夜"), new Holiday(12, 25, "圣诞节")};

    private DateUtils() {
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * "3月5日 星期四 上午9:00" for a date and a time as the server sends them.
     */
    public static String formatDateAndTime(String date, String time) {
        return toShortChineseDate(date) + " " + toChineseTime(time);
    }

    /**
     * The first bookable day: today before noon, tomorrow after.
     */
    public static Calendar getAppointmentCalendar() {
        Calendar cal = Calendar.getInstance();
        if (!isMorning()) {
            cal.add(Calendar.DATE, 1);
        }
        return cal;
    }

    public static String getAppointmentDate() {
        return formatDate(getAppointmentCalendar().getTime(), dateFormat);
    }

    public static String getTodayDate() {
        return formatDate(new Date(), dateFormat);
    }

    public static int getDayOfMonth(String date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static String getNextDay(String date) {
        return addDays(date, 1);
    }

    public static String getPreviousDay(String date) {
        return addDays(date, -1);
    }

    public static boolean isMorning() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
    }

    /**
     * "2015年3月5日"
     */
    public static String toChineseDate(String date) {
        return formatDate(toCalendar(date).getTime(), "yyyy年M月d日");
    }

    /**
     * "3月5日 星期四", the same form as monthDayWeekFormat.
     */
    public static String toShortChineseDate(String date) {
        return formatDate(toCalendar(date).getTime(), monthDayWeekFormat);
    }

    /**
     * "09:30" or "09:30:00" gives "上午9:30"; afternoon hours count from 1 again ("下午2:30").
     */
    public static String toChineseTime(String time) {
        int hour = Integer.parseInt(time.substring(0, 2));
        return (hour < 12 ? "上午" : "下午") + ((hour + 11) % 12 + 1) + time.substring(2, 5);
    }

    /**
     * "今天", "昨天" or the Chinese date of the day a timestamp ("yyyy-MM-dd ...") falls on.
     */
    public static String getVisitDayLabel(String time) {
        String day = time.substring(0, 10);
        if (day.equals(getTodayDate())) {
            return "今天";
        }
        if (day.equals(getPreviousDay(getTodayDate()))) {
            return "昨天";
        }
        return toChineseDate(day);
    }

    /**
     * The fixed-date holiday on that month (1-12) and day, or null.
     */
    public static Holiday getHoliday(int month, int day) {
        for (Holiday holiday : HOLIDAYS) {
            if (holiday.month == month && holiday.day == day) {
                return holiday;
            }
        }
        return null;
    }

    private static String addDays(String date, int days) {
        Calendar cal = toCalendar(date);
        cal.add(Calendar.DATE, days);
        return formatDate(cal.getTime(), dateFormat);
    }

    // Reads the leading "yyyy-MM-dd" of a date or timestamp string.
    private static Calendar toCalendar(String date) {
        String[] parts = date.substring(0, 10).split("-");
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return cal;
    }
}
