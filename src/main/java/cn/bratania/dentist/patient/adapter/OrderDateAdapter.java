/*
 * Lists a dentist's bookable dates. Each row shows a short Chinese date and a grid of that date's
 * time slots. setDentist stores the dentist and copies its books into the list. Every bind gives
 * the row's grid a new TimeSlotAdapter and an OrderDateItemClickListener that knows the row
 * position. context and dentist are package-visible so the listener can read them when a slot is
 * tapped.
 */
package cn.bratania.dentist.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.OrderDate;
import cn.bratania.dentist.patient.utils.DateUtils;

import java.util.LinkedList;
import java.util.List;

public final class OrderDateAdapter extends BaseAdapter {

	private LayoutInflater	inflater;
	private List<OrderDate>	orderDates;

	/**
	 * OrderDateItemClickListener casts this context to Activity, so the adapter must be built with
	 * an Activity.
	 */
	Context					context;
	Dentist					dentist;

	public OrderDateAdapter(Context context) {

		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.orderDates = new LinkedList<OrderDate>();
	}

	public void setDentist(Dentist dentist) {
		this.dentist = dentist;
		// No redraw is requested, so a list already showing this adapter changes only after
		// notifyDataSetChanged.
		orderDates.clear();
		orderDates.addAll(dentist.books);
	}

	@Override
	public int getCount() {
		return orderDates.size();
	}

	@Override
	public Object getItem(int position) {
		return orderDates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDateHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_dentist_detail_date, null);
			holder = new OrderDateHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (OrderDateHolder) convertView.getTag();
		}
		OrderDate orderDate = orderDates.get(position);

		holder.dateView.setText(DateUtils.toShortChineseDate(orderDate.date));

		// The slot adapter uses orderDate.times directly, without copying it.
		TimeSlotAdapter adapter = new TimeSlotAdapter(context, orderDate.times);
		holder.gridView.setAdapter(adapter);

		// The listener holds this row's date position. The grid supplies the tapped slot's
		// position.
		holder.gridView.setOnItemClickListener(new OrderDateItemClickListener(this, position));
		return convertView;
	}
}
