/*
 * ButterKnife DebouncingOnClickListener for ScratchCardActivity. Clicks that come too quickly
 * after the last one are dropped, and each remaining click is forwarded with its view to the
 * activity's viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.ScratchCardActivity;
import com.melrilin.punch.app.activity.ScratchCardActivity_ViewBinding;

public class ScratchCardClickListener extends DebouncingOnClickListener {
    public final ScratchCardActivity_ViewBinding binding;
    public final ScratchCardActivity activity;

    public ScratchCardClickListener(ScratchCardActivity_ViewBinding binding, ScratchCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.viewClick(view);
    }
}
