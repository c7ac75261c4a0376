/*
 * Each message moves the focus one cell around the items array, counts a step and asks the panel
 * for the next delay; spin messages always reschedule themselves, while stop messages reschedule
 * until the delay is at least 150 ms and the focus is on the stop index.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melrilin.punch.app.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;
import com.melrilin.punch.app.acts.turntable.view.turntable.TurntableCirclePanelItemView;

/**
 * 转盘的跑马灯: 消息1 逐格移动焦点并加速; 消息2 减速, 慢到最慢并停在目标格后结束并回调
 */
public class PanelHandler extends Handler {
    public final TurntableCircleLuckyMonkeyPanelView panel;

    public PanelHandler(TurntableCircleLuckyMonkeyPanelView panel, Looper looper) {
        super(looper);
        this.panel = panel;
    }

    @Override
    public void handleMessage(Message msg) {
        TurntableCirclePanelItemView[] items = TurntableCircleLuckyMonkeyPanelView.getItemArray(panel);
        int step = TurntableCircleLuckyMonkeyPanelView.getSpinStep(panel);
        // Null cells are skipped for focus but still count as steps.
        if (items[step] != null) {
            items[step].setFocus(false);
        }
        // The step wraps: with 8 items, step 7 moves to 0.
        step = TurntableCircleLuckyMonkeyPanelView.setSpinStep(panel, (step + 1) % items.length);
        if (items[step] != null) {
            items[step].setFocus(true);
        }
        TurntableCircleLuckyMonkeyPanelView.incrementSpinCount(panel);
        long delay = TurntableCircleLuckyMonkeyPanelView.nextInterruptTime(panel);
        if (msg.what == panel.spinMessage) {
            sendEmptyMessageDelayed(panel.spinMessage, delay);
        } else if (msg.what == panel.stopMessage) {
            // Both conditions must hold together: a short delay on the target cell, or a long one
            // on another cell, keeps the panel stepping.
            if (delay >= 150 && step == TurntableCircleLuckyMonkeyPanelView.getStopIndex(panel)) {
                // Spinning is cleared before the callback, and no message is sent afterwards, so
                // the chain ends here.
                TurntableCircleLuckyMonkeyPanelView.setSpinning(panel, false);
                PanelResultCallback callback = TurntableCircleLuckyMonkeyPanelView.getResultCallback(panel);
                if (callback != null) {
                    callback.onResult();
                }
            } else {
                // A message that is neither kind still moves the focus once but sends nothing.
                sendEmptyMessageDelayed(panel.stopMessage, delay);
            }
        }
    }
}
