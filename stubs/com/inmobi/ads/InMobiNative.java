// Stand-in for the InMobi ads SDK (com.inmobi), which is served only obfuscated and without the
// internals the project extends: a native ad. A load fills after a short delay on the main looper with a plain placeholder
// creative; its primary view reports the impression when it reaches the screen and a click when tapped.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

public final class InMobiNative {
    static final long FILL_DELAY_MILLIS = 200;

    private final long placementId;
    private final NativeAdEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean impressed;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setVideoEventListener(VideoEventListener videoEventListener) {
    }

    public void setDownloaderEnabled(boolean enabled) {
    }

    public void load() {
        handler.postDelayed(() -> {
            ready = true;
            listener.onAdLoadSucceeded(this);
        }, FILL_DELAY_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        View view = new View(context);
        view.setBackgroundColor(0xFF4A90D9);
        view.setMinimumHeight(width > 0 ? width * 9 / 16 : 180);
        view.setOnClickListener(v -> reportAdClickAndOpenLandingPage());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!impressed) {
                    impressed = true;
                    listener.onAdImpressed(InMobiNative.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public String getAdTitle() {
        return "InMobi ad " + placementId;
    }

    public String getAdDescription() {
        return "A placeholder creative";
    }

    public String getAdCtaText() {
        return "Open";
    }

    public String getAdIconUrl() {
        return "placeholder:icon";
    }

    public float getAdRating() {
        return 4.5f;
    }

    public void reportAdClickAndOpenLandingPage() {
        listener.onAdClicked(this);
    }
}
