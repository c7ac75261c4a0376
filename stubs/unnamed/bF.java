// Stand-in for the privacy module's string decoder, whose strings are hidden: it decodes nothing
// and hands its argument back.
package unnamed;

public class bF {
    public static String a(String s) {
        return s;
    }
}
