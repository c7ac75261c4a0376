/*
 * Shows the time left until endTime and refreshes it each second with a CountDownTimer started in
 * show(). The timer dismisses the dialog when it ends, and dismiss() cancels the timer, so every
 * close path stops it. The close icon reaches viewClick through TimedRedpacketDialog_ViewBinding.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import unnamed.DateUtil;
import unnamed.TimeFormatter;

/**
 * The task tab's timed red packet before it is due: the time left until endTime, counting down;
 * it closes itself when the time is up, or on its close button.
 */
public class TimedRedpacketDialog extends Dialog {
    public final long endTime;
    public TextView countDownTv;
    public CountDownTimer timer;

    public TimedRedpacketDialog(Context context, long endTime) {
        super(context);
        this.endTime = endTime;
        View view = LayoutInflater.from(context).inflate(R.layout.timed_redpacket_dialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void show() {
        super.show();
        // endTime must use the same clock and unit as DateUtil.now(), because CountDownTimer reads
        // left as milliseconds. The result is clamped at 0: an endTime 5000 ms in the past gives
        // 0, not -5000.
        long left = Math.max(0, endTime - DateUtil.now());
        countDownTv.setText(TimeFormatter.formatDuration(left));
        // Ticks every 1000 ms; with 0 left, it goes straight to onFinish and closes the dialog.
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownTv.setText(TimeFormatter.formatDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // Nulled after cancel, so a later dismiss skips this step.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.dismiss();
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.timed_redpacket_close_iv) {
            dismiss();
        }
    }
}
