/*
 * Holds the four child views of a calendar cell: the date radio button, the today background, the
 * busy marker and the holiday label. Each is found once per inflated cell.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

final class CalendarHolder {

    RadioButton	radioButton;
    View			todayBackground;
    View			busyView;
    TextView		holidayView;

    public CalendarHolder(View convertView) {
        radioButton = (RadioButton) convertView.findViewById(R.id.status_date);
        todayBackground = convertView.findViewById(R.id.today_bg);
        busyView = convertView.findViewById(R.id.status_busy);
        holidayView = (TextView) convertView.findViewById(R.id.holiday);
    }
}
