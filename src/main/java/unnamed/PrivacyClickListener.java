/*
 * Debounced click handler for the privacy dialog: doClick passes the clicked view to
 * PrivacyDialog.viewClick, so the dialog decides by view what each click does. The binding is held
 * next to the dialog.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.view.dialog.PrivacyDialog;
import com.melrilin.punch.app.view.dialog.PrivacyDialog_ViewBinding;

/**
 * 隐私相关
 */
public class PrivacyClickListener extends DebouncingOnClickListener {
    public final PrivacyDialog dialog;
    public final PrivacyDialog_ViewBinding binding;

    public PrivacyClickListener(PrivacyDialog_ViewBinding privacyDialog_viewBinding, PrivacyDialog privacyDialog) {
        this.binding = privacyDialog_viewBinding;
        this.dialog = privacyDialog;
    }

    @Override
    public void doClick(View view) {
        dialog.viewClick(view);
    }
}
