/*
 * Debounced click listener that passes each click that gets through the debounce to the fragment's
 * viewClick, so the fragment handles its bound views in a single method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.fragment.PunchFragment_ViewBinding;

public class PunchFragmentClickListener extends DebouncingOnClickListener {
    public final PunchFragment_ViewBinding binding;
    public final PunchFragment fragment;

    public PunchFragmentClickListener(PunchFragment_ViewBinding binding, PunchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.viewClick(view);
    }
}
