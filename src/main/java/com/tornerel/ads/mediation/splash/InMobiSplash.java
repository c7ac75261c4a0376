/*
 * Wraps a native ad from the InMobi SDK as a splash ad with its own countdown overlay. The
 * constructor initialises the SDK from the server extras and builds the native object, and loadAd
 * requests it. On success the event listener keeps the loaded instance and reports loaded.
 * getAdView then renders the ad's primary view inside an InMobiSplashView, whose timer counts down
 * five seconds and finishes the Activity at zero or when its label is tapped. Timeout, skip,
 * dismissal and destroy all stop that countdown through close.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.InMobiHelper;

import java.util.Timer;
import java.util.TimerTask;

public class InMobiSplash extends CustomSplash {
    /**
     * Set after a successful load, so the next loadAd replaces mSplash with a fresh native object
     * instead of loading the used one again.
     */
    public boolean mHasLoaded;
    public Context mContext;
    public long mPlacementId;
    /**
     * Null until the first successful load; getAdView and isReady both depend on it.
     */
    public InMobiNative mLoadedNative;
    public InMobiNative mSplash;
    private InMobiSplashView mSplashView;

    public InMobiSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        this.mContext = context;
        InMobiHelper.init(mContext, lineItem.getServerExtras());
        this.mPlacementId = InMobiHelper.getPlacementId(lineItem.getServerExtras());

        initInMobiNative();
    }

    private void initInMobiNative() {
        // Only load results, impressions, clicks and full-screen dismissal reach the ad listener;
        // the other callbacks just log.
        mSplash = new InMobiNative(mContext, mPlacementId, new NativeAdEventListener() {

            @Override
            public void onAdStatusChanged(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdStatusChanged");
            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenWillDisplay");
            }

            @Override
            public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                LogUtil.d(TAG, "onRequestPayloadCreationFailed");
            }

            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
                // Stops the overlay countdown first so it cannot also finish the Activity and
                // report a second close after this one.
                if (mSplashView != null) mSplashView.close();
                getAdListener().onAdClosed();
                if (mLoadedNative != null) mLoadedNative.destroy();
            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onUserWillLeaveApplication");
            }

            @Override
            public void onAdImpressed(InMobiNative inMobiNative) {
                getAdListener().onAdShown();
            }

            @Override
            public void onRequestPayloadCreated(byte[] bytes) {
                LogUtil.d(TAG, "onRequestPayloadCreated");
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenDisplayed");
            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative) {
                mHasLoaded = true;
                mLoadedNative = inMobiNative;
                getAdListener().onAdLoaded();
            }
        });

        mSplash.setVideoEventListener(new VideoEventListener() {
            @Override
            public void onVideoCompleted(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoCompleted");
            }

            @Override
            public void onVideoSkipped(InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoSkipped");
            }

            @Override
            public void onAudioStateChanged(InMobiNative inMobiNative, boolean b) {
                LogUtil.d(TAG, "onAudioStateChanged");
            }
        });

        mSplash.setDownloaderEnabled(true);
    }

    @Override
    public void destroy() {
        // Stops the countdown before releasing the native object so no pending tick touches the
        // overlay afterwards.
        if (mSplashView != null) mSplashView.close();
        mSplash.destroy();
    }

    @Override
    public View getAdView() {
        View view = null;
        if (mLoadedNative != null) {
            // Each call builds a new primary view at the container's current width and a new
            // overlay, and creating the overlay starts its countdown at once.
            view = mLoadedNative.getPrimaryViewOfWidth(mContext, getContainer(),
                    getContainer(), getContainer().getWidth());
            // mContext must be an Activity here, because the overlay finishes it on timeout or
            // skip.
            mSplashView = new InMobiSplashView((Activity) mContext, view);
            return mSplashView.getView();
        }
        return null;
    }

    @Override
    public boolean isReady() {
        // Before a successful load, readiness falls back to the base class.
        if (mLoadedNative != null) {
            return mLoadedNative.isReady();
        } else {
            return super.isReady();
        }
    }

    @Override
    public void loadAd() {
        // Consent is refreshed before every request, so each load carries the current GDPR state.
        InMobiHelper.updateGdprConsent();

        // Example: a load succeeds and mHasLoaded becomes true; the next loadAd clears it, builds
        // a new native object and loads that one. A failed load leaves the flag false and reuses
        // the same object.
        if (mHasLoaded) {
            mHasLoaded = false;
            initInMobiNative();
        }

        mSplash.load();
    }

    public class InMobiSplashView {
        public static final int MAX_SHOW_TIME = 5;

        /**
         * The Timer runs its task on a background thread, so each tick is posted to mHandler and
         * the label and Activity are touched only on the main thread.
         */
        public Timer mTimer;
        public TimerTask mProgressTask;

        public Activity mActivity;
        public FrameLayout mContain;
        public TextView mTextView;

        public Handler mHandler;

        public InMobiSplashView(Activity activity, View view) {
            mActivity = activity;
            mHandler = new Handler(Looper.getMainLooper());
            initView(mActivity, view);
            updateView();
        }

        /**
         * Stops the countdown. Called on timeout, on skip, on dismiss and on destroy.
         */
        private void close() {
            // Removing all handler callbacks also drops a tick that was already posted but not yet
            // run, so nothing updates the label after close.
            if (mTimer != null) mTimer.cancel();
            if (mProgressTask != null) mProgressTask.cancel();
            mHandler.removeCallbacksAndMessages(null);
        }

        private void updateView() {
            mTimer = new Timer();
            final long beginTime = System.currentTimeMillis();

            mProgressTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cast applies to the elapsed milliseconds before the division, so
                            // partial seconds are truncated. At 2300 ms elapsed, 2300 / 1000 = 2
                            // and the label shows 3s. Once 5000 ms have passed, showTime is 0 and
                            // the else branch ends the splash.
                            int showTime = MAX_SHOW_TIME - (int) (System.currentTimeMillis() - beginTime) / 1000;
                            if (showTime > 0) {
                                mTextView.setText(String.valueOf(showTime) + "s | 跳过");
                            } else {
                                // With a null Activity, finish and the close callback are skipped
                                // but the timer is still stopped.
                                if (mActivity != null) {
                                    mActivity.finish();
                                    getAdListener().onAdClosed();
                                }
                                close();
                            }
                        }
                    });
                }
            };
            // The first tick runs with no delay, replacing the initial label with the five-second
            // text, and then repeats every 1000 ms.
            mTimer.schedule(mProgressTask, 0, 1000);
        }

        public View getView() {
            return mContain;
        }

        public void initView(final Activity context, View view) {
            // The container fills its parent and the ad view fills the container, with the label
            // layered on top.
            mContain = new FrameLayout(mContext);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mContain.setLayoutParams(lp);
            mContain.addView(view, lp);

            mTextView = new TextView(mContext);
            // Initial text, shown only until the first timer tick replaces it.
            mTextView.setText("跳过");
            mTextView.setTextColor(0xBFFBF8F8);
            mTextView.setTextSize(14);
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the label ends the splash early, in the same way as a timeout.
                    if (context != null) {
                        context.finish();
                        getAdListener().onAdClosed();
                        close();
                    }
                }
            });

            FrameLayout.LayoutParams lp_textView = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the top end corner, with 12 dp and 24 dp margins converted to pixels for
            // the screen density.
            lp_textView.gravity = Gravity.TOP | Gravity.END;
            lp_textView.rightMargin = ScreenUtil.dp2px(context, 12);
            lp_textView.topMargin = ScreenUtil.dp2px(context, 24);
            mContain.addView(mTextView, lp_textView);
        }
    }
}
