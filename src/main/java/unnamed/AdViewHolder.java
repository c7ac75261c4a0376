/*
 * Drives a progress bar with one self-posting Runnable: start sets the shared static progress,
 * marks ReaderManager's reader unfinished and schedules tick; each tick adds one point, reports it
 * to ReaderManager's progress listener and posts itself again until 100, where it marks the reader
 * completed and calls the callback. pause only removes the pending tick, so the static progress
 * keeps the share reached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.HorizontalProgressView;

/**
 * The floating reading-progress view: it fills from the saved share to 100 and then calls its
 * callback once; showAward floats the coins won above it.
 */
public class AdViewHolder extends FrameLayout {
    /** Time to fill from empty to full. */
    public static final long FULL_MILLIS = 30000;
    /** The filled share, 0 to 100, kept across views and pauses. */
    public static int progress;
    public static int scrollOffset;

    public boolean running;
    public final TextView animatedView;
    private final HorizontalProgressView progressView;
    private ProgressCallBack callBack;
    /**
     * One Runnable kept so removeCallbacks can cancel the tick posted earlier; a fresh method
     * reference each time would not match it.
     */
    private final Runnable tick = this::tick;

    public interface ProgressCallBack {
        void onComplete();
    }

    public AdViewHolder(Context context) {
        super(context);
        inflate(context, R.layout.view_reader_progress_layout, this);
        progressView = findViewById(R.id.reader_progress_view);
        animatedView = findViewById(R.id.reader_award_tv);
        setIsVideoBg(false);
    }

    public void setProgressCallBack(ProgressCallBack callBack) {
        this.callBack = callBack;
    }

    public void setIsVideoBg(boolean isVideo) {
        setBackgroundResource(isVideo ? R.color.reader_video_bg : R.color.reader_bg);
    }

    public void startProgress(int remaining) {
        start(remaining);
    }

    /** Fills the remaining share, e.g. start(60) from 40 up to 100. */
    public void start(int remaining) {
        // Drops any pending tick first, so a second start does not run two chains at double speed.
        removeCallbacks(tick);
        // remaining is not clamped: start(0) begins at 100 and the first tick, min(100, 101) =
        // 100, finishes at once; start(120) begins at -20.
        progress = scrollOffset = 100 - remaining;
        progressView.setProgress(progress);
        ReaderManager.getInstance().getReader().completed = false;
        running = true;
        // FULL_MILLIS / 100 = 300 ms per point, so a full fill takes 30 s and start(60) takes
        // about 18 s.
        postDelayed(tick, FULL_MILLIS / 100);
    }

    public void stopProgress() {
        pause();
    }

    public void pause() {
        removeCallbacks(tick);
        running = false;
    }

    private void tick() {
        // Clamped at 100, so the listener never hears more than full.
        progress = scrollOffset = Math.min(100, progress + 1);
        progressView.setProgress(progress);
        ReaderManager.ProgressListener listener = ReaderManager.getInstance().getProgressListener();
        if (listener != null) {
            listener.onProgress(progress);
        }
        if (progress < 100) {
            postDelayed(tick, FULL_MILLIS / 100);
            return;
        }
        // No tick is posted past this point, so the callback fires once per run until start is
        // called again.
        running = false;
        ReaderManager.getInstance().getReader().completed = true;
        if (callBack != null) {
            callBack.onComplete();
        }
    }

    public void showAward(int coin) {
        animatedView.setText("+" + coin);
        animatedView.setVisibility(View.VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(1500);
        fade.setAnimationListener(new HideAnimationListener(this));
        animatedView.startAnimation(fade);
    }
}
