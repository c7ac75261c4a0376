package unnamed;

import android.os.CountDownTimer;

/**
 * The task tab's timed red packet: counts the interval before the next packet of the day down in
 * seconds; restart starts the count for the next packet. Without a configured interval it stays
 * still.
 */
public class RedpacketTimer {
    public final RedpacketTimerListener listener;
    public CountDownTimer timer;

    public RedpacketTimer(RedpacketTimerListener listener) {
        this.listener = listener;
        restart();
    }

    public void restart() {
        if (timer != null) {
            timer.cancel();
        }
        long interval = CoinConfig.getTimedRedpacketInterval(SpUtil.getInt("sp_award_red_packet_times", 0));
        if (interval <= 0) {
            return;
        }
        timer = new CountDownTimer(interval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }
}
