/*
 * CountDownTimer calls onTick at each interval and onFinish once at the end; both change the
 * dialog's countdown text and close button directly.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.melrilin.punch.app.dialog.OpenRedPacketDialog;

/**
 * The red packet dialog's countdown: whole seconds left, then the close button.
 */
public class OpenRedPacketCountDownTimer extends CountDownTimer {
    public final OpenRedPacketDialog dialog;

    public OpenRedPacketCountDownTimer(OpenRedPacketDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A hidden dialog keeps ticking, but its text is left unchanged.
        if (dialog.isShowing()) {
            // Integer division rounds down to whole seconds: 4,500 ms left shows 4.
            dialog.countDownTimeTv.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        // Only the countdown view is checked; the close button is expected to exist alongside it.
        if (dialog.countDownTimeTv != null) {
            dialog.countDownTimeTv.setVisibility(View.GONE);
            dialog.countDownCloseBtn.setVisibility(View.VISIBLE);
        }
    }
}
