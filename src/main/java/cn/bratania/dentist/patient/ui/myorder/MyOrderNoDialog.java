/*
 * Shows a notice chosen by the "order_cancel_change" extra, with the number passed as "phone", and
 * dials that number on request. MyOrderDetailActivity opens it when canChange is false, passing 1
 * for cancel and 2 for change.
 */
package cn.bratania.dentist.patient.ui.myorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.ui.BaseActivity;

public class MyOrderNoDialog extends BaseActivity implements View.OnClickListener {

    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.dialog_order_no;
    }

    /**
     * order_cancel_change 1:cancel, otherwise change
     */
    @Override
    protected void initView() {
        Intent data = getIntent();
        // A missing extra defaults to 1 and shows the cancel text. Any other value shows the
        // change text.
        int cancelOrChange = data.getIntExtra("order_cancel_change", 1);
        // Kept in a field because onClick dials the same number.
        phone = data.getStringExtra("phone");
        ((TextView) findViewById(R.id.phone_number)).setText(phone);
        findViewById(R.id.phone_to_denist).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        if (cancelOrChange == 1)
            ((TextView) findViewById(R.id.case_tip)).setText(R.string.dialog_cancel_order_no);
        else ((TextView) findViewById(R.id.case_tip)).setText(R.string.dialog_change_order_no);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.phone_to_denist) {
            UserSession.dialPhone(this, phone);
        }
    }

}
