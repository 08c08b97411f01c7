/*
 * Feeds a list view with Area items, one row per item showing the item's area text. The adapter
 * owns one list, which starts empty. setAreas replaces that list's contents in place and asks the
 * view to redraw. getView reuses recycled rows by reading the AreaHolder stored in each row's tag.
 */
package cn.bratania.dentist.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.Area;

import java.util.ArrayList;
import java.util.List;

public final class AreaAdapter extends BaseAdapter {

	private LayoutInflater	inflater;
	private List<Area>		areas;

	public AreaAdapter(Context context) {
		// The adapter starts with an empty list, so getCount returns zero until setAreas is
		// called.
		this(context, new ArrayList<Area>());
	}

	private AreaAdapter(Context context, List<Area> areas) {

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.areas = areas;
	}

	public void setAreas(List<Area> areas) {
		// The items are copied into the adapter's own list, so later changes to the caller's list
		// do not reach the adapter.
		this.areas.clear();
		this.areas.addAll(areas);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaHolder holder;
		if (convertView == null) {
			// With a null parent, the layout params of the item layout's root are not applied.
			convertView = inflater.inflate(R.layout.item_area, null);
			holder = new AreaHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AreaHolder) convertView.getTag();
		}
		Area area = areas.get(position);
		holder.areaView.setText(area.area);
		return convertView;
	}
}
