/*
 * Debounced click handler for the red-packet dialog. Each accepted click reaches doClick, which
 * forwards the view to the dialog's onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.newyearblessing.dialog.RedpacketDialog;
import com.melrilin.punch.app.acts.newyearblessing.dialog.RedpacketDialog_ViewBinding;

public class RedpacketDialogClickListener extends DebouncingOnClickListener {
    public final RedpacketDialog_ViewBinding binding;
    public final RedpacketDialog dialog;

    public RedpacketDialogClickListener(RedpacketDialog_ViewBinding redpacketDialog_ViewBinding, RedpacketDialog redpacketDialog) {
        binding = redpacketDialog_ViewBinding;
        dialog = redpacketDialog;
    }

    @Override
    public void doClick(View view) {
        // The dialog, not this listener, decides what to do with the view.
        dialog.onViewClicked(view);
    }
}
