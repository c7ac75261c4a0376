/*
 * Debounced through Butter Knife's base class, so a rapid second tap on the guide's cancel view is
 * ignored. The accepted click reaches the guide dialog's viewClick with the view, which lets the
 * dialog identify the button.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggGuideDialog;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggGuideDialog_ViewBinding;

/**
 * Forwards a click on the bound view to BreakEggGuideDialog.viewClick.
 */
public class GuideCancelClickListener extends DebouncingOnClickListener {
    public final BreakEggGuideDialog_ViewBinding binding;
    public final BreakEggGuideDialog target;

    public GuideCancelClickListener(BreakEggGuideDialog_ViewBinding binding, BreakEggGuideDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
