/*
 * Serves rewarded video through an InMobi interstitial object. The constructor sets up the InMobi
 * helper from the line item's server extras and builds the interstitial with its placement id and
 * an event listener. loadAd refreshes consent and then loads, while show and isReady delegate to
 * the interstitial. The listener turns InMobi callbacks into the framework's ad events and reports
 * the reward at dismissal rather than when InMobi unlocks rewards.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.mediation.helper.InMobiHelper;

import java.util.Map;

public class InMobiRewardedVideo extends CustomRewardedVideo {

    /**
     * Built once in the constructor and reused for every load; destroy leaves it untouched.
     */
    public InMobiInterstitial mInterstitial;

    public InMobiRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        init(context, lineItem);
    }

    @Override
    public boolean isReady() {
        return mInterstitial.isReady();
    }

    @Override
    public void loadAd() {
        // Consent is refreshed before each load, not only at construction.
        InMobiHelper.updateGdprConsent();
        mInterstitial.load();
    }

    @Override
    public void show() {
        mInterstitial.show();
    }

    @Override
    public void destroy() {

    }

    private void init(Context context, ILineItem lineItem) {
        InMobiHelper.init(context, lineItem.getServerExtras());
        mInterstitial = new InMobiInterstitial(context,
                InMobiHelper.getPlacementId(lineItem.getServerExtras()),
                new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdLoaded();
                    }

                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus status) {
                        getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(status));
                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdShown();
                        getAdListener().onVideoStarted();
                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onAdDisplayFailed"));
                    }

                    @Override
                    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onVideoCompleted();
                        getAdListener().onRewarded(null);
                        getAdListener().onAdClosed();
                    }

                    @Override
                    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdReceived");
                    }

                    @Override
                    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdWillDisplay");
                    }

                    @Override
                    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        for (Object key: map.keySet()){
                            Object value = map.get(key);
                            LogUtil.d(TAG, "onRewardsUnlocked," + key + ": " + value);
                        }
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onUserLeftApplication");
                    }
                });

    }
}
