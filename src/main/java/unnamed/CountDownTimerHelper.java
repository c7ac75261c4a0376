/*
 * Drives the luck dialog's countdown by writing straight into its text view and close button
 * fields.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.melrilin.punch.app.acts.newyearblessing.dialog.AwardLuckyDialog;

/**
 * The luck dialog's close countdown: whole seconds left, then the close button.
 */
public class CountDownTimerHelper extends CountDownTimer {
    public final AwardLuckyDialog dialog;

    public CountDownTimerHelper(AwardLuckyDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the seconds: 2999 ms left shows "2", and under a second left
        // shows "0".
        dialog.countDownCloseTimeTv.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // The text is hidden and the close button shown only here, so the button appears once the
        // time has run out.
        dialog.countDownCloseTimeTv.setVisibility(View.GONE);
        dialog.countDownCloseBtn.setVisibility(View.VISIBLE);
    }
}
