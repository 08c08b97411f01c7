/*
 * Shows the user's bookings as list rows, each with dentist name and title, clinic, formatted date
 * and time, first department tag and a coloured status label. setBooks replaces the data and
 * triggers a redraw. getView reuses rows through an OrderViewHolder kept in the view tag and
 * resets every field on each bind.
 */
package cn.bratania.dentist.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.utils.DateUtils;

import java.util.LinkedList;
import java.util.List;

public final class OrderAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private LinkedList<ThorBook> books;

    public OrderAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.books = new LinkedList<>();
    }

    /**
     * Clears then copies, so the adapter never shares the caller's list.
     */
    public final void setBooks(List<ThorBook> books) {
        this.books.clear();
        this.books.addAll(books);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.books.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.books.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row brings its cached holder; a new row is inflated without a parent and gets
        // a fresh holder.
        OrderViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_my_order, null);
            viewHolder = new OrderViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (OrderViewHolder) convertView.getTag();
        }
        ThorBook order = this.books.get(position);

        // Defaults to empty strings so a recycled row never keeps the previous booking's dentist
        // when this booking has none.
        String name = "";
        String title = "";
        if (order.dentist != null) {
            name = order.dentist.realname;
            title = order.dentist.titleDict;
        }
        viewHolder.dentistName.setText(name);
        viewHolder.title.setText(title);

        if (order.clinic != null) {
            viewHolder.clinicName.setText("" + order.clinic.name);
        } else {
            viewHolder.clinicName.setText("");
        }
        // The date and the time are formatted separately by DateUtils and joined with two spaces.
        viewHolder.dateText.setText(DateUtils.toChineseDate(order.bookDate) + "  " +DateUtils.toChineseTime(order.bookTime));

        // Only the first entry of the department list is shown.
        if (order.bookTagDict != null) {
            viewHolder.departmentText.setText(String.valueOf(order.bookTagDict.get(0)));
        } else {
            viewHolder.departmentText.setText("");
        }

        // Any status outside 0–6 leaves an empty label in the default grey.
        String text = "";
        int color = 0xFF999999;
        switch (order.status) {
            // Statuses 0, 1 and 2 share one label and colour; 4, 5 and 6 each have their own text
            // but all use the default grey.
            case 0 :
            case 1:
            case 2:
                text = "预约成功-等您到店";
                color = 0xFFFB6362;
                break;
            case 3:
                text = "就诊完成-请您评价";
                color = 0xFF01A4BB;
                break;
            case 4:
                text = "未到店就诊";
                color = 0xFF999999;
                break;
            case 5:
                text = "就诊完成-评价完成";
                color = 0xFF999999;
                break;
            case 6:
                text = "预约已取消";
                color = 0xFF999999;
                break;
        }
        viewHolder.statusText.setText(text);
        viewHolder.statusText.setTextColor(color);

        return convertView;
    }
}
