/*
 * Debounced click listener for the prize record dialog; it passes the clicked view to the dialog's
 * viewClick, which the cancel listener shares, so that method receives either control's view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.dialog.TurntablePrizeRecordDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntablePrizeRecordDialog_ViewBinding;

public class TurntablePrizeRecordSureClickListener extends DebouncingOnClickListener {
    public final TurntablePrizeRecordDialog_ViewBinding binding;
    public final TurntablePrizeRecordDialog target;

    public TurntablePrizeRecordSureClickListener(TurntablePrizeRecordDialog_ViewBinding binding, TurntablePrizeRecordDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Reached only through DebouncingOnClickListener, which drops repeated taps that arrive in
        // quick succession.
        target.viewClick(view);
    }
}
