/*
 * Debounced click listener for the exit guide dialog: the clicked view goes to
 * ActExitGuideDialog.onViewClicked, which acts by view; fast repeat taps are filtered out first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog_ViewBinding;

/**
 * Forwards a click on the bound view to ActExitGuideDialog.onViewClicked.
 */
public class BgClickListener extends DebouncingOnClickListener {
    public final ActExitGuideDialog_ViewBinding binding;
    public final ActExitGuideDialog target;

    public BgClickListener(ActExitGuideDialog_ViewBinding binding, ActExitGuideDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
