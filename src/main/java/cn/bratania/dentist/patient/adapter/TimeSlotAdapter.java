/*
 * Shows OrderTime slots in a grid, each as a Chinese time from DateUtils with its last two
 * characters raised and shrunk. The list is given once in the constructor, and there is no setter.
 * OrderDateAdapter builds a new instance for each date row. getItem returns the OrderTime at the
 * given position.
 */
package cn.bratania.dentist.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.OrderTime;
import cn.bratania.dentist.patient.utils.DateUtils;

import java.util.List;

public final class TimeSlotAdapter extends BaseAdapter {

	private LayoutInflater	inflater;
	private List<OrderTime>	orderTimes;

	public TimeSlotAdapter(Context context, List<OrderTime> times) {
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The reference is kept without copying, so later changes to the list appear on the next
		// redraw.
		this.orderTimes = times;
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
		TimeSlotHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_date, null);
			holder = new TimeSlotHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TimeSlotHolder) convertView.getTag();
		}

		// the last two characters are shown smaller and raised
		String chineseTime = DateUtils.toChineseTime(orderTimes.get(position).booktime);
		SpannableString spannable = new SpannableString(chineseTime);
		// The text needs at least two characters. For five characters, both spans cover indices 3
		// to 5, which are the fourth and fifth characters.
		spannable.setSpan(new SuperscriptSpan(), chineseTime.length() - 2, chineseTime.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new RelativeSizeSpan(0.6f), chineseTime.length() - 2, chineseTime.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.timeView.setText(spannable);
		return convertView;
	}
}
