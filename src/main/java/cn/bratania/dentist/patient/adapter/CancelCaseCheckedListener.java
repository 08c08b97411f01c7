/*
 * Writes a checkbox's state into the hasChecked flag of the single CancelCase it was built for, so
 * getCheckedNames reflects what the user ticked.
 */
package cn.bratania.dentist.patient.adapter;

import android.widget.CompoundButton;

import cn.bratania.dentist.patient.bean.CancelCase;

final class CancelCaseCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private CancelCase	cancelCase;

    CancelCaseCheckedListener(CancelCase cancelCase) {
        this.cancelCase = cancelCase;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cancelCase.hasChecked = isChecked;
    }
}
