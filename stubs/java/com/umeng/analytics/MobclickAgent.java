// Stand-in for the Umeng analytics SDK: page sessions are only logged, nothing leaves the device.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "session start: " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session end: " + context.getClass().getName());
    }
}
