/*
 * Holds fourteen string constants, each computed once when the class loads by passing a literal to
 * bF.a, and builds a URL from one of them.
 */
package unnamed;

import android.content.Context;

public class UrlConstants {

    public static final String constant01 = bF.a("");
    public static final String constant02 = bF.a("");
    public static final String constant03 = bF.a("");
    public static final String constant04 = bF.a("");
    public static final String constant05 = bF.a("");
    public static final String constant06 = bF.a("");
    public static final String constant07 = bF.a("");
    public static final String constant08 = bF.a("");
    public static final String constant09 = bF.a("");
    public static final String constant10 = bF.a("");
    public static final String constant11 = bF.a("");
    public static final String constant12 = bF.a("");
    public static final String constant13 = bF.a("");
    public static final String constant14 = bF.a("");

    public static String buildUrl(Context context) {
        // constant10 serves as the String.format pattern with the app's package name as its
        // argument. Its format specifiers decide where the name appears, and a malformed pattern
        // throws IllegalFormatException.
        return String.format(constant10, context.getPackageName());
    }
}
