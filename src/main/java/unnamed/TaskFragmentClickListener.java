/*
 * Debounced click handler that forwards each click the debouncing base class lets through to
 * TaskFragment.viewClick. It passes the clicked view, so the fragment can branch on which view was
 * tapped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.fragment.TaskFragment_ViewBinding;

public class TaskFragmentClickListener extends DebouncingOnClickListener {
    public final TaskFragment_ViewBinding binding;

    public final TaskFragment fragment;

    public TaskFragmentClickListener(TaskFragment_ViewBinding binding, TaskFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.viewClick(view);
    }
}
