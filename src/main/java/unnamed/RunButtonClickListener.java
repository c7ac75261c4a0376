/*
 * Routes a debounced click to the lottery test screen's onViewClicked, which takes no argument, so
 * the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.activitys.TurntableLotteryTestOfActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableLotteryTestOfActivity_ViewBinding;

public class RunButtonClickListener extends DebouncingOnClickListener {
    public final TurntableLotteryTestOfActivity_ViewBinding binding;
    public final TurntableLotteryTestOfActivity target;

    public RunButtonClickListener(TurntableLotteryTestOfActivity_ViewBinding binding, TurntableLotteryTestOfActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
