/*
 * A debounced click listener: each click that passes the butterknife base class goes, with its
 * view, to NewYearActivity.viewClick, where the activity tells the clicked views apart.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity;
import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity_ViewBinding;

public class NewYearPrizeRecordClickListener extends DebouncingOnClickListener {

	public final NewYearActivity_ViewBinding viewBinding;
	public final NewYearActivity activity;

	public NewYearPrizeRecordClickListener(NewYearActivity_ViewBinding binding, NewYearActivity activity) {
		this.viewBinding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.viewClick(v);
	}
}
