/*
 * Holds a date row's slot grid and date text, both found once when the row is inflated.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

final class OrderDateHolder {

	GridView	gridView;
	TextView	dateView;

	public OrderDateHolder(View convertView) {
		gridView = (GridView) convertView.findViewById(R.id.date_gradeview);
		dateView = (TextView) convertView.findViewById(R.id.date_tv);
	}
}
