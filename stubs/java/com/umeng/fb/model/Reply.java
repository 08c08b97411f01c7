// Stand-in for the Umeng feedback SDK: one reply of a feedback conversation.
package com.umeng.fb.model;

import java.util.Date;

public class Reply {

    static final String STATUS_NOT_SENT = "not_sent";
    static final String STATUS_SENT = "sent";

    String content;
    Date datetime;
    String status;

    Reply(String content, Date datetime, String status) {
        this.content = content;
        this.datetime = datetime;
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public Date getDatetime() {
        return datetime;
    }
}
