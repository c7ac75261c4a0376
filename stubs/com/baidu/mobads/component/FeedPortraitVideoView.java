// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: a portrait video's player: a plain placeholder that "plays" for VIDEO_MILLIS on the main
// looper, pausing and resuming where it was.
package com.baidu.mobads.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import unnamed.si;

public class FeedPortraitVideoView extends FrameLayout {
    public static final long VIDEO_MILLIS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private IFeedPortraitListener listener;
    private long remaining = VIDEO_MILLIS;
    private long startedAt;
    private boolean playing;
    private boolean muted;

    public FeedPortraitVideoView(Context context) {
        super(context);
        setBackgroundColor(0xFF202020);
    }

    /**
     * Only the ad's title is used, and only as the content description.
     */
    public void setAdData(si data) {
        setContentDescription(data.getTitle());
    }

    public void setVideoMute(boolean muted) {
        this.muted = muted;
    }

    public void setFeedPortraitListener(IFeedPortraitListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        remaining = VIDEO_MILLIS;
        resume();
        if (listener != null) {
            listener.playRenderingStart();
        }
    }

    public void resume() {
        if (!playing && remaining > 0) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(completion, remaining);
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            // If the view is paused 5000 ms after play, remaining drops from 15000 to 10000, and
            // the next resume posts that as its delay.
            remaining -= SystemClock.uptimeMillis() - startedAt;
            handler.removeCallbacks(completion);
        }
    }

    private void complete() {
        playing = false;
        remaining = 0;
        if (listener != null) {
            listener.playCompletion();
        }
    }
}
