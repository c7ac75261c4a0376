package unnamed;

import com.melrilin.punch.app.R;

/**
 * The break-egg pages' view ids, under the names the pages use.
 */
public class EggViewIds {
    public static final int left_egg_view = R.id.left_egg_view;
    public static final int middle_egg_view = R.id.middle_egg_view;
    public static final int right_egg_view = R.id.right_egg_view;
    public static final int break_egg_rule_iv = R.id.break_egg_rule_iv;
    public static final int empty_tip_tv = R.id.empty_tip_tv;
    public static final int left_times_tv = R.id.left_times_tv;
}
