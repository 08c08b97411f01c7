/*
 * Collects cancel reasons for one booking and asks BookOperator to cancel it. Six reason choices
 * fill a grid, and a free-text field can add more; commit joins them into one string. On success
 * the screen returns RESULT_OK, raises MainApplication.needRefreshMyOrder and closes. On failure
 * it only shows the message.
 */
package cn.bratania.dentist.patient.ui.myorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import cn.bratania.dentist.patient.MainApplication;
import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.adapter.CancelCaseAdapter;
import cn.bratania.dentist.patient.bean.CancelCase;
import cn.bratania.dentist.patient.constant.CancelReasons;
import cn.bratania.dentist.patient.presenter.BookOperator;
import cn.bratania.dentist.patient.ui.BaseActivity;
import cn.bratania.dentist.patient.view.SuccessCallback;

public class MyOrderCancelDialog extends BaseActivity implements View.OnClickListener, SuccessCallback {
    private EditText mMoreEdit;

    private CancelCaseAdapter mAdapter;
    private BookOperator mPresenter;
    private int mBookid;

    private GridView gridView;
    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.dialog_order_cancel;
    }

    @Override
    protected void initView() {
        // Falls back to 0 when the caller passes no booking id.
        mBookid = getIntent().getIntExtra("myorder_bookid", 0);
        mPresenter = new BookOperator(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        mMoreEdit = (EditText) findViewById(R.id.order_other_more_edt);
        mAdapter = new CancelCaseAdapter(this);
        gridView = (GridView) findViewById(R.id.symtom_gv);
        // Reads indices 0 to 5, so CancelReasons.cancelReasons needs at least six entries.
        for (int i = 0; i < 6; i++) {
            mAdapter.addCancelCase(new CancelCase(i, CancelReasons.cancelReasons[i]));
        }
        gridView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commit) {
            String checkedNames = mAdapter.getCheckedNames();
            String more = mMoreEdit.getText().toString();
            // For example, checked "A" with text "B" gives "A,B", and text alone gives "B". With
            // neither, an empty string is still sent. The text is not trimmed.
            if (!TextUtils.isEmpty(checkedNames)) {
                if (!TextUtils.isEmpty(more)) checkedNames += "," + more;
            } else if (!TextUtils.isEmpty(more)) {
                checkedNames = more;
            } else {
                checkedNames = "";
            }
            mPresenter.cancelBook(((int) UserSession.getInstance().getUserId()), mBookid, checkedNames);
        } else if (id == R.id.back) {
            finish();
        } else if (id == R.id.phone_to_denist) {
            UserSession.dialPhone(this, phone);
        }
    }

    @Override
    public void onSuccess() {
        showToast("取消成功！");
        // MyOrderDetailActivity opens this screen with request code 3. On RESULT_OK it marks the
        // booking cancelled.
        setResult(RESULT_OK, new Intent());
        MainApplication.needRefreshMyOrder = true;
        finish();
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }
}
