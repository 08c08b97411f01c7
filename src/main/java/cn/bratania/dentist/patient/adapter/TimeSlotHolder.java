/*
 * Holds the time text view of a slot cell, found once when the cell is inflated.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

final class TimeSlotHolder {

    TextView timeView;

    public TimeSlotHolder(View convertView) {
        timeView = (TextView) convertView.findViewById(R.id.time_tv);
    }

}
