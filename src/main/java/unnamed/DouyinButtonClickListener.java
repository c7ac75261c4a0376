/*
 * Sends a debounced click from the action view of the Douyin not-complete dialog to the dialog's
 * onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.dialog.DouyinNotCompleteDialog;
import com.melrilin.punch.app.dialog.DouyinNotCompleteDialog_ViewBinding;

public class DouyinButtonClickListener extends DebouncingOnClickListener {
    public final DouyinNotCompleteDialog_ViewBinding binding;
    public final DouyinNotCompleteDialog dialog;

    public DouyinButtonClickListener(DouyinNotCompleteDialog_ViewBinding binding, DouyinNotCompleteDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked gets the view itself, so one handler serves both this button and the close
        // control.
        dialog.onViewClicked(view);
    }
}
