// Stand-in for the text helper of the Umeng analytics SDK: c says whether a text is empty.
package u.aly;

public class ch {

    public static boolean c(String text) {
        return text == null || text.length() == 0;
    }
}
