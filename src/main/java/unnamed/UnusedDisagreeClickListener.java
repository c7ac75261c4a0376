/*
 * Debounced click listener attached by UnusedDialog's view binding; like the agree listener it
 * calls onViewClicked with the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.dialog.UnusedDialog;
import com.melrilin.punch.app.dialog.UnusedDialog_ViewBinding;

public class UnusedDisagreeClickListener extends DebouncingOnClickListener {
    public final UnusedDialog_ViewBinding binding;
    public final UnusedDialog dialog;

    public UnusedDisagreeClickListener(UnusedDialog_ViewBinding binding, UnusedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // Runs only for taps that DebouncingOnClickListener accepts.
        dialog.onViewClicked(view);
    }
}
