/*
 * Integer identifier constants. The last two are assigned in the static block, so they are not
 * compile-time constants and callers read them at run time instead of inlining them.
 */
package unnamed;

public final class ConfigIds {
    public static final int abc_action_bar_embed_tabs = 2131034114;
    public static final int abc_allow_stacked_button_bar = 2131034115;
    public static final int abc_config_actionMenuItemAllCaps = 2131034116;
    public static final int RELEASE_DISK_CACHE;
    public static final int USE_MD5_CHECK;

    static {
        RELEASE_DISK_CACHE = 2131034112;
        USE_MD5_CHECK = 2131034113;
    }
}
