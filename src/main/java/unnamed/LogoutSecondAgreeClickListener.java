/*
 * A debounced click listener: each click that passes the butterknife base class is handed, with
 * its view, to LogoutSecondDialog.onViewClicked, and that dialog decides what the clicked view
 * does.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.dialog.LogoutSecondDialog;
import com.melrilin.punch.app.dialog.LogoutSecondDialog_ViewBinding;

public class LogoutSecondAgreeClickListener extends DebouncingOnClickListener {
    public final LogoutSecondDialog_ViewBinding binding;
    public final LogoutSecondDialog dialog;

    public LogoutSecondAgreeClickListener(LogoutSecondDialog_ViewBinding binding, LogoutSecondDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
