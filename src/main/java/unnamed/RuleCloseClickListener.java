/*
 * Connects one view of the break-egg rule dialog to the dialog's handler through ButterKnife's
 * debouncing base, holding both the binding and the dialog it was built with.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggRuleDialog;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggRuleDialog_ViewBinding;

/**
 * Forwards a click on the bound view to BreakEggRuleDialog.viewClick.
 */
public class RuleCloseClickListener extends DebouncingOnClickListener {
    public final BreakEggRuleDialog_ViewBinding binding;
    public final BreakEggRuleDialog target;

    public RuleCloseClickListener(BreakEggRuleDialog_ViewBinding binding, BreakEggRuleDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
