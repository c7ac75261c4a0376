/*
 * Countdown timer for the woken-up challenge: each tick writes the remaining time, formatted by
 * TimeFormatter, into the activity's status text, and when time runs out it calls
 * showBothAndDisableGlobal on the activity.
 */
package unnamed;

import android.os.CountDownTimer;

import com.melrilin.punch.app.activity.WokenUpChallengeActivity;

import java.util.Locale;

public class WokenUpCountDownTimer extends CountDownTimer {

    public final WokenUpChallengeActivity activity;

    public WokenUpCountDownTimer(WokenUpChallengeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // 倒计时结束
        WokenUpChallengeActivity.showBothAndDisableGlobal(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 倒计时更新
        String timeText = TimeFormatter.formatCountdown(millisUntilFinished);
        // Ticks that arrive while the status view is null are skipped instead of throwing.
        if (activity.wokenUpStatusTv != null) {
            activity.wokenUpStatusTv.setText(String.format(Locale.getDefault(), "打卡倒计时%s", timeText));
        }
    }
}
