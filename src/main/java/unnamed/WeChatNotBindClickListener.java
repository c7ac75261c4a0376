/*
 * Forwards each click that passes the base class's debounce to
 * TurntableWeChatNotBindDialog.onDoBindAction with the clicked view, so rapid repeated taps on the
 * dialog's bound views reach that action only once per debounce window.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.turntableold.dialog.TurntableWeChatNotBindDialog;
import com.melrilin.punch.app.acts.turntableold.dialog.TurntableWeChatNotBindDialog_ViewBinding;

public class WeChatNotBindClickListener extends DebouncingOnClickListener {
    public final TurntableWeChatNotBindDialog_ViewBinding binding;

    public final TurntableWeChatNotBindDialog dialog;

    public WeChatNotBindClickListener(TurntableWeChatNotBindDialog_ViewBinding binding, TurntableWeChatNotBindDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onDoBindAction(view);
    }
}
