/*
 * Color resource ids kept as int constants.
 */
package unnamed;

public final class ColorRes {

    public static final int cardview_dark_background = 0x7f06003c;

    public static final int cardview_light_background = 0x7f06003d;

    public static final int cardview_shadow_end_color = 0x7f06003e;

    public static final int cardview_shadow_start_color = 0x7f06003f;

    /**
     * Assigned in a static block, so it is not a compile-time constant: callers read it at run
     * time, and it cannot be a switch case label.
     */
    public static final int dark_blue;
    static {
        dark_blue = 0x7f060056;
    }
}
