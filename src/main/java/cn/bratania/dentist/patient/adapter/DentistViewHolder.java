/*
 * Holds the views of one dentist list row, looked up once when DentistAdapter inflates the row and
 * then reused each time that row view is recycled.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

final class DentistViewHolder {

    /**
     * Fields are package-private and written directly by DentistAdapter.getView. dateSelectLayout
     * and nextOrderTime are toggled so that at most one of them is visible.
     */
    ImageView photo;
    TextView goodAt;
    TextView name;
    TextView title;
    TextView address;
    TextView distance;
    View dateSelectLayout;
    GridView dateGrid;
    TextView nextOrderTime;
    TextView firstTag;
    TextView secondTag;
    TextView thirdTag;

    /**
     * Looks up every child view by id from the inflated row layout; the ids must exist in that
     * layout or the fields end up null and binding fails.
     */
    public DentistViewHolder(DentistAdapter adapter, View itemView) {
        this.photo = (ImageView) itemView.findViewById(R.id.denist_head_img);
        this.goodAt = (TextView) itemView.findViewById(R.id.good_at);
        this.name = (TextView) itemView.findViewById(R.id.denist_name);
        this.title = (TextView) itemView.findViewById(R.id.denist_zhicheng);
        this.address = (TextView) itemView.findViewById(R.id.denist_address);
        this.distance = (TextView) itemView.findViewById(R.id.denist_distance);
        this.dateSelectLayout = itemView.findViewById(R.id.date_select_ly);
        this.dateGrid = (GridView) itemView.findViewById(R.id.date_gradeview);
        this.nextOrderTime = (TextView) itemView.findViewById(R.id.next_can_order_time);
        this.firstTag = (TextView) itemView.findViewById(R.id.tag1);
        this.secondTag = (TextView) itemView.findViewById(R.id.tag2);
        this.thirdTag = (TextView) itemView.findViewById(R.id.tag3);
    }
}
