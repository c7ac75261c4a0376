/*
 * Countdown for the daily video-watch cooldown on the task list. Each tick writes the remaining
 * time into the fragment's countdown label, and on finish it zeroes the stored cooldown and
 * refreshes the fragment.
 */
package unnamed;

import android.os.CountDownTimer;

import com.melrilin.punch.app.fragment.TaskListFragment;

import java.util.Locale;

public class VideoCooldownTimer extends CountDownTimer {

  public final TaskListFragment fragment;

  public VideoCooldownTimer(TaskListFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  /**
   * Android's CountDownTimer calls onTick and onFinish on the looper of the thread that created
   * the timer.
   */
  @Override public void onFinish() {
    PrefsUtil.putLong("sp_task_award_video_cool_times", 0L);
    fragment.refreshDailyWatch();
  }

  @Override public void onTick(long millisUntilFinished) {
    String countDown = TimeFormatter.formatDuration(millisUntilFinished);
    fragment.dailyWatchCountDownTv.setText(
        String.format(Locale.getDefault(), "倒计时:%s", countDown));
  }
}
