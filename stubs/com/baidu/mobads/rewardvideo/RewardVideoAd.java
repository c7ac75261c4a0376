// Stand-in for the Baidu Mobile Ads SDK (com.baidu.mobads), which no registry serves: a rewarded video. A load "downloads" the video after a short delay on the main looper; show
// covers the Activity in front (see the core's FrontActivity) and its dialogs, in a window of its own, with a plain placeholder and a close label; played to its end after
// VIDEO_MILLIS (pause and resume keep the place) it reports completion; the close label closes it,
// early or not.
package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tornerel.ads.core.internal.FrontActivity;

public class RewardVideoAd {
    public static final long VIDEO_MILLIS = 15000;
    static final long DOWNLOAD_MILLIS = 200;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdFailed(String reason);
    }

    private final Context context;
    private final RewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private boolean downloaded;
    private boolean playing;
    private long remaining;
    private long startedAt;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
        FrontActivity.watch(context);
    }

    public void load() {
        handler.postDelayed(() -> {
            downloaded = true;
            listener.onVideoDownloadSuccess();
        }, DOWNLOAD_MILLIS);
    }

    public void show() {
        Activity activity = FrontActivity.of(context);
        if (!downloaded || activity == null) {
            listener.onAdFailed("video not ready");
            return;
        }
        downloaded = false;
        final WindowManager windows = activity.getWindowManager();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xFF202020);
        overlay.setOnClickListener(v -> listener.onAdClick());
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            pause();
            windows.removeView(overlay);
            listener.onAdClose(1f - (float) remaining / VIDEO_MILLIS);
        });
        windows.addView(overlay, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
        listener.onAdShow();
        remaining = VIDEO_MILLIS;
        resume();
    }

    public void pause() {
        if (playing) {
            playing = false;
            remaining -= SystemClock.uptimeMillis() - startedAt;
            handler.removeCallbacks(completion);
        }
    }

    public void resume() {
        if (!playing && remaining > 0) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(completion, remaining);
        }
    }

    private void complete() {
        playing = false;
        remaining = 0;
        listener.playCompletion();
    }
}
