/*
 * Hosts the two tab fragments, orders and my account, under a radio-group tab bar. initView shows
 * the order fragment first and starts an update check that also runs off Wi-Fi. Tab changes go
 * through switchContent, which hides the current fragment and adds or shows the next one. Back
 * presses use a two-press exit window, and some activity results are forwarded to the order
 * fragment.
 */
package cn.bratania.dentist.patient.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.fragment.MyAccountFragment;
import cn.bratania.dentist.patient.fragment.OrderFragment;

import com.umeng.update.UmengUpdateAgent;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	private Fragment myAccountFragment;
	private Fragment orderFragment;
	Fragment mCurFragment;
	private FragmentManager fm;

	/**
	 * Static, so the exit window is shared by every instance; a Timer thread clears it 2000 ms
	 * after the first press.
	 */
	static Boolean isExit = false;

	private void exitBy2Click() {
		if (isExit == false) {
			isExit = true;
			showToast("再按一次退出程序");
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
				}
			}, 2000);
		} else {
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_main;
	}

	@Override
	protected void initView() {
		RadioGroup tabbar = (RadioGroup) findViewById(R.id.main_tabbar);
		tabbar.setOnCheckedChangeListener(this);
		myAccountFragment = MyAccountFragment.getInstance();
		orderFragment = OrderFragment.getInstance();
		fm = getSupportFragmentManager();
		switchContent(null, orderFragment);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}

		// super is never called, so no key reaches the default Activity handling; back exits only
		// through exitBy2Click.
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1:
			case 2:
			case 5:
                // Only request codes 1, 2 and 5 reach the order fragment; other results are
                // dropped.
                orderFragment.onActivityResult(requestCode, resultCode, data);
				break;
			default:
				break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {

			case R.id.tab_myaccount:
				switchContent(mCurFragment, myAccountFragment);
				break;

			default:
				switchContent(mCurFragment, orderFragment);
				break;
		}

	}

	public void switchContent(Fragment from, Fragment to) {
		FragmentTransaction transaction = fm.beginTransaction();
		// A null source means first display: the fragment is added with nothing to hide.
		if (from == null) {
			mCurFragment = to;
			transaction.add(R.id.main_fragment, to).commit();
		} else if (mCurFragment != to) {
			mCurFragment = to;
			if (!to.isAdded()) { // 先判断是否被add过
				transaction.hide(from).add(R.id.main_fragment, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}
		}
	}
}
