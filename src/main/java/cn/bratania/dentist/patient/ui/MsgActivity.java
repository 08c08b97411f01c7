/*
 * Shows the messages screen with a back button and its title.
 */
package cn.bratania.dentist.patient.ui;

import cn.bratania.dentist.patient.R;

public class MsgActivity extends BaseActivity {

	@Override
	protected int getLayout() {
		return R.layout.activity_msg;
	}

	@Override
	protected void initView() {
		showBackBtn();
		setActionBarTitle("我的消息");
	}
	
}
