/*
 * Debounced click listener that the dialog's view binding attaches; it hands the clicked view to
 * TurntablePrizeRecordDialog.viewClick, the same method the sure listener calls.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.dialog.TurntablePrizeRecordDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntablePrizeRecordDialog_ViewBinding;

public class TurntablePrizeRecordCancelClickListener extends DebouncingOnClickListener {

	public final TurntablePrizeRecordDialog_ViewBinding viewBinding;
	public final TurntablePrizeRecordDialog dialog;

	public TurntablePrizeRecordCancelClickListener(TurntablePrizeRecordDialog_ViewBinding binding, TurntablePrizeRecordDialog dialog) {
		this.viewBinding = binding;
		this.dialog = dialog;
	}

	@Override
	public void doClick(View v) {
		// DebouncingOnClickListener only calls doClick for clicks it lets through, so rapid repeat
		// taps do not reach the dialog twice.
		dialog.viewClick(v);
	}
}
