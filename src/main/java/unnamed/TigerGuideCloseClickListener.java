/*
 * Forwards a click on the Tiger guide dialog's close icon to the dialog's onViewClicked. That
 * method takes no argument, so the view is not passed on. The debouncing base class drops repeat
 * clicks until it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.dialog.TigerGuideDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerGuideDialog_ViewBinding;

/**
 * The guide dialog's close icon: forwards to onViewClicked.
 */
public class TigerGuideCloseClickListener extends DebouncingOnClickListener {
    public final TigerGuideDialog_ViewBinding binding;
    public final TigerGuideDialog target;

    public TigerGuideCloseClickListener(TigerGuideDialog_ViewBinding binding, TigerGuideDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
