/*
 * Routes debounced clicks from views bound by AwardCoinDialog_ViewBinding to the dialog's
 * viewClick, passing the clicked view so the dialog can tell views apart.
 * DebouncingOnClickListener calls doClick and drops further clicks that arrive before it resets.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.view.dialog.AwardCoinDialog;
import com.melrilin.punch.app.view.dialog.AwardCoinDialog_ViewBinding;

public class AwardCoinClickListener extends DebouncingOnClickListener {
    public final AwardCoinDialog_ViewBinding binding;
    public final AwardCoinDialog dialog;

    public AwardCoinClickListener(AwardCoinDialog_ViewBinding awardCoinDialog_ViewBinding, AwardCoinDialog awardCoinDialog) {
        this.binding = awardCoinDialog_ViewBinding;
        this.dialog = awardCoinDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.viewClick(view);
    }
}
