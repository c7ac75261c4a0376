// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: a full-screen ad. A load fills after a short delay on the main looper; show covers the
// Activity in front (see the core's FrontActivity) and its dialogs, in a window of its own, with a plain placeholder and a close label; the video ends after VIDEO_MILLIS and unlocks
// the reward; the close label dismisses.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.tornerel.ads.core.internal.FrontActivity;

import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {
    public static final long VIDEO_MILLIS = 15000;

    private final Context context;
    private final InterstitialAdEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.listener = listener;
        FrontActivity.watch(context);
    }

    public void load() {
        handler.postDelayed(() -> {
            ready = true;
            listener.onAdReceived(this);
            listener.onAdLoadSucceeded(this);
        }, InMobiNative.FILL_DELAY_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Activity activity = FrontActivity.of(context);
        if (!ready || activity == null) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        final WindowManager windows = activity.getWindowManager();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xFF202020);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onAdWillDisplay(this);
        windows.addView(overlay, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
        listener.onAdDisplayed(this);
        overlay.setOnClickListener(v -> listener.onAdClicked(this, new HashMap<>()));
        handler.postDelayed(() -> {
            Map<Object, Object> rewards = new HashMap<>();
            rewards.put("reward", 1);
            listener.onRewardsUnlocked(this, rewards);
        }, VIDEO_MILLIS);
        close.setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            windows.removeView(overlay);
            listener.onAdDismissed(this);
        });
    }
}
