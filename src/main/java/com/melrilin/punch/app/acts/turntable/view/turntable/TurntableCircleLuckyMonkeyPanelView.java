/*
 * Runs an eight-cell prize wheel that steps through its cells and settles on a chosen one. setData
 * fills the cells from exactly eight awards. startSpin sends a spin message to a main-looper
 * handler right away and calls stopSpin 2400 ms later, which replaces pending spin messages with a
 * stop message aimed at stopIndex. Spin state lives in public fields that the static accessors
 * also reach, and nextInterruptTime paces steps with a delay that shortens while spinning and
 * lengthens while slowing. Detaching clears the flags, drops all queued work and the handler, and
 * reattaching creates a new handler.
 */
package com.melrilin.punch.app.acts.turntable.view.turntable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrilin.punch.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AwardData;
import com.bumptech.glide.Glide;
import unnamed.PanelHandler;
import unnamed.PanelResultCallback;

public class TurntableCircleLuckyMonkeyPanelView extends FrameLayout {

    public TurntableCirclePanelItemView panelItem1;
    public TurntableCirclePanelItemView panelItem2;
    public TurntableCirclePanelItemView panelItem3;
    public TurntableCirclePanelItemView panelItem4;
    public TurntableCirclePanelItemView panelItem5;
    public TurntableCirclePanelItemView panelItem6;
    public TurntableCirclePanelItemView panelItem7;
    public TurntableCirclePanelItemView panelItem8;
    public List<TurntableCirclePanelItemView> panelItems;
    public final int spinMessage = 1;
    public final int stopMessage = 2;

    /**
     * Holds the same eight cells as panelItems in item1..item8 order, so an index 0–7 from
     * startSpin or stopIndex maps straight to a cell; it stays all null until initItems runs.
     */
    public final TurntableCirclePanelItemView[] itemArray = new TurntableCirclePanelItemView[8];

    public int spinCount = 0;
    public int spinStep = 0;
    public int stopIndex = 0;
    public boolean attached = false;
    public boolean spinning = false;
    public boolean slowingDown = false;
    public long lastStartTime = 0;
    /**
     * Current step delay in milliseconds; startSpin resets it to 80, and getInterruptTime moves it
     * by 10 within 50–150.
     */
    public int interruptDelay;

    public PanelResultCallback resultCallback;

    public TurntableCircleLuckyMonkeyPanelView(@NonNull Context context) {
        this(context, null);
    }

    public TurntableCircleLuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableCircleLuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.turntable_circle_view_lucky_mokey_panel, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching nulls the handler, so a view that is added again needs a new one before
        // startSpin can queue messages.
        if (handler == null) {
            handler = new PanelHandler(this, Looper.getMainLooper());
        }
        markAttached();
    }

    public final void initItems() {
        panelItems = new ArrayList<>();
        panelItem1 = findViewById(R.id.item1);
        panelItem2 = findViewById(R.id.item2);
        panelItem3 = findViewById(R.id.item3);
        panelItem4 = findViewById(R.id.item4);
        panelItem5 = findViewById(R.id.item5);
        panelItem6 = findViewById(R.id.item6);
        panelItem7 = findViewById(R.id.item7);
        panelItem8 = findViewById(R.id.item8);
        panelItems.add(panelItem1);
        panelItems.add(panelItem2);
        panelItems.add(panelItem3);
        panelItems.add(panelItem4);
        panelItems.add(panelItem5);
        panelItems.add(panelItem6);
        panelItems.add(panelItem7);
        panelItems.add(panelItem8);

        itemArray[0] = panelItem1;
        itemArray[1] = panelItem2;
        itemArray[2] = panelItem3;
        itemArray[3] = panelItem4;
        itemArray[4] = panelItem5;
        itemArray[5] = panelItem6;
        itemArray[6] = panelItem7;
        itemArray[7] = panelItem8;
    }

    @Override
    public void onDetachedFromWindow() {
        markDetached();
        // Removing all callbacks also drops the delayed stopSpin posted by startSpin, so that call
        // cannot run after detach while the handler is null.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDetachedFromWindow();
    }

    public final void markAttached() {
        attached = true;
    }

    public final void markDetached() {
        // Clearing spinning here lets startSpin run again after the view is reattached, even if a
        // spin was cut off.
        attached = false;
        spinning = false;
        slowingDown = false;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void setData(List<AwardData> baseResponseData) {
        initItems();

        // Requires exactly eight awards, one per cell in list order; any other size throws.
        if (baseResponseData.size()!=8){
            throw new RuntimeException("list size is must lessThan 8");
        }

        for (int i = 0; i < baseResponseData.size(); i++) {
            TurntableCirclePanelItemView panelItem = panelItems.get(i);
            AwardData data = baseResponseData.get(i);

            // Each cell is updated in a runnable posted to that cell; an image-loading failure is
            // swallowed, so the title is still set.
            panelItem.post(() -> {
                panelItem.getAwardsTitle().setText(data.title);
                try {
                    Glide.with(TurntableCircleLuckyMonkeyPanelView.this)
                            .load(data.icon)
                            .into(panelItem.getAwardsIcon());
                } catch (Exception ignored) {
                }
            });

        }
    }

    public void startSpin(final int index, PanelResultCallback callback) {
        // The callback is replaced before any of the early returns, so an ignored call still swaps
        // the callback of a spin that is already running.
        this.resultCallback = callback;

        // A call made less than 500 ms after lastStartTime is dropped and moves lastStartTime
        // forward, so rapid repeated calls keep being dropped.
        if (System.currentTimeMillis() < lastStartTime + 500) {
            lastStartTime = System.currentTimeMillis();
            return;
        }

        if (isSpinning()) {
            return;
        }

        // Only indexes 0–7 are accepted, one for each of the eight cells.
        if (index < 0 || index > 7) return;

        spinning = true;
        slowingDown = false;
        interruptDelay = 80;
        if (handler != null) {
            handler.sendEmptyMessage(spinMessage);
            // The target index is fixed now but only applied 2400 ms later, when the slowdown
            // begins.
            handler.postDelayed(() -> stopSpin(index), 2400);
        }
    }

    public void stopSpin(int index) {
        stopIndex = index;
        slowingDown = true;
        // Queued spin messages are discarded before the stop message is sent.
        handler.removeMessages(spinMessage);
        handler.sendEmptyMessage(stopMessage);
    }

    public Handler handler = new PanelHandler(this, Looper.getMainLooper());

    /**
     * While slowing, each call adds 10 ms up to a cap of 150; otherwise it subtracts 10 down to a
     * floor of 50. Starting from 80, spinning gives 70, 60, 50, 50…; once stopSpin runs, later
     * calls give 60, 70 and so on up to 150.
     */
    private long getInterruptTime() {
        if (slowingDown) {
            interruptDelay = interruptDelay + 10;
            if (interruptDelay > 150) {
                interruptDelay = 150;
            }
        } else {
            interruptDelay = interruptDelay - 10;
            if (interruptDelay < 50) {
                interruptDelay = 50;
            }
        }
        return interruptDelay;
    }

    // Static accessors for the spin state
    public static int getSpinStep(TurntableCircleLuckyMonkeyPanelView view) {
        return view.spinStep;
    }

    public static int getSpinCount(TurntableCircleLuckyMonkeyPanelView view) {
        return view.spinCount;
    }

    /**
     * Returns the count after it has been incremented.
     */
    public static int incrementSpinCount(TurntableCircleLuckyMonkeyPanelView view) {
        return ++view.spinCount;
    }

    /**
     * Unlike the other getters, this one changes interruptDelay on every call.
     */
    public static long nextInterruptTime(TurntableCircleLuckyMonkeyPanelView view) {
        return view.getInterruptTime();
    }

    public static Handler getSpinHandler(TurntableCircleLuckyMonkeyPanelView view) {
        return view.handler;
    }

    public static int getStopIndex(TurntableCircleLuckyMonkeyPanelView view) {
        return view.stopIndex;
    }

    public static int getInterruptDelay(TurntableCircleLuckyMonkeyPanelView view) {
        return view.interruptDelay;
    }

    public static PanelResultCallback getResultCallback(TurntableCircleLuckyMonkeyPanelView view) {
        return view.resultCallback;
    }

    public static TurntableCirclePanelItemView[] getItemArray(TurntableCircleLuckyMonkeyPanelView view) {
        return view.itemArray;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static int setSpinStep(TurntableCircleLuckyMonkeyPanelView view, int spinStep) {
        view.spinStep = spinStep;
        return spinStep;
    }

    public static int setSpinCount(TurntableCircleLuckyMonkeyPanelView view, int spinCount) {
        view.spinCount = spinCount;
        return spinCount;
    }

    public static boolean setSpinning(TurntableCircleLuckyMonkeyPanelView view, boolean spinning) {
        view.spinning = spinning;
        return spinning;
    }
}
