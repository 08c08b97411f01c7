// Stand-in for the Umeng feedback SDK: keeps the user profile and the default conversation
// in the app's "feedback" SharedPreferences.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONObject;

public class FeedbackAgent {

    private SharedPreferences prefs;
    private Conversation defaultConversation;

    public FeedbackAgent(Context context) {
        this.prefs = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        if (defaultConversation == null) {
            defaultConversation = new Conversation(prefs);
        }
        return defaultConversation;
    }

    public long getUserInfoLastUpdateAt() {
        return prefs.getLong("user_info_last_update_at", 0);
    }

    public void setUserInfo(UserInfo info) {
        prefs.edit()
                .putString("user_gender", info.getGender())
                .putString("user_remark", new JSONObject(info.getRemark()).toString())
                .putLong("user_info_last_update_at", System.currentTimeMillis())
                .commit();
    }
}
