/*
 * Lists Department items, each showing a name and an optional description. setDepartments copies
 * the given items into the adapter's own list and asks the view to redraw. getView reuses rows
 * through the DepartmentHolder in each row's tag. Because rows are recycled, it resets the
 * visibility of both the container and the description on every bind.
 */
package cn.bratania.dentist.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.Department;

import java.util.LinkedList;
import java.util.List;

public final class DepartmentAdapter extends BaseAdapter{


	private LinkedList<Department>	departments;
	private LayoutInflater			inflater;

	public DepartmentAdapter(Context context) {

		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.departments = new LinkedList<Department>();
	}

	public void setDepartments(List<Department> departments) {
		// The list is cleared and then refilled, so an empty list leaves no rows.
		this.departments.clear();
		this.departments.addAll(departments);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return departments.size();
	}

	@Override
	public Object getItem(int position) {
		return departments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DepartmentHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_department, null);
			holder = new DepartmentHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (DepartmentHolder) convertView.getTag();
		}
		holder.layout.setVisibility(View.VISIBLE);
		Department department = departments.get(position);
		holder.nameView.setText(department.name);

		// isEmpty is true for both null and "". In that case the view is hidden with GONE, which
		// frees its space and leaves the old text unseen. The else branch sets VISIBLE again, so a
		// recycled row that hid it shows it for this item.
		if(TextUtils.isEmpty(department.description)){
			holder.descriptionView.setVisibility(View.GONE);
		}else{
			holder.descriptionView.setText(department.description);
			holder.descriptionView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
