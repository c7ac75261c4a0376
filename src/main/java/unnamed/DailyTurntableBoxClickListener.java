/*
 * ButterKnife click listener for the daily turntable box coin dialog. DebouncingOnClickListener
 * drops clicks that come too soon after the previous one, and each accepted click is passed with
 * its view to the dialog's viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

public class DailyTurntableBoxClickListener extends DebouncingOnClickListener {
    public final DailyTurntableBoxCoinDialog_ViewBinding binding;
    public final DailyTurntableBoxCoinDialog dialog;

    public DailyTurntableBoxClickListener(DailyTurntableBoxCoinDialog_ViewBinding binding, DailyTurntableBoxCoinDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.viewClick(view);
    }
}
