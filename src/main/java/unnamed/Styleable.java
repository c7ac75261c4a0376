package unnamed;

import com.melrilin.punch.app.R;

/**
 * The attribute sets of the app's custom views.
 */
public class Styleable {
    public static final int[] BitmapScrollPicker = R.styleable.BitmapScrollPicker;
}
