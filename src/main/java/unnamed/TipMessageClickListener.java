/*
 * Debounced Butter Knife click listener that hands each accepted click on the tip dialog's bound
 * views to its viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.view.dialog.TipMessageDialog;
import com.melrilin.punch.app.view.dialog.TipMessageDialog_ViewBinding;

public class TipMessageClickListener extends DebouncingOnClickListener {

	public final TipMessageDialog_ViewBinding viewBinding;
	public final TipMessageDialog dialog;

	public TipMessageClickListener(TipMessageDialog_ViewBinding binding, TipMessageDialog dialog) {
		this.viewBinding = binding;
		this.dialog = dialog;
	}

	/**
	 * Clicks suppressed by the base class's debounce never reach the dialog.
	 */
	@Override
	public void doClick(View v) {
		dialog.viewClick(v);
	}
}
