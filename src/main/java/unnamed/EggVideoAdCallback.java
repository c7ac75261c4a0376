package unnamed;

import com.melrilin.punch.app.acts.breakegg.activity.BreakEggActivity;

/**
 * The video offered with every fourth egg (BreakEggActivity's VideoAdCallback; the name is taken
 * by the task tab's sign-in video): it only plays, the egg's award follows the smash as usual.
 */
public class EggVideoAdCallback extends RewardVideoHelper.VideoListener {
    public final BreakEggActivity activity;

    public EggVideoAdCallback(BreakEggActivity activity) {
        this.activity = activity;
    }
}
