/*
 * Butter Knife click glue for WithdrawGodDialog. The debounced base class drops rapid repeat taps.
 * The clicked view goes on unchanged, so viewClick must branch on it to tell its buttons apart.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.newyearblessing.dialog.WithdrawGodDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.WithdrawGodDialog_ViewBinding;

/**
 * Passes a click on either withdraw button to the dialog's viewClick.
 */
public class WithdrawGodClickListener extends DebouncingOnClickListener {
    public final WithdrawGodDialog_ViewBinding binding;
    public final WithdrawGodDialog dialog;

    public WithdrawGodClickListener(WithdrawGodDialog_ViewBinding binding, WithdrawGodDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
