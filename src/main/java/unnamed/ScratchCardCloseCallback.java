/*
 * After the base close handling, finishes the scratch card activity when the ad closes.
 */
package unnamed;

import com.melrilin.punch.app.activity.ScratchCardActivity;

/**
 * 关闭后结束刮刮卡页面
 */
public class ScratchCardCloseCallback extends AdManager.AdDismissCallback {

    public final ScratchCardActivity activity;

    public ScratchCardCloseCallback(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        super.onClosed();
        activity.finish();
    }
}
