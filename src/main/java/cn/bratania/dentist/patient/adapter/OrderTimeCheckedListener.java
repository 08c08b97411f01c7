/*
 * Keeps one selection across OrderTimeAdapter's rows. When its button becomes checked, it unchecks
 * the adapter's previous button and records this button and time as the selection. Unchecking does
 * nothing, so the setChecked(false) call causes no further selection change.
 */
package cn.bratania.dentist.patient.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import cn.bratania.dentist.patient.bean.OrderTime;

final class OrderTimeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private RadioButton		button;
    private OrderTime		time;
    private OrderTimeAdapter	adapter;

    OrderTimeCheckedListener(OrderTimeAdapter adapter, RadioButton radioButton, OrderTime time) {
        this.adapter = adapter;
        this.button = radioButton;
        this.time = time;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (adapter.selectedButton != null) {
                adapter.selectedButton.setChecked(false);
            }
            adapter.selectedButton = button;
            adapter.selectedTime = time;
        }
    }
}
