/*
 * Debounced click listener attached by the WeChat not-bound dialog's view binding; it forwards the
 * clicked view to the dialog's onCancelAction, while the done listener calls onDoBindAction.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableWeChatNotBindDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableWeChatNotBindDialog_ViewBinding;

public class WeChatNotBindCancelClickListener extends DebouncingOnClickListener {
    public final TurntableWeChatNotBindDialog_ViewBinding binding;
    public final TurntableWeChatNotBindDialog target;

    public WeChatNotBindCancelClickListener(TurntableWeChatNotBindDialog_ViewBinding binding, TurntableWeChatNotBindDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops repeat taps, so onCancelAction runs once per accepted
        // click.
        target.onCancelAction(view);
    }
}
