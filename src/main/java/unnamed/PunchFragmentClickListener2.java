/*
 * Sends debounced clicks from views bound by PunchFragment_ViewBinding to the fragment's viewClick
 * with the clicked view. DebouncingOnClickListener calls doClick and ignores further clicks that
 * arrive before it resets.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.fragment.PunchFragment_ViewBinding;

public class PunchFragmentClickListener2 extends DebouncingOnClickListener {
    public final PunchFragment_ViewBinding binding;
    public final PunchFragment fragment;

    public PunchFragmentClickListener2(PunchFragment_ViewBinding punchFragment_ViewBinding, PunchFragment punchFragment) {
        this.binding = punchFragment_ViewBinding;
        this.fragment = punchFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.viewClick(view);
    }
}
