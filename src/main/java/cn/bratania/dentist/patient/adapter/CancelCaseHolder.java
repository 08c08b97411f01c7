/*
 * Holds the checkbox of a cancel-case row. The checkbox shows the name and carries the checked
 * state.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.bratania.dentist.patient.R;

final class CancelCaseHolder {

	CheckBox	checkBox;

	public CancelCaseHolder(View convertView) {
		checkBox = (CheckBox) convertView.findViewById(R.id.cancel_case_name);
	}
}
