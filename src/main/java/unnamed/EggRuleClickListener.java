package unnamed;

import android.view.View;

import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggRuleDialog;

/**
 * The egg list's rule icon opens the rules (BreakEggsActivity's RuleClickListener; that name is
 * the turntable binding's click forwarder).
 */
public class EggRuleClickListener implements View.OnClickListener {
    public final BreakEggsActivity activity;

    public EggRuleClickListener(BreakEggsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new BreakEggRuleDialog(activity).show();
    }
}
