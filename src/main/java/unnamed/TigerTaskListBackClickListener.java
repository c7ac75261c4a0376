/*
 * Forwards a click on the task list dialog's back icon to the dialog's onViewClicked. That method
 * takes no argument, so the view is not passed on. The debouncing base class drops repeat clicks
 * until it re-enables itself, limiting rapid taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskListDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskListDialog_ViewBinding;

/**
 * The task list dialog's back icon: forwards to onViewClicked.
 */
public class TigerTaskListBackClickListener extends DebouncingOnClickListener {
    public final TigerTaskListDialog_ViewBinding binding;
    public final TigerTaskListDialog target;

    public TigerTaskListBackClickListener(TigerTaskListDialog_ViewBinding binding, TigerTaskListDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
