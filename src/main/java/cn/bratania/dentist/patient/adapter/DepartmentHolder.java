/*
 * Holds a department row's name and description texts and its container view, each found once when
 * the row is inflated.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

final class DepartmentHolder {

	TextView	nameView;
	TextView	descriptionView;
	View	layout;

	public DepartmentHolder(View convertView) {
		nameView = (TextView) convertView.findViewById(R.id.department_name);
		descriptionView = (TextView) convertView.findViewById(R.id.department_des);
		layout = convertView.findViewById(R.id.department_ly);
	}

}
