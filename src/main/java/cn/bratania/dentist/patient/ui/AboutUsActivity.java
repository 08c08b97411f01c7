/*
 * Shows the about-us layout with a back button and a fixed title, set up in initView after
 * BaseActivity.onCreate has applied the layout.
 */
package cn.bratania.dentist.patient.ui;

import cn.bratania.dentist.patient.R;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        showBackBtn();
        setActionBarTitle("关于我们");
    }
}
