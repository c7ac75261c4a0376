/*
 * Debounced click handler for the turntable award-chip dialog. DebouncingOnClickListener calls
 * doClick, which forwards the clicked view to the dialog's viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableAwardChipDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableAwardChipDialog_ViewBinding;

public class TurntableAwardChipClickListener extends DebouncingOnClickListener {
    public final TurntableAwardChipDialog_ViewBinding binding;
    public final TurntableAwardChipDialog dialog;

    public TurntableAwardChipClickListener(TurntableAwardChipDialog_ViewBinding turntableAwardChipDialog_ViewBinding, TurntableAwardChipDialog turntableAwardChipDialog) {
        binding = turntableAwardChipDialog_ViewBinding;
        dialog = turntableAwardChipDialog;
    }

    @Override
    public void doClick(View view) {
        // Any view wired to this listener reaches the same dialog method.
        dialog.viewClick(view);
    }
}
