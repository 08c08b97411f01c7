/*
 * Shows a single-choice list of OrderTime entries as radio buttons labelled with a Chinese time.
 * selectedTime and selectedButton are package-visible and shared with OrderTimeCheckedListener.
 * The listener updates them when a row is checked, and getView reads them to draw only the
 * selected time as checked. setOrderTimes replaces the list and clears the selection.
 * getSelectedTime returns the chosen entry.
 */
package cn.bratania.dentist.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class OrderTimeAdapter extends BaseAdapter {

    private List<OrderTime>	orderTimes;
    private LayoutInflater	inflater;
    /**
     * The button currently drawn checked, or null. A newly checked row unchecks it.
     */
    RadioButton				selectedButton	= null;

    /**
     * getView compares against this with ==, so it must be the same object that is held in the
     * list.
     */
    OrderTime				selectedTime	= null;

    public OrderTimeAdapter(Context context) {
        this(context, new ArrayList<OrderTime>());
    }

    private OrderTimeAdapter(Context context, List<OrderTime> times) {

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.orderTimes = times;
    }

    /**
     * Returns null until a row is checked, and again after each setOrderTimes.
     */
    public OrderTime getSelectedTime() {
        return selectedTime;
    }

    public void setOrderTimes(List<OrderTime> times) {
        orderTimes.clear();
        orderTimes.addAll(times);
        // The old selection refers to items no longer listed. The old button may now show another
        // time.
        selectedTime = null;
        selectedButton = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orderTimes.size();
    }

    @Override
    public Object getItem(int position) {
        return orderTimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderTimeHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dialog_date, null);
            holder = new OrderTimeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderTimeHolder) convertView.getTag();
        }
        OrderTime orderTime = orderTimes.get(position);
        holder.radioButton.setText(DateUtils.toChineseTime(orderTime.booktime));
        RadioButton radioButton = holder.radioButton;
        // Only the selected time's row is drawn checked. The listener is detached meanwhile, so a
        // recycled row's old listener does not act, and a row now showing another time stops being
        // the selected button.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(orderTime == selectedTime);
        if (orderTime == selectedTime) {
            selectedButton = radioButton;
        } else if (selectedButton == radioButton) {
            selectedButton = null;
        }
        radioButton.setOnCheckedChangeListener(new OrderTimeCheckedListener(this, radioButton, orderTime));
        return convertView;
    }
}
