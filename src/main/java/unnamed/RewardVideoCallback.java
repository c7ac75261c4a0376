/*
 * Handed to RewardVideoHelper.show, which calls onRewarded at most once for the shown video and
 * onClosed when it closes; a video closed before the reward only dismisses the dialog.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableAwardChipDialog;

/**
 * 领碎片的激励视频: 看完上报成功, 关闭视频后关闭对话框
 */
public class RewardVideoCallback extends RewardVideoHelper.VideoListener {
    public final TurntableAwardChipDialog dialog;

    public RewardVideoCallback(TurntableAwardChipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded() {
        TurntableAwardChipDialog.reportWatchVideo(dialog, true);
    }

    @Override
    public void onClosed() {
        dialog.dismiss();
    }
}
