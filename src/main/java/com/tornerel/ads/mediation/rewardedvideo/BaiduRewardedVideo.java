/*
 * Wraps a Baidu rewarded video ad for the mediation layer. The constructor initialises the Baidu
 * helper with the app id from the line item's server extras. It then creates the RewardVideoAd
 * with its placement id and a listener that maps Baidu callbacks onto the framework's ad listener.
 * loadAd and show pass straight through, and a lifecycle listener pauses and resumes the ad with
 * the host activity.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.tornerel.ads.core.api.ad.lifecycle.LifecycleListener;
import com.tornerel.ads.core.api.ad.lifecycle.SimpleLifecycleListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.mediation.helper.BaiduHelper;

public class BaiduRewardedVideo extends CustomRewardedVideo {

    /**
     * Created in the constructor, so loadAd and show call it without a null check.
     */
    public RewardVideoAd mRewardVideoAd;

    public BaiduRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        init(context, lineItem);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return new SimpleLifecycleListener() {
            @Override
            public void onPause(@NonNull Activity activity) {
                if (mRewardVideoAd != null) {
                    mRewardVideoAd.pause();
                }
            }

            @Override
            public void onResume(@NonNull Activity activity) {
                if (mRewardVideoAd != null) {
                    mRewardVideoAd.resume();
                }
            }
        };
    }

    @Override
    public void loadAd() {
        mRewardVideoAd.load();
    }

    @Override
    public void show() {
        mRewardVideoAd.show();
    }

    @Override
    public void destroy() {

    }

    private void init(Context context, ILineItem lineItem) {
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        mRewardVideoAd = new RewardVideoAd(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                getAdListener().onAdShown();
                getAdListener().onVideoStarted();
            }

            @Override
            public void onAdClick() {
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdClose(float v) {
                getAdListener().onAdClosed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                getAdListener().onAdLoaded();
            }

            @Override
            public void onVideoDownloadFailed() {
                getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                        .appendError("Video Download Failed"));
            }

            @Override
            public void playCompletion() {
                getAdListener().onVideoCompleted();
                getAdListener().onRewarded(null);
            }

            @Override
            public void onAdFailed(String s) {
                getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                        .appendError(s));
            }
        });
    }

}
