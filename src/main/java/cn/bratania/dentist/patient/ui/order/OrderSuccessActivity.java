/*
 * Confirms a finished booking by showing the Dentist and the date text that OrderDentistActivity
 * passes in the Intent. The my-orders button and the back key do the same thing: they set
 * MainApplication.willTOMyorder, then open the main screen and then the orders list.
 */
package cn.bratania.dentist.patient.ui.order;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.MainApplication;
import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.ui.BaseActivity;

public class OrderSuccessActivity extends BaseActivity implements
        View.OnClickListener {
    private Dentist mDenist;

    /**
     * Needs mDenist from the Intent; initView sets it before calling this.
     */
    private void initDenistInfo() {
        TextView dentistName = ((TextView) findViewById(R.id.dentist_name));
        dentistName.setText(mDenist.realname);
        TextView dentistZhicheng = ((TextView) findViewById(R.id.dentist_zhicheng));
        dentistZhicheng.setText(mDenist.jobtitle);
        TextView clinic_address = (TextView) findViewById(R.id.clinic_address);
        clinic_address.setText(mDenist.clinic.address);
        TextView clinicName = (TextView) findViewById(R.id.clinic_name);
        clinicName.setText(mDenist.clinic.clinicname);
        TextView phoneNumber = (TextView) findViewById(R.id.phone_number);
        phoneNumber.setText(mDenist.telphone);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_success;
    }

    @Override
    protected void initView() {
        showBackBtn();
        setActionBarTitle("预约成功");
        mDenist = (Dentist) getIntent().getSerializableExtra("denist");
        // The date comes in as text already formatted by the booking screen and is shown as it is.
        String dateInfo = getIntent().getStringExtra("denist_select_date");
        ((TextView) findViewById(R.id.date_text)).setText(dateInfo);
        findViewById(R.id.to_myorder).setOnClickListener(this);
        initDenistInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_myorder:
                // Like the back key: sets willTOMyorder and opens the orders list over the main screen.
                MainApplication.willTOMyorder = true;
                UserSession.openMainActivity(this);
                UserSession.openMyOrdersActivity(this);
                break;

            default:
                break;
        }
    }

    /**
     * Every key returns false, which reports it as not handled here; for back, the main and orders
     * screens are opened first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainApplication.willTOMyorder = true;
            UserSession.openMainActivity(this);
            UserSession.openMyOrdersActivity(this);
        }
        return false;
    }
}
