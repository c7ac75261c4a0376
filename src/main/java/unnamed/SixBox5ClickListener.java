/*
 * Fifth box's listener; it hands the clicked view to the same viewClick every other listener on
 * this dialog uses.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggSixDialog;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggSixDialog_ViewBinding;

/**
 * Forwards a click on the bound view to BreakEggSixDialog.viewClick.
 */
public class SixBox5ClickListener extends DebouncingOnClickListener {
    public final BreakEggSixDialog_ViewBinding binding;
    public final BreakEggSixDialog target;

    public SixBox5ClickListener(BreakEggSixDialog_ViewBinding binding, BreakEggSixDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.viewClick(view);
    }
}
