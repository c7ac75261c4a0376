/*
 * Butter Knife click listener that forwards each click it accepts on a bound view to the
 * exit-guide dialog's onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog_ViewBinding;

public class ExitGuideClickListener extends DebouncingOnClickListener {

	public final ActExitGuideDialog_ViewBinding viewBinding;
	public final ActExitGuideDialog dialog;

	public ExitGuideClickListener(ActExitGuideDialog_ViewBinding binding, ActExitGuideDialog dialog) {
		this.viewBinding = binding;
		this.dialog = dialog;
	}

	/**
	 * DebouncingOnClickListener calls doClick only for clicks it does not suppress, so a burst of
	 * rapid taps reaches the dialog once.
	 */
	@Override
	public void doClick(View v) {
		dialog.onViewClicked(v);
	}
}
