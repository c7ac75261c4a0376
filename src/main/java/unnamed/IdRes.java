package unnamed;

import com.melrilin.punch.app.R;

/**
 * The views of the TMS splash.
 */
public class IdRes {
    public static final int layout_ad = R.id.layout_ad;
    public static final int textView_time = R.id.textView_time;
    public static final int textView_skip = R.id.textView_skip;
}
