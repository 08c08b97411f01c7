/*
 * Holds the date and content text views of a reply row. ReplyAdapter sets both fields when it
 * inflates the row.
 */
package cn.bratania.dentist.patient.adapter;

import android.widget.TextView;

final class ReplyHolder {
    TextView	dateView;
    TextView	contentView;
}
