/*
 * Builds the appointment search screen, where the user picks a service department, an area and a
 * date, and the order button opens the dentist search with those values plus the device position.
 * initView fills in the default date and address, registers the click handlers, starts a location
 * request whose listener writes the latitude and longitude fields, and asks DepartmentPresenter
 * for departments, which arrive in onLoadSuccess. Each picker is started through
 * startActivityForResult with request code 1 (department), 2 (date) or 5 (area), and
 * onActivityResult stores the extras it returns. The chosen department is also copied into
 * MainApplication static fields before the search opens.
 */
package cn.bratania.dentist.patient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.MainApplication;
import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.Department;
import cn.bratania.dentist.patient.presenter.DepartmentPresenter;
import cn.bratania.dentist.patient.ui.AreaActivity;
import cn.bratania.dentist.patient.ui.DateSelectActivity;
import cn.bratania.dentist.patient.ui.DepartmentActivity;
import cn.bratania.dentist.patient.ui.FindDenistActivity;
import cn.bratania.dentist.patient.utils.DateUtils;
import cn.bratania.dentist.patient.utils.LocationHelper;
import cn.bratania.dentist.patient.view.AreaCallback;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class OrderFragment extends BaseFragment implements View.OnClickListener, AreaCallback {
	/**
	 * One cached fragment, returned by every getInstance call.
	 */
	private static Fragment instance;

	private TextView departmentView;
	private TextView addressView;
	private TextView dateView;
	private String orderDate;

	private DepartmentPresenter departmentLoader;
	private ArrayList<Department> departments;
	private Department selectedDepartment;
	/**
	 * Package-private so OrderLocationListener can write them; both stay 0.0 until the first
	 * location arrives.
	 */
	double longitude;
	double latitude;

	/**
	 * Defaults used until the area picker returns; they are non-empty, so the address check on the
	 * order button passes even if no area was picked.
	 */
	private String areaId = "0";
	private String blockId = "0";
	private String address = "附近好牙医";

	public static Fragment getInstance() {
		if (instance == null)
			instance = new OrderFragment();
		return instance;

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_order;
	}

	@Override
	protected void initView(final View parentView) {
		departments = new ArrayList<Department>();
		departmentView = (TextView) parentView
				.findViewById(R.id.confirm_department_tv);
		addressView = (TextView) parentView.findViewById(R.id.order_address_tv);
		dateView = (TextView) parentView.findViewById(R.id.order_date_tv);

		addressView.setText(address);

		// The same calendar is formatted twice: once for display, and once in dateFormat as the
		// value sent to the date picker and the search.
		Calendar orderDateCalendar = DateUtils.getAppointmentCalendar();
		dateView.setText(DateUtils.formatDate(orderDateCalendar.getTime(),
				DateUtils.monthDayWeekFormat));
		orderDate = DateUtils.formatDate(orderDateCalendar.getTime(),
				DateUtils.dateFormat);

		parentView.findViewById(R.id.department_ly).setOnClickListener(this);
		parentView.findViewById(R.id.address_ly).setOnClickListener(this);
		parentView.findViewById(R.id.date_ly).setOnClickListener(this);
		parentView.findViewById(R.id.order_btn).setOnClickListener(this);

		LocationHelper.getInstance().requestLocation(
				new OrderLocationListener(this));

		departmentLoader = new DepartmentPresenter(this);
		departmentLoader.loadDepartments();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled picker leaves the earlier choice in place.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				selectedDepartment = (Department) data
						.getSerializableExtra("department");
				departmentView.setText(selectedDepartment.name);
				break;

			case 2:
				orderDate = data.getStringExtra("status_date");
				dateView.setText(DateUtils.toShortChineseDate(orderDate));
				break;
			case 5:
				areaId = data.getStringExtra("area_id");
				blockId = data.getStringExtra("block_id");
				address = data.getStringExtra("address");
				addressView.setText(address);
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.department_ly:
			Intent intent = new Intent(getActivity(), DepartmentActivity.class);
			// The list filled by onLoadSuccess is handed to the picker, which returns the choice
			// under the extra "department".
			intent.putExtra("department_list", departments);
			getActivity().startActivityForResult(intent, 1);
			break;
		case R.id.address_ly:
			Intent areaIntent = new Intent(getActivity(), AreaActivity.class);
			getActivity().startActivityForResult(areaIntent, 5);
			break;
		case R.id.date_ly:
			Intent dateSelectIntent = new Intent(getActivity(),
					DateSelectActivity.class);
			dateSelectIntent.putExtra("status_date", orderDate);
			getActivity().startActivityForResult(dateSelectIntent, 2);
			break;
		case R.id.order_btn:
			// The search needs a department; one is normally preselected by onLoadSuccess.
			if (selectedDepartment == null) {
				showToast("请选择服务类型");
				return;
			}

			if (address == null || TextUtils.isEmpty(areaId)
					|| TextUtils.isEmpty(blockId)) {
				showToast("请选择地址");
				return;
			}

			// The department is stored in MainApplication static fields instead of being sent as
			// an intent extra.
			MainApplication.departmentId = selectedDepartment.id;
			MainApplication.departmentName = selectedDepartment.name;

			Intent findIntent = new Intent(getActivity(),
					FindDenistActivity.class);
			findIntent.putExtra("lon", longitude);
			findIntent.putExtra("lat", latitude);
			findIntent.putExtra("order_date", orderDate);
			findIntent.putExtra("area_id", areaId);
			findIntent.putExtra("block_id", blockId);
			getActivity().startActivity(findIntent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadSuccess(final List list) {
		// The first department is selected automatically, so the user can search without opening
		// the picker.
		if (list != null && list.size() > 0) {
			selectedDepartment = (Department) list.get(0);
			departmentView.setText(selectedDepartment.name);
		}
		// Clearing first makes a repeated load replace the list rather than append to it.
		departments.clear();
		departments.addAll(list);
	}

	@Override
	public void onFailed(final String msg) {
	}

	@Override
	public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// When the page becomes visible, the labels are refreshed from the stored address and
		// department.
		if (isVisibleToUser) {
			addressView.setText(address);

			LogUtils.d("更新了内容" + (selectedDepartment == null));

			if (selectedDepartment != null)
				departmentView.setText(selectedDepartment.name);
		}
	}

}
