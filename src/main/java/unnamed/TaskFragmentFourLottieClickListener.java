/*
 * Forwards each click, with its view, to the task fragment's viewClick. The debouncing base class
 * ignores further clicks until it re-enables itself, so a burst of rapid taps reaches viewClick
 * once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.fragment.TaskFragment_ViewBinding;

/**
 * Passes every click on to the task fragment's viewClick, unchanged.
 */
public class TaskFragmentFourLottieClickListener extends DebouncingOnClickListener {
    public final TaskFragment_ViewBinding binding;
    public final TaskFragment fragment;

    public TaskFragmentFourLottieClickListener(TaskFragment_ViewBinding taskFragment_ViewBinding, TaskFragment taskFragment) {
        binding = taskFragment_ViewBinding;
        fragment = taskFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.viewClick(view);
    }
}
