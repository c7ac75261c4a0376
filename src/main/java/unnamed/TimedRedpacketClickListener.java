/*
 * Hands each accepted click, with the clicked view, to TimedRedpacketDialog.viewClick; the base
 * class's debounce state is shared by all DebouncingOnClickListener instances, so a second tap on
 * any of them in that brief window is ignored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.view.dialog.TimedRedpacketDialog;
import com.melrilin.punch.app.view.dialog.TimedRedpacketDialog_ViewBinding;

public class TimedRedpacketClickListener extends DebouncingOnClickListener {
    public final TimedRedpacketDialog_ViewBinding binding;

    public final TimedRedpacketDialog dialog;

    public TimedRedpacketClickListener(TimedRedpacketDialog_ViewBinding binding, TimedRedpacketDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
