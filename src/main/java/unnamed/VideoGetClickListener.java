/*
 * Debounced click listener the lottery count dialog's view binding attaches; it forwards the
 * clicked view to TurntableGetLotteryCountDialog.viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableGetLotteryCountDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableGetLotteryCountDialog_ViewBinding;

public class VideoGetClickListener extends DebouncingOnClickListener {
    public final TurntableGetLotteryCountDialog_ViewBinding binding;
    public final TurntableGetLotteryCountDialog target;

    public VideoGetClickListener(TurntableGetLotteryCountDialog_ViewBinding binding, TurntableGetLotteryCountDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Called only for clicks that DebouncingOnClickListener accepts, so repeated taps reach
        // viewClick once.
        target.viewClick(view);
    }
}
