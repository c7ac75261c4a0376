/*
 * Countdown tied to an award dialog. Each tick writes the whole seconds left into the dialog's
 * close-time text, and when the countdown finishes it swaps that text for the close button.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class DialogCountdownTimer extends CountDownTimer {
    public final AwardCoinDarkDialog dialog;

    public DialogCountdownTimer(AwardCoinDarkDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks that arrive while the dialog is hidden are skipped. The integer division
        // truncates, so 2999 ms shows as 2.
        if (this.dialog.isShowing()) {
            String text = String.valueOf(millisUntilFinished / 1000);
            this.dialog.closeTimeTv.setText(text);
        }
    }

    @Override
    public void onFinish() {
        try {
            this.dialog.closeTimeTv.setVisibility(View.GONE);
            this.dialog.closeBtn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
