// Stand-in for the Umeng feedback SDK: a reply from the developer side of a conversation.
package com.umeng.fb.model;

import java.util.Date;

public class DevReply extends Reply {

    DevReply(String content, Date datetime) {
        super(content, datetime, STATUS_SENT);
    }
}
