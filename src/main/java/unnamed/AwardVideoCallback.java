/*
 * When the video rewards, the dialog sends the lottery request, reports the event and tells its
 * listener, if one is set. The dialog is dismissed only when the video closes.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.dialog.TurntableGetLotteryCountDialog;

/**
 * 增加抽奖机会的激励视频: 看完上报增加机会, 通知页面, 关闭视频后关闭对话框
 */
public class AwardVideoCallback extends RewardVideoHelper.VideoListener {
    public final TurntableGetLotteryCountDialog dialog;

    public AwardVideoCallback(TurntableGetLotteryCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded() {
        dialog.sendLotteryRequest();
        dialog.reportLotteryEvent(true, false);
        if (dialog.listener != null) {
            dialog.listener.onWatchVideo();
        }
    }

    @Override
    public void onClosed() {
        dialog.dismiss();
    }
}
