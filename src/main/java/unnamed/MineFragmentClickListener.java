/*
 * Debounced Butter Knife click listener that routes accepted clicks on the "mine" fragment's bound
 * views to its onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.fragment.MineFragment;
import com.melrilin.punch.app.fragment.MineFragment_ViewBinding;

public class MineFragmentClickListener extends DebouncingOnClickListener {

	public final MineFragment_ViewBinding viewBinding;
	public final MineFragment fragment;

	public MineFragmentClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
		this.viewBinding = binding;
		this.fragment = fragment;
	}

	/**
	 * Only clicks that pass the base class's debounce arrive here, so repeated quick taps are
	 * collapsed.
	 */
	@Override
	public void doClick(View v) {
		fragment.onViewClicked(v);
	}
}
