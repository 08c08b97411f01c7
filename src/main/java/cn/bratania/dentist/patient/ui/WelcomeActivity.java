/*
 * Shows the welcome layout for one second, then opens MainActivity and closes itself.
 */
package cn.bratania.dentist.patient.ui;

import android.content.Intent;
import android.os.Handler;

import cn.bratania.dentist.patient.R;

public class WelcomeActivity extends BaseActivity {
	/**
	 * Static, so it outlives any single instance; onDestroy clears its queue so no stale start
	 * fires.
	 */
	private static Handler mHandler = new Handler();

	@Override
	protected int getLayout() {
		return R.layout.activity_welcome;
	}

	@Override
	protected void initView() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
				WelcomeActivity.this.finish();
			}
		}, 1000);

	}

	/**
	 * Back or a rotation within the first second drops the pending start.
	 */
	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
