/*
 * Holds the radio button of a time row. The button shows the time and marks the selection.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.RadioButton;

import cn.bratania.dentist.patient.R;

final class OrderTimeHolder {

    RadioButton radioButton;

    public OrderTimeHolder(View convertView) {
        radioButton = (RadioButton) convertView.findViewById(R.id.time_tv);
    }

}
