// Stand-in for the privacy module's second string decoder, whose strings are hidden: it decodes
// nothing and hands its argument back.
package unnamed;

public class StringDecoder2 {
    public static String decode(String s) {
        return s;
    }
}
