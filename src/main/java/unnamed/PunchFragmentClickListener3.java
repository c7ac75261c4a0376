/*
 * Sends debounced clicks on the punch fragment's bound views to the fragment's viewClick method.
 * The ButterKnife base class drops repeat clicks until it re-enables itself on the next
 * main-thread frame.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.fragment.PunchFragment_ViewBinding;

public class PunchFragmentClickListener3 extends DebouncingOnClickListener {

    public final PunchFragment_ViewBinding binding;
    public final PunchFragment fragment;

    public PunchFragmentClickListener3(PunchFragment_ViewBinding binding, PunchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        // A single handler serves every bound view, and the fragment branches on the view it
        // receives.
        fragment.viewClick(view);
    }
}
