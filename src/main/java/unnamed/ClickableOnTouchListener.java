/*
 * Touch listener that lets the first touch event pass with no effect and marks the target view
 * clickable on every later event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class ClickableOnTouchListener implements View.OnTouchListener {
    public final AdManager listener;
    public final View targetView;
    /**
     * Starts false and is never reset, so each instance skips exactly one event, whatever its
     * action.
     */
    public boolean firstTouchDone;

    public ClickableOnTouchListener(AdManager listener, View targetView) {
        this.listener = listener;
        this.targetView = targetView;
        this.firstTouchDone = false;
    }

    // The first touch is ignored; later touches make the target view clickable.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (firstTouchDone) {
            if (targetView != null) {
                targetView.setClickable(true);
            }
        } else {
            firstTouchDone = true;
        }
        // Returning false leaves every event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
