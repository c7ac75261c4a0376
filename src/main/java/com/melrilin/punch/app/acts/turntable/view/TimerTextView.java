/*
 * Shows a countdown as zero-padded MM:SS or HH:MM:SS text and reports when it reaches zero.
 * startCountdown records the listener and the hours flag, cancels any running timer, and starts a
 * new one that ticks each second. The inner Countdown reads those fields on every tick and at
 * finish. Detaching from the window cancels the timer.
 */
package com.melrilin.punch.app.acts.turntable.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class TimerTextView extends AppCompatTextView {

    public interface FinishListener{
        void onFinish();
    }

    public Countdown timer;
    public FinishListener listener;
    public final String format="%02d";
    public boolean showHours;

    public class Countdown extends CountDownTimer {

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (listener!=null){
                listener.onFinish();
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the sub-second part, so 3,725,400 ms becomes 3725 s, which
            // shows as 01:02:05 with hours or 02:05 without; the short form wraps minutes at 60
            // and leaves out whole hours.
            long val = millisUntilFinished / 1000;
            if (showHours){
                setText(String.format(format, val / 60 / 60) + ":" + String.format(format, val / 60 % 60) + ":" + String.format(format, val % 60));
            }else{
                setText(String.format(format, val / 60  % 60) + ":" + String.format(format, val % 60));
            }

        }
    }

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountdown(long total, FinishListener listener, boolean showHours){
        this.listener = listener;
        this.showHours = showHours;
        if (timer!=null){
            timer.cancel();
        }
        // A total of zero or less leaves the view invisible and starts no timer, so the listener
        // is never called for it.
        setVisibility(total>0?VISIBLE:INVISIBLE);
        if (total>0){
            timer = new Countdown(total, 1000);
            timer.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
    }
}
