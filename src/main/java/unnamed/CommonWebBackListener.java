/*
 * Hands a debounced click on a bound view of CommonWebActivity to its no-argument onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.CommonWebActivity_ViewBinding;

public class CommonWebBackListener extends DebouncingOnClickListener {
    public final CommonWebActivity_ViewBinding binding;
    public final CommonWebActivity activity;

    public CommonWebBackListener(CommonWebActivity_ViewBinding binding, CommonWebActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on; the activity learns only that a click happened.
        activity.onViewClicked();
    }
}
