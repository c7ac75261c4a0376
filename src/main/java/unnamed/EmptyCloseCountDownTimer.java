/*
 * Counts down before the dialog's close button appears: each tick writes the seconds left into its
 * countdown text, and at the end that text hides and the close button shows.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.melrilin.punch.app.acts.newyearblessing.dialog.WithdrawGodEmptyDialog;

public class EmptyCloseCountDownTimer extends CountDownTimer {
    public final WithdrawGodEmptyDialog dialog;

    public EmptyCloseCountDownTimer(WithdrawGodEmptyDialog dialog, long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds, rounded down: 2500 ms left shows 2.
        long day = millisUntilFinished / 1000;
        dialog.countDownCloseTimeTv.setText(String.valueOf(day));
    }

    @Override
    public void onFinish() {
        try {
            dialog.countDownCloseTimeTv.setVisibility(View.GONE);
            dialog.countDownCloseBtn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
