/*
 * Debounced click listener that forwards each accepted click, with the clicked view, to
 * LogoutDialog.onViewClicked, so the dialog branches on which view was tapped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.dialog.LogoutDialog;
import com.melrilin.punch.app.dialog.LogoutDialog_ViewBinding;

public class LogoutClickListener extends DebouncingOnClickListener {
    public final LogoutDialog_ViewBinding binding;

    public final LogoutDialog dialog;

    public LogoutClickListener(LogoutDialog_ViewBinding binding, LogoutDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
