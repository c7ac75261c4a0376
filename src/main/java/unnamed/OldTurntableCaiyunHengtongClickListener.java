/*
 * The butterknife base class filters rapid repeat clicks, so ViewClick runs only for clicks that
 * get through, and the dialog itself tells the clicked views apart.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntableold.dialog.TurntableTurnRedpacketDialog;
import com.melrilin.punch.app.acts.turntableold.dialog.TurntableTurnRedpacketDialog_ViewBinding;

/**
 * Forwards every click, with its view, to the red-packet dialog's ViewClick. The binding is only
 * held here.
 */
public class OldTurntableCaiyunHengtongClickListener extends DebouncingOnClickListener {
    public final TurntableTurnRedpacketDialog dialog;
    public final TurntableTurnRedpacketDialog_ViewBinding binding;

    /**
     * The binding comes first and the dialog second, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public OldTurntableCaiyunHengtongClickListener(TurntableTurnRedpacketDialog_ViewBinding turntableTurnRedpacketDialog_viewBinding, TurntableTurnRedpacketDialog turntableTurnRedpacketDialog) {
        this.binding = turntableTurnRedpacketDialog_viewBinding;
        this.dialog = turntableTurnRedpacketDialog;
    }

    @Override
    public void doClick(View view) {
        // ViewClick is spelled with a capital V, as the dialog declares it.
        dialog.ViewClick(view);
    }
}
