/*
 * Routes a debounced click on a bound view of the redpacket dialog to the dialog's ViewClick
 * handler, keeping the binding and dialog it was built with.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableTurnRedpacketDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableTurnRedpacketDialog_ViewBinding;

public class DajiDaliClickListener extends DebouncingOnClickListener {
    public final TurntableTurnRedpacketDialog_ViewBinding binding;
    public final TurntableTurnRedpacketDialog target;

    public DajiDaliClickListener(TurntableTurnRedpacketDialog_ViewBinding binding, TurntableTurnRedpacketDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view goes along unchanged so ViewClick can branch on which control was tapped.
        target.ViewClick(view);
    }
}
