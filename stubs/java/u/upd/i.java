// Stand-in for the text helper of the Umeng update SDK: d says whether a text is empty.
package u.upd;

public class i {

    public static boolean d(String text) {
        return text == null || text.length() == 0;
    }
}
