/*
 * Forwards a click on the turntable cooling dialog's cancel control, with the clicked view, to the
 * dialog's viewClick. The debouncing base class ignores repeat clicks until it re-enables itself,
 * so a burst of rapid taps leads to one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableCoolingDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableCoolingDialog_ViewBinding;

public class TurntableCoolingCancelClickListener extends DebouncingOnClickListener {
    public final TurntableCoolingDialog_ViewBinding binding;
    public final TurntableCoolingDialog target;

    public TurntableCoolingCancelClickListener(TurntableCoolingDialog_ViewBinding binding, TurntableCoolingDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
