/*
 * Butter Knife's DebouncingOnClickListener drops clicks that come in quick succession. Each click
 * it lets through goes, with its view, to the slot machine activity's shared onViewClicked
 * handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerMachineActivity;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerMachineActivity_ViewBinding;

/**
 * The slot machine screen's score card: forwards to onViewClicked.
 */
public class ProcessCardClickListener extends DebouncingOnClickListener {
    public final TigerMachineActivity_ViewBinding binding;
    public final TigerMachineActivity target;

    public ProcessCardClickListener(TigerMachineActivity_ViewBinding binding, TigerMachineActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is handed over as it is, for the activity to act on.
        target.onViewClicked(v);
    }
}
