/*
 * Forwards a click on the cash record screen's back icon to the activity's onViewClicked. That
 * method takes no argument, so the view is not passed on. The debouncing base class drops repeat
 * clicks until it re-enables itself, limiting rapid taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerRMBRecordActivity;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerRMBRecordActivity_ViewBinding;

/**
 * The cash record screen's back icon: forwards to onViewClicked.
 */
public class TigerRMBRecordBackClickListener extends DebouncingOnClickListener {
    public final TigerRMBRecordActivity_ViewBinding binding;
    public final TigerRMBRecordActivity target;

    public TigerRMBRecordBackClickListener(TigerRMBRecordActivity_ViewBinding binding, TigerRMBRecordActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViewClicked();
    }
}
