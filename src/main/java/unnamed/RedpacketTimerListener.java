package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;

/**
 * Shows the red packet countdown on the task tab and opens the award dialog when it is due.
 */
public class RedpacketTimerListener {
    public final TaskFragment fragment;

    public RedpacketTimerListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    public void onTick(long millisUntilFinished) {
        fragment.countDownEndTime = DateUtil.now() + millisUntilFinished;
        if (fragment.countDownTv != null) {
            fragment.countDownTv.setText(TimeFormatter.formatDuration(millisUntilFinished));
        }
    }

    public void onFinish() {
        fragment.countDownEndTime = DateUtil.now();
        if (fragment.countDownTv != null) {
            fragment.countDownTv.setText("可领取");
            TaskFragment.showRedpacketAwardDialog(fragment,
                    CoinConfig.getTimedRedpacketCoin(SpUtil.getInt("sp_award_red_packet_times", 0)));
        }
    }
}
