/*
 * Shows the department list from the "department_list" extra in two tabs. Each tab is a
 * DepartmentFragment given the same list and a type string, department_normal or department_other,
 * that tells the fragment which view of the list to show.
 */
package cn.bratania.dentist.patient.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.adapter.TabPagerAdapter;
import cn.bratania.dentist.patient.fragment.DepartmentFragment;
import cn.bratania.dentist.patient.presenter.DepartmentPresenter;
import cn.bratania.dentist.patient.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class DepartmentActivity extends BaseActivity {

    private DepartmentPresenter presenter;
    private DepartmentFragment normalFragment, otherFragment;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_department;
    }

    @Override
    protected void initView() {
        showBackBtn();
        setActionBarTitle(R.string.fragment_order_department_tip);

        // Passed on to both fragments as the same list object, without copying.
        ArrayList departments = (ArrayList) getIntent().getSerializableExtra("department_list");

        fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("type", "department_normal");
        bundle.putSerializable("department_list", departments);
        normalFragment = DepartmentFragment.newInstance();
        normalFragment.setArguments(bundle);
        fragments.add(normalFragment);

        // A new Bundle is needed because the first one is now the normal fragment's arguments, and
        // reusing it would overwrite that fragment's type.
        bundle = new Bundle();
        bundle.putString("type", "department_other");
        bundle.putSerializable("department_list", departments);
        otherFragment = DepartmentFragment.newInstance();
        otherFragment.setArguments(bundle);
        fragments.add(otherFragment);

        String[] titles = new String[]{"普通类型", "其他"};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With two pages and a limit of 2, both fragments stay alive while switching tabs.
        pager.setOffscreenPageLimit(2);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setViewPager(pager);
    }
}
