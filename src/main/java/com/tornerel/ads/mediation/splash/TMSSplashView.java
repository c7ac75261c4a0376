/*
 * Splash container that inflates a layout with an ad slot, a time label and a skip label, and
 * counts down five seconds before reporting the ad closed. render puts the filled native ad into
 * the slot and stores the listener that the countdown and the skip label call. The countdown
 * starts the first time the window becomes visible. It runs as one delayed main-thread message at
 * a time.
 */
package com.tornerel.ads.mediation.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.mediation.helper.task.AdMetaInfoHelper;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.Locale;

import com.melrilin.punch.app.R;

public class TMSSplashView extends RelativeLayout {
    /**
     * Remaining seconds, decremented only by ticks that arrive while the window is visible.
     */
    public int mTime = 5;
    public final int MSG_TIME_DOWN = 0;
    public boolean mIsVisible;
    public boolean mHasStartCountDown;
    /**
     * Set when a tick found the window hidden and scheduled no follow-up, so the next visible
     * change must restart the chain.
     */
    private boolean mTickPaused;
    public Handler mHandler;
    public FrameLayout mAdLayout;
    public TextView mTimeTextView;
    public TextView mSkipTextView;
    public AdListener mAdListener;

    public TMSSplashView(Context context) {
        this(context, null);
    }

    public TMSSplashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.tms_splash_view, this);
        mAdLayout = (FrameLayout) findViewById(R.id.layout_ad);
        mTimeTextView = (TextView) findViewById(R.id.textView_time);
        mSkipTextView = (TextView) findViewById(R.id.textView_skip);
        mSkipTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the pending tick keeps the countdown from reporting a second close
                // after a skip. mAdListener comes from render, so render must run before the label
                // is tapped.
                mHandler.removeMessages(MSG_TIME_DOWN);
                mAdListener.onAdClosed();
            }
        });

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TIME_DOWN) {
                    // While hidden, the tick pauses without counting and resumes when the window is
                    // visible again, so only visible time counts. Five visible ticks take mTime from 5 to 0.
                    if (mIsVisible) {
                        mTime --;
                        if (mTime == 0) {
                            mAdListener.onAdClosed();
                        } else {
                            mTimeTextView.setText(String.format(Locale.getDefault(), "%ds", mTime));
                            countDown();
                        }
                    } else {
                        mTickPaused = true;
                    }
                }
            }
        };
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mIsVisible = (visibility == VISIBLE);
        if (mIsVisible && !mHasStartCountDown) {
            mHasStartCountDown = true;
            countDown();
        } else if (mIsVisible && mTickPaused) {
            mTickPaused = false;
            countDown();
        }
    }

    private void countDown() {
        // Removing any pending tick first keeps at most one in flight, so a restart cannot make
        // the count run twice as fast.
        mHandler.removeMessages(MSG_TIME_DOWN);
        mHandler.sendEmptyMessageDelayed(MSG_TIME_DOWN, 1000);
    }

    /**
     * Stores the listener that both the countdown and the skip label call, so it must run before
     * either can fire; each call adds another container to the slot.
     */
    public void render(String tag, AdMetaInfo adInfo, NativeAdLayout nativeAdLayout, AdListener adListener) {
        NativeAdContainer adContainer = AdMetaInfoHelper.fillNativeAdLayout(tag,
                getContext().getApplicationContext(), adInfo, nativeAdLayout);
        mAdLayout.addView(adContainer);
        mAdListener = adListener;
    }
}
