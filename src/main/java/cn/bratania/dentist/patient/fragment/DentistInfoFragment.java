/*
 * Profile tab of a dentist's page: initView copies the speciality, education, description and job
 * title from the "denist" argument into text views.
 */
package cn.bratania.dentist.patient.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.bean.Dentist;

public final class DentistInfoFragment extends BaseFragment {
    public static Fragment newInstance() {
        return new DentistInfoFragment();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_dentist_detail_info;
    }

    @Override
    protected final void initView(View rootView) {
        Dentist dentist = (Dentist) getArguments().getSerializable("denist");
        TextView tv = (TextView) rootView.findViewById(R.id.goodat_tv);
        tv.setText(dentist.speciality);
        String edu = dentist.education;
        // An empty or null education leaves the layout's own text in place. Otherwise each '|'
        // becomes a line break, so "A|B" shows on two lines.
        if (!TextUtils.isEmpty(edu)) {
            tv = (TextView) rootView.findViewById(R.id.edu_tv);
            tv.setText(edu.replace("|", "\n"));
        }
        tv = (TextView) rootView.findViewById(R.id.dentist_des);
        tv.setText(dentist.otherdesc);
        tv = (TextView) rootView.findViewById(R.id.zhichen_tv);
        tv.setText(dentist.jobtitle);
    }
}
