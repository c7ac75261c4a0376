/*
 * Handles the server's answer to a timed red packet claim. On success it adds one to today's claim
 * count, reports the new count through TaskFragment, and shows the coins in a dialog without a
 * subtitle. A failure only shows the message.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * A claimed timed red packet: counts it for today, reports the count, shows the coins.
 */
public class RedpacketAwardCallback extends ApiCallback<AwardResult> {
    public final TaskFragment fragment;

    public RedpacketAwardCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResult result) {
        // Starts from 0 when nothing is stored. RedpacketTimer and RedpacketTimerListener use this
        // count to pick the next interval and the next coin amount, so the increment moves both
        // on.
        SpUtil.putInt("sp_award_red_packet_times", SpUtil.getInt("sp_award_red_packet_times", 0) + 1);
        // Runs after the increment, so the count that is reported includes this packet.
        TaskFragment.reportRedpacketTimes(fragment);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setTitleText("恭喜获得 %d 金币", result.data.award.coins);
        dialog.setDialogAdUnit(AdUnits.INSTANCE.getDialogAdUnit());
        dialog.hideSubtitle();
        dialog.showIn(fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String msg) {
        // Nothing is counted on failure, so the same packet's count stays where it was.
        ToastUtil.show(msg);
    }
}
