/*
 * An AdManager dismiss callback bound to one turntable red packet dialog.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableTurnRedpacketDialog;

/**
 * 关闭红包对话框时的广告: 广告关闭后关闭对话框
 */
public class RedpacketAdCallback extends AdManager.AdDismissCallback {
    public final TurntableTurnRedpacketDialog dialog;

    public RedpacketAdCallback(TurntableTurnRedpacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClosed() {
        // The dialog stays open behind the ad and is closed only once the ad reports that it has
        // closed.
        dialog.dismiss();
    }
}
