/*
 * Debounced click listener for the full red packet dialog: every click it accepts goes, with the
 * clicked view, to AwardLuckyFullDialog.viewClick, and DebouncingOnClickListener swallows quick
 * repeat taps before they reach the dialog.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyFullDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyFullDialog_ViewBinding;

/**
 * Passes a click on the full red packet dialog's buttons to its viewClick.
 */
public class AwardLuckyFullClickListener extends DebouncingOnClickListener {
    public final AwardLuckyFullDialog_ViewBinding binding;
    public final AwardLuckyFullDialog dialog;

    public AwardLuckyFullClickListener(AwardLuckyFullDialog_ViewBinding binding, AwardLuckyFullDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
