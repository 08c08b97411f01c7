/*
 * Holds the text views of one booking row, looked up once on inflation and reused by OrderAdapter
 * for every rebind of that row.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

final class OrderViewHolder {

    TextView dentistName;
    TextView title;
    TextView clinicName;
    TextView dateText;
    TextView statusText;
    TextView departmentText;

    /**
     * Ids must exist in the booking row layout, or the matching field stays null.
     */
    public OrderViewHolder(OrderAdapter adapter, View itemView) {
        this.dentistName = (TextView) itemView.findViewById(R.id.denist_name);
        this.title = (TextView) itemView.findViewById(R.id.denist_zhicheng);
        this.clinicName = (TextView) itemView.findViewById(R.id.clinic_name);
        this.dateText = (TextView) itemView.findViewById(R.id.date_text);
        this.statusText = (TextView) itemView.findViewById(R.id.order_status);
        this.departmentText = (TextView) itemView.findViewById(R.id.order_department);
    }
}
