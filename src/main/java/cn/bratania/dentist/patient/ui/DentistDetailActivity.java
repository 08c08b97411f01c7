/*
 * Shows a dentist's header details and three tabbed fragments: introduction, appointment times and
 * comments. The data comes from the "denist" and "clinic" serializable extras. The activity's
 * whole extras bundle is passed as arguments to every fragment. The navigate button opens a web
 * map page built from the clinic's coordinates, name and address.
 */
package cn.bratania.dentist.patient.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.adapter.TabPagerAdapter;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.Clinic;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.fragment.DentistCommentFragment;
import cn.bratania.dentist.patient.fragment.DentistInfoFragment;
import cn.bratania.dentist.patient.fragment.DentistOrderDateFragment;
import cn.bratania.dentist.patient.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生详情
 */
public class DentistDetailActivity extends BaseActivity implements View.OnClickListener {

    private List<Fragment> fragments;
    private String[] titles;
    private Dentist mDentist;

    @Override
    protected int getLayout() {
        return R.layout.activity_denist_detail;
    }

    @Override
    protected void initView() {
        mDentist = (Dentist) getIntent().getSerializableExtra("denist");
        Clinic clinic = (Clinic) getIntent().getSerializableExtra("clinic");
        // The clinic extra is used only when the dentist has none; initDentistInfo and onClick
        // dereference mDentist.clinic, so one of the two must be present.
        if (mDentist.clinic == null) {
            mDentist.clinic = clinic;
        }
        showBackBtn();
        setActionBarTitle(mDentist.realname);
        findViewById(R.id.dentist_navigate).setOnClickListener(this);
        initDentistInfo();
        Fragment fragment;
        // The same Bundle object is given to all three fragments, so each reads the dentist and
        // clinic under the same keys as this activity.
        Bundle bundle = getIntent().getExtras();
        fragments = new ArrayList<>();
        fragment = DentistInfoFragment.newInstance();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        fragment = DentistOrderDateFragment.newInstance();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        fragment = DentistCommentFragment.newInstance();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        titles = new String[]{"医生介绍", "预约时间", "患者评价"};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With three pages and a limit of 3, every page stays alive while swiping.
        pager.setOffscreenPageLimit(3);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setViewPager(pager);
        // Opens on index 1, the appointment-time tab, rather than the introduction.
        pager.setCurrentItem(1);
    }

    private void initDentistInfo() {
        ((TextView) findViewById(R.id.dentist_name)).setText(mDentist.realname);
        ((TextView) findViewById(R.id.dentist_zhicheng)).setText(mDentist.jobtitle);
        ((TextView) findViewById(R.id.clinic_address)).setText(mDentist.clinic.address);
        ((TextView) findViewById(R.id.clinic_name)).setText(mDentist.clinic.clinicname);
        UserSession.displayHeadImage((ImageView) findViewById(R.id.dentist_head_img), mDentist.photo);
        TextView tag1 = (TextView) findViewById(R.id.tag1);
        TextView tag2 = (TextView) findViewById(R.id.tag2);
        TextView tag3 = (TextView) findViewById(R.id.tag3);
        // Null or empty tags give an empty array, which hides all three views. "a,b" gives two
        // tags, so tag3 is hidden and tag1 and tag2 are bound; String.split drops trailing empty
        // parts, so "a,b," also gives two.
        String[] tags = TextUtils.isEmpty(mDentist.tags) ? new String[]{} : mDentist.tags.split(",");
        if (tags.length < 3) {
            tag3.setVisibility(View.GONE);
        } else {
            UserSession.bindDentistTag(tags[2], tag3);
        }
        if (tags.length < 2) {
            tag2.setVisibility(View.GONE);
        } else {
            UserSession.bindDentistTag(tags[1], tag2);
        }
        // A length of zero is the only case caught here, since an array length is never negative.
        if (tags.length <= 0) {
            tag1.setVisibility(View.GONE);
        } else {
            UserSession.bindDentistTag(tags[0], tag1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dentist_navigate:
                double longitude = mDentist.clinic.lon;
                double latitude = mDentist.clinic.lat;
                String name = mDentist.clinic.clinicname;
                String address = mDentist.clinic.address;
                // Coordinates go through String.valueOf. Name and address are URI-encoded, so
                // spaces, '&', '#' and non-ASCII text stay inside their query values.
                UserSession.openWebView(this, String.format("http://m.clinic-portal.example/index.html?longitude=%s&latitude=%s&name=%s&address=%s#/map", String.valueOf(longitude), String.valueOf(latitude), Uri.encode(name), Uri.encode(address)));
                break;
        }
    }
}
