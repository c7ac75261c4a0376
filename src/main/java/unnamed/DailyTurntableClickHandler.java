/*
 * Forwards clicks on the turntable box-coin dialog's views to the dialog's viewClick. As a
 * butterknife DebouncingOnClickListener it ignores taps that arrive while a previous click is
 * still pending, so quick repeated taps run doClick once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

public class DailyTurntableClickHandler extends DebouncingOnClickListener {

    public final DailyTurntableBoxCoinDialog dialog;
    public final DailyTurntableBoxCoinDialog_ViewBinding binding;

    public DailyTurntableClickHandler(DailyTurntableBoxCoinDialog_ViewBinding viewBinding, DailyTurntableBoxCoinDialog dialog) {
        this.binding = viewBinding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
