/*
 * Three bitmap reels in equal-width columns, with this class as their shared selection listener.
 * setData gives every reel the same images and its own start position. startRoll resets a stop
 * counter and starts each reel, and onSelected reports once all three reels have stopped.
 */
package com.melrilin.punch.app.acts.tigermachine.tigersupport;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Three reels side by side. startRoll rolls each to its stop, the later reels longer, and reports
 * the three stops once the last reel has stopped.
 */
public class SlotMachine extends LinearLayout implements ScrollPickerView.OnSelectedListener {

    public interface SlotMachineListener {
        void onFinish(int first, int second, int third);
    }

    private final BitmapScrollPicker[] reels = new BitmapScrollPicker[3];
    private int stopped;
    private SlotMachineListener listener;

    public SlotMachine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < reels.length; i++) {
            reels[i] = new BitmapScrollPicker(context, null);
            reels[i].setOnSelectedListener(this);
            addView(reels[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Every reel shares the same data list; start needs at least three entries.
     */
    public void setData(List<Bitmap> data, int[] start) {
        for (int i = 0; i < reels.length; i++) {
            reels[i].setData(data);
            reels[i].setSelectedPosition(start[i]);
        }
    }

    public void setSlotMachineListener(SlotMachineListener listener) {
        this.listener = listener;
    }

    public void startRoll(int[] stops) {
        stopped = 0;
        for (int i = 0; i < reels.length; i++) {
            // Reel i turns 2 + i full rounds over 2000 + 500·i ms, that is 2000, 2500 and 3000 ms,
            // so the reels stop from left to right. stops needs at least three entries.
            reels[i].rollTo(stops[i], 2 + i, 2000 + 500L * i);
        }
    }

    @Override
    public void onSelected(ScrollPickerView<?> view, int position) {
        // Counts the stops; only the third one reports, with each reel's final position.
        if (++stopped == reels.length && listener != null) {
            listener.onFinish(reels[0].getSelectedPosition(), reels[1].getSelectedPosition(),
                    reels[2].getSelectedPosition());
        }
    }
}
