/*
 * Sends debounced clicks from the turntable rule dialog's bound views to that dialog's viewClick
 * method. The ButterKnife base class accepts one click and ignores further clicks until it
 * re-enables itself on the next main-thread frame, so quick double taps reach the dialog only
 * once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntableold.dialog.TurntableActivityRuleDialog;
import com.melrilin.punch.app.acts.turntableold.dialog.TurntableActivityRuleDialog_ViewBinding;

public class RuleDialogClickListener extends DebouncingOnClickListener {

    public final TurntableActivityRuleDialog_ViewBinding binding;
    public final TurntableActivityRuleDialog dialog;

    public RuleDialogClickListener(TurntableActivityRuleDialog_ViewBinding binding,
                                   TurntableActivityRuleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // A single entry point for every bound view; the dialog decides what to do from the view
        // passed in.
        dialog.viewClick(view);
    }
}
