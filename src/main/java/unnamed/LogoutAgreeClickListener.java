/*
 * A debounced click listener: each click that gets through the butterknife base class goes, with
 * its view, to LogoutDialog.onViewClicked, which tells the clicked views apart itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.dialog.LogoutDialog;
import com.melrilin.punch.app.dialog.LogoutDialog_ViewBinding;

public class LogoutAgreeClickListener extends DebouncingOnClickListener {
    public final LogoutDialog_ViewBinding binding;
    public final LogoutDialog dialog;

    public LogoutAgreeClickListener(LogoutDialog_ViewBinding binding, LogoutDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
