// Stand-in for the Umeng feedback SDK: a feedback conversation kept on the device in SharedPreferences.
// There is no feedback server, so sync marks the user's new replies as sent and hands them on.
package com.umeng.fb.model;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Conversation {

    public interface SyncListener {
        void onReceiveDevReply(List<DevReply> replyList);

        void onSendUserReply(List<Reply> replyList);
    }

    private static final String KEY = "conversation";

    private SharedPreferences prefs;
    private List<Reply> replies = new ArrayList<Reply>();

    public Conversation(SharedPreferences prefs) {
        this.prefs = prefs;
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                replies.add(new Reply(o.getString("content"), new Date(o.getLong("datetime")),
                        o.getString("status")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        replies.add(new Reply(content, new Date(), Reply.STATUS_NOT_SENT));
        save();
    }

    public void sync(SyncListener listener) {
        List<Reply> sent = new ArrayList<Reply>();
        for (Reply reply : replies) {
            if (Reply.STATUS_NOT_SENT.equals(reply.status)) {
                reply.status = Reply.STATUS_SENT;
                sent.add(reply);
            }
        }
        save();
        // Always hands on an empty developer-reply list, because nothing is fetched here; the
        // Umeng SDK fills this list with replies it downloads from its feedback server.
        listener.onReceiveDevReply(new ArrayList<DevReply>());
        listener.onSendUserReply(sent);
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                JSONObject o = new JSONObject();
                o.put("content", reply.content);
                o.put("datetime", reply.datetime.getTime());
                o.put("status", reply.status);
                array.put(o);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs.edit().putString(KEY, array.toString()).commit();
    }
}
