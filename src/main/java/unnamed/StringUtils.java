package unnamed;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * True when the text matches the regular expression; false for a null text or pattern.
     */
    public static boolean matches(String text, String regex) {
        return text != null && regex != null && text.matches(regex);
    }
}
