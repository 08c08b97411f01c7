/*
 * Base for the app's screens. onCreate sets the layout from getLayout, builds the progress dialog
 * and a shared non-cancelable tip-dialog builder, then calls initView. That order lets subclasses
 * find views and use the dialog helpers inside initView. The class also reports pause and resume
 * to the analytics agent and plays slide animations on startActivity and finish. It hides the soft
 * keyboard on any touch-down. The header helpers look up head_ly, head_title and head_back and do
 * nothing when the layout lacks them.
 */
package cn.bratania.dentist.patient.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.widget.CustomProgressBarDialog;

import com.umeng.analytics.MobclickAgent;

/**
 * @see android.support.v4.app.FragmentActivity
 */
public abstract class BaseActivity extends FragmentActivity {

    private AlertDialog.Builder mTipDialog;
    private CustomProgressBarDialog dialog;

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        dialog = new CustomProgressBarDialog(this);
        //Create the tip Dialog
        mTipDialog = new AlertDialog.Builder(this);
        // Every dialog built from this shared builder inherits this setting, so the back key
        // cannot cancel it and it closes only through its buttons.
        mTipDialog.setCancelable(false);
        // Must come last: initView relies on the content view and both dialog objects already
        // existing.
        initView();
    }

    protected abstract void initView();

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired with the lifecycle, so every subclass is
        // tracked without adding its own calls.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void hideActionBar() {
        // Subclasses whose layout has no head_ly view are left unchanged.
        View view = findViewById(R.id.head_ly);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    protected void setActionBarTitle(int resId) {
        TextView mTitle = (TextView) findViewById(R.id.head_title);
        if (mTitle != null) mTitle.setText(resId);
    }

    protected void setActionBarTitle(String title) {
        TextView mTitle = (TextView) findViewById(R.id.head_title);
        if (mTitle != null) mTitle.setText(title);
    }

    protected void showBackBtn() {
        View mBack = findViewById(R.id.head_back);
        if (mBack != null) {
            mBack.setVisibility(View.VISIBLE);
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the overridden finish, so the closing slide animation also
                    // plays here.
                    finish();
                }
            });
        }
    }


    /**
     * The builder is reused, so the negative button a two-button dialog set is cleared here.
     */
    protected void showTipDialog(String title, String btnStr) {
        mTipDialog.setTitle(title).setPositiveButton(btnStr, null).setNegativeButton(null, null).show();
    }

    protected void showTipDialog(String title, String btn1Str, DialogInterface.OnClickListener btn1ClickListener,
                                 String btn2Str, DialogInterface.OnClickListener btn2ClickListener) {
        // Each call overwrites the title and both buttons on the shared builder before show
        // creates a new dialog, so only the latest call's settings apply.
        mTipDialog.setTitle(title).setPositiveButton(btn1Str, btn1ClickListener).setNegativeButton(btn2Str, btn2ClickListener).show();
    }

    protected void showLoading(String msg) {
        dialog.setLoadTip(msg);
        dialog.show();
    }

    protected void hideLoading() {
        dialog.dismiss();
    }

    protected void showToast(String msg) {
        // Null or empty messages fall back to a generic error text, so callers can pass error
        // strings unchecked.
        if (TextUtils.isEmpty(msg)) {
            msg = "未知错误";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit animation replaces the default one. It uses the
        // reverse pair of the animations used in startActivity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down with a focused view, the keyboard is hidden first; the event still
        // reaches the views because super is always called.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//按下事件
            if (getCurrentFocus() != null) {
                //关闭软键盘
                CloseSoftInput(getCurrentFocus());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 关闭软键盘
     *
     * @param v
     */
    protected void CloseSoftInput(View v) {
        // Skips views not attached to a window; the token passed on is read from getCurrentFocus,
        // which is the view the caller passes in.
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
