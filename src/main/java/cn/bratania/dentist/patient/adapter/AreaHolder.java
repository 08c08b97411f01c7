/*
 * Holds the area text view of a row, looked up once when the row is inflated, so later binds skip
 * findViewById.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

final class AreaHolder {

    TextView	areaView;

    public AreaHolder(View convertView) {
        areaView = (TextView) convertView.findViewById(R.id.address_area);
    }

}
