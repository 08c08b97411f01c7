/*
 * Settings screen with entries for feedback, the service agreement, about us and logout. The
 * logout entry is shown only while a user is logged in. The check repeats on each onResume, so it
 * reflects logins or logouts made on other screens. Logging out needs confirmation in a dialog.
 */
package cn.bratania.dentist.patient.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;

public class SetActivity extends BaseActivity implements View.OnClickListener {
    private View loginOutView;

    private void initUi() {
        // Runs from onResume, which comes after initView, so loginOutView is already set.
        if (UserSession.getInstance().isLoggedIn()) {
            loginOutView.setVisibility(View.VISIBLE);
        } else {
            loginOutView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        initUi();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        setActionBarTitle("设置");
        showBackBtn();
        loginOutView = findViewById(R.id.login_out);
        loginOutView.setOnClickListener(this);
        findViewById(R.id.service_agree).setOnClickListener(this);
        findViewById(R.id.about_us).setOnClickListener(this);
        findViewById(R.id.fb_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_btn:
                startActivity(new Intent(this, FbActivity.class));
                break;
            case R.id.service_agree:
                // The agreement is a page bundled in the app's assets and opened in the app's web
                // view.
                UserSession.openWebView(this, "file:///android_asset/webs/agree.html");
                break;
            case R.id.about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.login_out:
                new AlertDialog.Builder(this)
                        .setTitle("确定退出帐号？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() { //设置确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming logs out and closes settings; the cancel button has
                                // no listener and only dismisses the dialog.
                                UserSession.getInstance().logout();
                                finish();
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
        }
    }

}
