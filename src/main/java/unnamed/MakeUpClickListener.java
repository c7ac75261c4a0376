/*
 * Debounced click handler that forwards each click the debouncing base class lets through to
 * MakeUpDialog.viewClick. It passes the clicked view, so the dialog can tell which view was
 * tapped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.view.dialog.MakeUpDialog;
import com.melrilin.punch.app.view.dialog.MakeUpDialog_ViewBinding;

public class MakeUpClickListener extends DebouncingOnClickListener {
    public final MakeUpDialog_ViewBinding binding;

    public final MakeUpDialog dialog;

    public MakeUpClickListener(MakeUpDialog_ViewBinding binding, MakeUpDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.viewClick(view);
    }
}
