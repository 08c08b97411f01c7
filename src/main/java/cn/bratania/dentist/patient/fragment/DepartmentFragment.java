/*
 * One page of a department picker; its "type" argument chooses common or other departments. The
 * departments come from the "department_list" argument or, if that is absent or empty, from
 * DepartmentPresenter. Either source goes through filterDepartments, which keeps the first ten for
 * "department_normal" and the rest for "department_other". Tapping a row returns that department
 * to the calling activity as its result and closes the activity.
 */
package cn.bratania.dentist.patient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.adapter.DepartmentAdapter;
import cn.bratania.dentist.patient.bean.Department;
import cn.bratania.dentist.patient.presenter.DepartmentPresenter;
import cn.bratania.dentist.patient.view.AreaCallback;

import java.util.ArrayList;
import java.util.List;

public final class DepartmentFragment extends BaseFragment implements AdapterView.OnItemClickListener, AreaCallback {
    private ListView listView;
    private DepartmentPresenter presenter;
    private String keyword;
    private DepartmentAdapter adapter;

    /**
     * A null list leaves the adapter untouched, and any other keyword gives an empty list. With 14
     * departments, "department_normal" gets indexes 0–9 and "department_other" gets 10–13. With 7,
     * "department_other" is empty.
     */
    private void filterDepartments(List<Department> departments) {
        int i;
        if (departments != null) {
            List<Department> list = new ArrayList<>();
            if ("department_normal".equals(keyword)) {
                // Up to ten departments; a shorter list is shown whole.
                for (i = 0; i < 10 && i < departments.size(); i++) { //前10科室为常见科室
                    list.add(departments.get(i));
                }
            } else if ("department_other".equals(keyword)) {
                //后面为其他科室
                for (i = 10; i < departments.size(); i++) {
                    list.add(departments.get(i));
                }
            }
            adapter.setDepartments(list);
        }
    }

    public static DepartmentFragment newInstance() {
        return new DepartmentFragment();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_department;
    }

    @Override
    public final void onLoadSuccess(List departments) {
        // The callback hands over a raw List, which goes on unchecked; its elements are only cast
        // to Department when a row is read back in onItemClick.
        filterDepartments(departments);
    }

    @Override
    public final void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    protected final void initView(View rootView) {
        Bundle bundle = getArguments();
        ArrayList<Department> departments = (ArrayList<Department>) bundle.getSerializable("department_list");
        keyword = bundle.getString("type");
        listView = (ListView) rootView.findViewById(R.id.department_lv);
        adapter = new DepartmentAdapter(getActivity());
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        // A non-empty argument list avoids the load, and the presenter is created only on the load
        // path.
        if (departments != null && departments.size() > 0) {
            filterDepartments(departments);
        } else {
            presenter = new DepartmentPresenter(this);
            presenter.loadDepartments();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View rootView, int position, long id) {
        // position indexes the filtered list held by the adapter. On the "department_other" page,
        // row 0 is the eleventh department overall.
        Department department = (Department) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("department", department);
        // The chosen department travels under the "department" extra.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
