/*
 * Forwards a click on a view of the turntable rule dialog to its viewClick along with that view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableActivityRuleDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableActivityRuleDialog_ViewBinding;

public class RuleCancelClickListener extends DebouncingOnClickListener {
    public final TurntableActivityRuleDialog_ViewBinding binding;
    public final TurntableActivityRuleDialog target;

    public RuleCancelClickListener(TurntableActivityRuleDialog_ViewBinding binding, TurntableActivityRuleDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
