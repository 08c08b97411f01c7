// Stand-in for xUtils' LogUtils: debug and error logging under one tag.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String content) {
        Log.d(TAG, String.valueOf(content));
    }

    public static void d(String content, Throwable tr) {
        Log.d(TAG, String.valueOf(content), tr);
    }

    public static void e(String content, Throwable tr) {
        Log.e(TAG, String.valueOf(content), tr);
    }
}
