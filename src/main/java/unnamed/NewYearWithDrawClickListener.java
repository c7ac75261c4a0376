/*
 * ButterKnife debounced click listener for NewYearWithDrawActivity; each click that gets past the
 * debounce is forwarded with its view to the activity's onViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.newyearblessing.NewYearWithDrawActivity;
import com.melrilin.punch.app.acts.newyearblessing.NewYearWithDrawActivity_ViewBinding;

public class NewYearWithDrawClickListener extends DebouncingOnClickListener {
	public final NewYearWithDrawActivity_ViewBinding binding;
	public final NewYearWithDrawActivity activity;

	public NewYearWithDrawClickListener(NewYearWithDrawActivity_ViewBinding binding, NewYearWithDrawActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onViewClicked(view);
	}
}
