/*
 * Forwards a click on the Tiger award dialog's button, with the clicked view, to the dialog's
 * onViewClicked. The debouncing base class ignores repeat clicks until it re-enables itself, so a
 * burst of rapid taps leads to one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.dialog.TigerAwardDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerAwardDialog_ViewBinding;

/**
 * The award dialog's button: forwards to onViewClicked.
 */
public class TigerAwardBtClickListener extends DebouncingOnClickListener {
    public final TigerAwardDialog_ViewBinding binding;
    public final TigerAwardDialog target;

    public TigerAwardBtClickListener(TigerAwardDialog_ViewBinding binding, TigerAwardDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked(v);
    }
}
