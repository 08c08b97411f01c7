// Stand-in for the log helper of the Umeng analytics SDK.
package u.aly;

import android.util.Log;

public class cd {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
