/*
 * Debounced click handler for the old turntable prize-record dialog. DebouncingOnClickListener
 * calls doClick, which passes the clicked view on to the dialog's viewClick, so the dialog decides
 * what each click does.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntableold.dialog.TurntablePrizeRecordDialog;
import com.melrilin.punch.app.acts.turntableold.dialog.TurntablePrizeRecordDialog_ViewBinding;

public class OldTurntablePrizeRecordSureClickListener extends DebouncingOnClickListener {
    public final TurntablePrizeRecordDialog_ViewBinding binding;
    public final TurntablePrizeRecordDialog dialog;

    public OldTurntablePrizeRecordSureClickListener(TurntablePrizeRecordDialog_ViewBinding turntablePrizeRecordDialog_ViewBinding, TurntablePrizeRecordDialog turntablePrizeRecordDialog) {
        binding = turntablePrizeRecordDialog_ViewBinding;
        dialog = turntablePrizeRecordDialog;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through unchanged, so the dialog has to tell apart which bound view
        // was clicked.
        dialog.viewClick(view);
    }
}
