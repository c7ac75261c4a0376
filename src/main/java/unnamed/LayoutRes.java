package unnamed;

import com.melrilin.punch.app.R;

/**
 * The layouts of the TMS splash.
 */
public class LayoutRes {
    public static final int tms_splash_nativeadlayout = R.layout.tms_splash_nativeadlayout;
    public static final int tms_splash_view = R.layout.tms_splash_view;
}
