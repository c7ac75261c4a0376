/*
 * Passes each accepted click, with the clicked view, to MineFragment.onViewClicked; the
 * DebouncingOnClickListener base drops further clicks until it re-enables itself on a later
 * main-thread pass.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.fragment.MineFragment;
import com.melrilin.punch.app.fragment.MineFragment_ViewBinding;

public class MineClickListener extends DebouncingOnClickListener {
    public final MineFragment_ViewBinding binding;

    public final MineFragment fragment;

    public MineClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
