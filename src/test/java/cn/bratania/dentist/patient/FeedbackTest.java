/*
 * Goes from the account tab through settings to the feedback screen. It checks that a blank
 * message is not sent, and that a real one is listed and clears the input. It then logs in and
 * reopens the screen twice with the same intent. The first reopening must stamp when the user's
 * profile was sent, and the second must keep that stamp.
 */
package cn.bratania.dentist.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bratania.dentist.patient.ui.FbActivity;
import cn.bratania.dentist.patient.ui.MainActivity;
import cn.bratania.dentist.patient.ui.SetActivity;

import com.umeng.fb.FeedbackAgent;

import org.junit.Test;

public class FeedbackTest extends AppTest {

	@Test
	public void emptyTextSendsNothingAndATextIsListed() throws Exception {
		MainActivity main = launch();
		main.findViewById(R.id.tab_myaccount).performClick();
		// idle lets the tab switch settle before the settings button is looked up.
		idle();
		main.findViewById(R.id.set_btn).performClick();
		SetActivity set = next(main, SetActivity.class);
		set.findViewById(R.id.fb_btn).performClick();
		FbActivity fb = next(set, FbActivity.class);
		// Before login the agent's profile-update time is zero.
		assertEquals(0, new FeedbackAgent(fb).getUserInfoLastUpdateAt());
		ListView list = (ListView) fb.findViewById(R.id.umeng_fb_reply_list);

		((EditText) fb.findViewById(R.id.fb_content_edt)).setText("   ");
		fb.findViewById(R.id.fb_send).performClick();
		idle();
		assertEquals(0, list.getAdapter().getCount());

		((EditText) fb.findViewById(R.id.fb_content_edt)).setText("预约后能否改时间？");
		fb.findViewById(R.id.fb_send).performClick();
		idle();
		assertEquals(1, list.getAdapter().getCount());
		TextView content = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.umeng_fb_reply_content);
		assertEquals("预约后能否改时间？", content.getText().toString());
		assertEquals("", ((EditText) fb.findViewById(R.id.fb_content_edt)).getText().toString());

		// a logged-in user's profile goes along, once a day
		OrderScreens.loginAs(10001, "13800138000");
		long sent = new FeedbackAgent(start(FbActivity.class, fb.getIntent())).getUserInfoLastUpdateAt();
		assertTrue(sent > 0);
		assertEquals(sent, new FeedbackAgent(start(FbActivity.class, fb.getIntent())).getUserInfoLastUpdateAt());
	}
}
