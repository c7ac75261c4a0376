/*
 * Debounced click listener that hands the clicked view to AwardLuckyDialog.viewClick, which
 * chooses the action by view. DebouncingOnClickListener drops rapid repeat taps, so the action
 * does not run twice.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyDialog_ViewBinding;

/**
 * Passes a click on the luck dialog's button to its viewClick.
 */
public class AwardLuckyClickListener extends DebouncingOnClickListener {
    public final AwardLuckyDialog_ViewBinding binding;
    public final AwardLuckyDialog dialog;

    public AwardLuckyClickListener(AwardLuckyDialog_ViewBinding binding, AwardLuckyDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
