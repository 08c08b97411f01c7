// Stand-in for the Umeng update SDK: there is no update server, so a check only logs its settings.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        Log.d("UmengUpdateAgent", "update check for " + context.getPackageName()
                + (updateOnlyWifi ? " (wifi only)" : "") + ": no update server, nothing to do");
    }
}
