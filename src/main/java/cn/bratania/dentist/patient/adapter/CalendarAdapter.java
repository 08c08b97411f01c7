/*
 * Shows StatusDate cells in a grid as radio buttons. Today's cell gets a highlight background,
 * busy days get a marker, and holidays get a name from DateUtils. A cell whose canUser is false is
 * kept in place but hidden. setDates copies the dates and redraws, and setStatuses fills in
 * statuses for the last 14 dates. setToday and setSelectedDay do not redraw, so they take effect
 * on the next bind. The selected day is drawn checked only within the last 14 positions.
 * selectedButton tracks the one button drawn checked, so that button can be unchecked when another
 * takes its place.
 */
package cn.bratania.dentist.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.Holiday;
import cn.bratania.dentist.patient.bean.StatusDate;
import cn.bratania.dentist.patient.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class CalendarAdapter extends BaseAdapter {

    private LayoutInflater	inflater;
    private List<StatusDate>	dates;
    /**
     * A day-of-month number compared against each cell's day.
     */
    private int				today;
    private int				selectedDay;
    /**
     * The radio button last drawn checked, or null. It is unchecked before a new one is checked.
     */
    private RadioButton		selectedButton;

    public CalendarAdapter(Context context) {
        this(context, new ArrayList<StatusDate>());
    }

    private CalendarAdapter(Context context, List<StatusDate> statusDates) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dates = statusDates;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public void setDates(List<StatusDate> statusDates) {
        dates.clear();
        dates.addAll(statusDates);
        notifyDataSetChanged();
    }

    public void setSelectedDay(int day) {
        this.selectedDay = day;
    }

    /**
     * Needs at least 14 dates, with statuses matched in order onto the tail of the list. With 20
     * dates, startIndex is 6, so statuses.get(0) goes to position 6 and statuses.get(13) goes to
     * position 19.
     */
    public void setStatuses(List<Integer> statuses) {
        // statuses belong to the last 14 dates
        int startIndex = getCount() - 14;
        for (int i = 0; i < statuses.size(); i++) {
            dates.get(startIndex + i).status = statuses.get(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_date, null);
            holder = new CalendarHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CalendarHolder) convertView.getTag();
        }
        StatusDate statusDate = dates.get(position);
        if (statusDate.canUser) {
            convertView.setVisibility(View.VISIBLE);
            // The first day of a month shows month/1, with the spans covering all but the last
            // character. For month 3 the text is "3/1", the spans cover "3/" (indices 0 to 2), so
            // "3/" is raised at half size and "1" stays normal.
            if (statusDate.day == 1) {
                String dateString = statusDate.month + "/" + 1;
                SpannableString spannable = new SpannableString(dateString);
                spannable.setSpan(new SuperscriptSpan(), 0, dateString.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.5f), 0, dateString.length() - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.radioButton.setText(spannable);
            } else {
                holder.radioButton.setText(String.valueOf(statusDate.day));
            }
            // A non-clickable button does not consume taps, so it cannot toggle itself and taps go
            // to the grid.
            holder.radioButton.setClickable(false);
            // Only the day number is compared, so any visible cell whose day equals today gets the
            // highlight. Other cells get the background cleared, in case a recycled cell had it.
            if (statusDate.day == today) {
                holder.todayBackground.setBackgroundResource(R.drawable.bg_date_status_today);
            } else {
                holder.todayBackground.setBackgroundResource(0);
            }

            // The position limit matches the range setStatuses writes to. With 20 dates, only
            // positions 6 to 19 can be drawn as selected, even if an earlier cell has the same day
            // number.
            if (statusDate.day == selectedDay && position >= getCount() - 14) {
                if (null != selectedButton) {
                    selectedButton.setChecked(false);
                }
                selectedButton = (RadioButton) convertView.findViewById(R.id.status_date);
                selectedButton.setChecked(true);
            } else {
                // A recycled cell may still show the check of the day it held before.
                holder.radioButton.setChecked(false);
            }

            // A status above zero shows the busy marker. Zero or less removes it with GONE.
            if (statusDate.status > 0) {
                holder.busyView.setVisibility(View.VISIBLE);
            } else {
                holder.busyView.setVisibility(View.GONE);
            }

            // The lookup uses month and day. When there is no holiday the label is cleared, so a
            // recycled cell drops the name it showed before.
            Holiday holiday = DateUtils.getHoliday(statusDate.month, statusDate.day);
            if (null != holiday) {
                holder.holidayView.setText(holiday.name);
            } else {
                holder.holidayView.setText("");
            }

        } else {
            // INVISIBLE keeps the cell's space, so the cells after it stay in their columns. The
            // child views are not rebound here, and setting the cell VISIBLE on a later bind shows
            // it again.
            convertView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
