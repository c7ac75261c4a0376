/*
 * Debounced click handler for TurntableTurnRedpacketDialog. Each click the debouncing base class
 * lets through goes, with the clicked view, to the dialog's ViewClick method, so one dialog method
 * serves the bound view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntableold.dialog.TurntableTurnRedpacketDialog;
import com.melrilin.punch.app.acts.turntableold.dialog.TurntableTurnRedpacketDialog_ViewBinding;

public class OldTurntableRedpacketCancelClickListener extends DebouncingOnClickListener {
    public final TurntableTurnRedpacketDialog_ViewBinding binding;

    public final TurntableTurnRedpacketDialog dialog;

    public OldTurntableRedpacketCancelClickListener(TurntableTurnRedpacketDialog_ViewBinding binding, TurntableTurnRedpacketDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.ViewClick(view);
    }
}
