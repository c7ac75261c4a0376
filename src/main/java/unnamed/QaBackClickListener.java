/*
 * A debounced click listener for the Q&A page. Each click that gets through goes, with its view,
 * to QaActivity's viewClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.activity.QaActivity;
import com.melrilin.punch.app.activity.QaActivity_ViewBinding;

/**
 * Clicks that come in quick succession are dropped before doClick runs.
 */
public class QaBackClickListener extends DebouncingOnClickListener {
    public final QaActivity_ViewBinding binding;
    public final QaActivity activity;

    public QaBackClickListener(QaActivity_ViewBinding binding, QaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.viewClick(view);
    }
}
