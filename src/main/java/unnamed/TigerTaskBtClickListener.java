/*
 * Forwards a click on the task-complete dialog's button, with the clicked view, to the dialog's
 * onViewClicked. The debouncing base class ignores repeat clicks until it re-enables itself, so a
 * burst of rapid taps leads to one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskCompletDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskCompletDialog_ViewBinding;

/**
 * The task-complete dialog's button: forwards to onViewClicked.
 */
public class TigerTaskBtClickListener extends DebouncingOnClickListener {
    public final TigerTaskCompletDialog_ViewBinding binding;
    public final TigerTaskCompletDialog target;

    public TigerTaskBtClickListener(TigerTaskCompletDialog_ViewBinding binding, TigerTaskCompletDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
