/*
 * Holds the five views of a comment row, each found once when the row is inflated: the name, date
 * and message texts, the rating bar and the service name. CommentAdapter fills them on every bind.
 */
package cn.bratania.dentist.patient.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;

final class CommentHolder {

    TextView	nameView;
    TextView	dateView;
    TextView	messageView;
    RatingBar ratingBar;
    TextView	 serviceView;

    public CommentHolder(View convertView) {
        nameView = (TextView) convertView.findViewById(R.id.patient_name);
        dateView = (TextView) convertView.findViewById(R.id.order_date);
        messageView = (TextView) convertView.findViewById(R.id.comment_msg);
        ratingBar = (RatingBar) convertView.findViewById(R.id.all_ratingbar);
        serviceView = (TextView) convertView.findViewById(R.id.service_name);
    }
}
