/*
 * Debounced listener that hands every accepted click on its view to
 * DailyTurntableBoxCoinDialog.viewClick with that view, so the dialog's single click method
 * handles this view too and a fast double tap acts once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableBoxCoinDialog_ViewBinding;

/**
 * Forwards a click on the bound view to DailyTurntableBoxCoinDialog.viewClick.
 */
public class BoxClick5Listener extends DebouncingOnClickListener {
    public final DailyTurntableBoxCoinDialog_ViewBinding binding;
    public final DailyTurntableBoxCoinDialog target;

    public BoxClick5Listener(DailyTurntableBoxCoinDialog_ViewBinding binding, DailyTurntableBoxCoinDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
