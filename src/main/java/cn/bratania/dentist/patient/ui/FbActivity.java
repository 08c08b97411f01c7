/*
 * Shows a feedback conversation with the developers through the Umeng feedback agent and lets the
 * user post new replies. initView builds the agent, sends the logged-in user's profile at most
 * once a day, takes the default conversation, then binds the reply list and the send button. Each
 * send adds the text to that conversation and calls sync, whose callbacks reload the adapter from
 * the conversation's full reply list. Any exception during setup prints the stack trace and closes
 * the screen.
 */
package cn.bratania.dentist.patient.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import cn.bratania.dentist.patient.R;
import cn.bratania.dentist.patient.UserSession;
import cn.bratania.dentist.patient.adapter.ReplyAdapter;
import cn.bratania.dentist.patient.bean.thor.ThorUser;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FbActivity extends BaseActivity {
	private FeedbackAgent agent;// 反馈实例
	EditText userReplyContentEdit;// 用户输入框
	ReplyAdapter adapter;// 列表适配器
	Conversation defaultConversation;// 默认会话
	private ListView replyListView;

	/**
	 * Sends the logged-in user's profile to the feedback agent as remark fields. It runs only if
	 * the last update was more than one day ago (24*60*60*1000 = 86,400,000 ms) and a user is
	 * logged in.
	 */
	private void initUserInfo() {
		long lastUpdatedTime = agent.getUserInfoLastUpdateAt();
		// 与上次更新的时间间隔 1day
		long interval = 1000*60*60*24;
		if((System.currentTimeMillis() - lastUpdatedTime) > interval)
		{
			if(UserSession.getInstance().isLoggedIn()){
				ThorUser user = UserSession.getInstance().getUser();
				UserInfo info = new UserInfo();
				// A gender value of 1 maps to male; any other value, such as 0 or 2, maps to
				// female.
				info.setGender(user.gender.intValue() == 1 ? "男" : "女");
				Map<String, String> contact = new HashMap<String, String>();
				contact.put("nickname", user.nickname);
				contact.put("photo",user.photo);
				contact.put("telephone",user.telephone);
				contact.put("username",user.username);
				// The numeric id is turned into text because the remark map holds only strings.
				contact.put("uid", String.valueOf(user.userid));
				info.setRemark(contact);
				agent.setUserInfo(info);
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_fb;
	}

	@Override
	protected void initView() {
		showBackBtn();
		setActionBarTitle("投诉与建议");
		try {
			agent = new FeedbackAgent(this);
			initUserInfo();
			// initUserInfo runs before the conversation is fetched, and both defaultConversation
			// and adapter must be set before sync runs, because its callbacks use them.
			defaultConversation = agent.getDefaultConversation();

			replyListView = (ListView) findViewById(R.id.umeng_fb_reply_list);
			adapter = new ReplyAdapter(this);
			replyListView.setAdapter(adapter);
			sync();
			// 用户输入框事件等处理
			userReplyContentEdit = (EditText) findViewById(R.id.fb_content_edt);
			findViewById(R.id.fb_send).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							String userReplyContent = userReplyContentEdit
									.getEditableText().toString().trim();
							// Input made only of whitespace trims to empty and is ignored, so
							// nothing is sent and the box keeps its text.
							if (!TextUtils.isEmpty(userReplyContent)) {
								userReplyContentEdit.getEditableText().clear();
								defaultConversation
										.addUserReply(userReplyContent);
								sync();
								InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								if (inputmanger != null) {
									inputmanger.hideSoftInputFromWindow(
											userReplyContentEdit
													.getWindowToken(), 0);
								}
							}
						}
					});

		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * 同步反馈会话
	 */
	void sync() {
		// Both callbacks ignore the list they receive and reload the whole list from the
		// conversation, so the view shows older replies as well as new ones.
		defaultConversation.sync(new Conversation.SyncListener() {
			@Override
			public void onReceiveDevReply(List<DevReply> replyList) {
				// 通过defaultConversation.getReplyList()来获取当前的回复列表
				adapter.setReplies(defaultConversation.getReplyList());
			}

			@Override
			public void onSendUserReply(List<Reply> replyList) {
				// 通过defaultConversation.getReplyList()来获取当前的回复列表
				adapter.setReplies(defaultConversation.getReplyList());

			}
		});
	}
}
