package unnamed;

import android.os.CountDownTimer;

/**
 * The task tab's timed red packet: counts one configured interval down in seconds and starts
 * again from the full interval on restart.
 */
public class RedpacketTimer extends CountDownTimer {
    public final RedpacketTimerListener listener;

    public RedpacketTimer(RedpacketTimerListener listener) {
        super(CoinConfig.getTimedRedpacketInterval(), 1000);
        this.listener = listener;
        start();
    }

    public void restart() {
        cancel();
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }
}
