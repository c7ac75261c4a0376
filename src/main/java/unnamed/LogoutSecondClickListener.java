/*
 * Debounced Butter Knife click listener for the second logout dialog; it passes each accepted
 * click to the dialog's onViewClicked with the tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.dialog.LogoutSecondDialog;
import com.melrilin.punch.app.dialog.LogoutSecondDialog_ViewBinding;

public class LogoutSecondClickListener extends DebouncingOnClickListener {

	public final LogoutSecondDialog_ViewBinding viewBinding;
	public final LogoutSecondDialog dialog;

	public LogoutSecondClickListener(LogoutSecondDialog_ViewBinding binding, LogoutSecondDialog dialog) {
		this.viewBinding = binding;
		this.dialog = dialog;
	}

	/**
	 * The base class drops repeat clicks that come too quickly, so the dialog sees at most one of
	 * them.
	 */
	@Override
	public void doClick(View v) {
		dialog.onViewClicked(v);
	}
}
