/*
 * A Butter Knife debounced click listener: each accepted tap calls onWithDrawRecordClicked on the
 * held CoinRecordActivity. Repeat taps that arrive before the base class re-enables are dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.CoinRecordActivity;
import com.melrilin.punch.app.activity.CoinRecordActivity_ViewBinding;

public class WithDrawRecordListener extends DebouncingOnClickListener {
    public final CoinRecordActivity_ViewBinding binding;
    public final CoinRecordActivity activity;

    public WithDrawRecordListener(CoinRecordActivity_ViewBinding binding, CoinRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on.
        activity.onWithDrawRecordClicked();
    }
}
