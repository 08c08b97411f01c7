// Stand-in for the resource lookup of the Umeng update SDK: finds ids by name in the app's resources.
package u.upd;

import android.content.Context;

public class c {

    private Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    /** id */
    public int a(String name) {
        return find(name, "id");
    }

    /** layout */
    public int c(String name) {
        return find(name, "layout");
    }

    /** string */
    public int d(String name) {
        return find(name, "string");
    }

    private int find(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
