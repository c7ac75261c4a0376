/*
 * Adapts an InMobi native ad to the mediation layer's CustomNative contract. The constructor sets
 * up the InMobi helper from the line item's server extras, reads the placement id from them and
 * builds the first SDK native object. The event listener passes load, failure, impression, click
 * and full-screen dismissal on to the framework's ad listener. A successful load stores the
 * returned ad in mLoadedNative and sets mHasLoaded. getAdView reads mLoadedNative to fill the
 * caller's layout, and the flag makes the next loadAd build a fresh SDK object before requesting
 * again.
 */
package com.tornerel.ads.mediation.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.NativeData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomNative;
import com.tornerel.ads.mediation.helper.InMobiHelper;

public class InMobiNative extends CustomNative {

    /**
     * The SDK object that loadAd, isReady, destroy and getNativeData act on; initInMobiNative
     * replaces it whenever a reload follows a successful load.
     */
    public com.inmobi.ads.InMobiNative mNative;
    public Context mContext;
    public long mPlacementId;
    /**
     * Becomes true when onAdLoadSucceeded fires and is cleared by the next loadAd; a failed load
     * leaves it false, so a retry reuses the same SDK object.
     */
    public boolean mHasLoaded;
    /**
     * Set only in onAdLoadSucceeded, so it stays null until the first successful load; getAdView
     * dereferences it without a check.
     */
    public com.inmobi.ads.InMobiNative mLoadedNative;

    public InMobiNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        // Initialises the SDK with the server extras before the native object is built below; the
        // placement id is parsed from the same extras.
        InMobiHelper.init(context, lineItem.getServerExtras());
        mPlacementId = InMobiHelper.getPlacementId(lineItem.getServerExtras());
        initInMobiNative();
    }

    @Override
    public View getAdView(NativeAdLayout nativeAdLayout) {
        // Set Layout
        nativeAdLayout.setTitle(mLoadedNative.getAdTitle());
        nativeAdLayout.setBody(mLoadedNative.getAdDescription());
        nativeAdLayout.setCallToAction(mLoadedNative.getAdCtaText());
        nativeAdLayout.setIcon(mLoadedNative.getAdIconUrl());
        nativeAdLayout.setRating(mLoadedNative.getAdRating());
        Context context = nativeAdLayout.getRootLayout().getContext();
        // The media view is requested only when the layout has a slot for it. The slot's current
        // pixel width is passed so the primary view is sized to it, and a slot not yet laid out
        // reports a width of 0.
        if (nativeAdLayout.hasMediaViewLayout()) {
            ViewGroup mediaViewLayout = nativeAdLayout.getMediaViewLayout();
            nativeAdLayout.setMediaView(mLoadedNative.getPrimaryViewOfWidth(context, nativeAdLayout.getRootLayout(),
                    mediaViewLayout, mediaViewLayout.getWidth()));
        }

        // Clicks on the layout's interactive views go through InteractionChecker, and each click
        // it passes on asks the SDK to report the click and open the landing page.
        InteractionChecker interactionChecker = new InteractionChecker(context);
        interactionChecker.checkClick(nativeAdLayout.getInteractiveViewList(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadedNative.reportAdClickAndOpenLandingPage();
            }
        });
        return nativeAdLayout.getRootLayout();
    }

    @Override
    public NativeData getNativeData() {
        try {
            NativeData nativeData = new NativeData();
            nativeData.setTitle(mNative.getAdTitle());
            nativeData.setBody(mNative.getAdDescription());
            nativeData.setCallToAction(mNative.getAdCtaText());
            nativeData.setIconUrl(mNative.getAdIconUrl());
            return nativeData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getNativeData();
    }

    @Override
    public boolean isReady() {
        return mNative.isReady();
    }

    @Override
    public void loadAd() {
        // Consent is pushed to the helper before each request, not only at construction.
        InMobiHelper.updateGdprConsent();
        // After a successful load the old SDK object is swapped for a new one and the flag reset
        // before requesting; on the first call, or after a failure, the object built earlier is
        // loaded as is.
        if (mHasLoaded) {
            mHasLoaded = false;
            initInMobiNative();
        }
        mNative.load();
    }

    @Override
    public void destroy() {
        mNative.destroy();
    }

    private void initInMobiNative() {
        mNative = new com.inmobi.ads.InMobiNative(mContext, mPlacementId,
                new NativeAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(com.inmobi.ads.InMobiNative nativeAd) {
                        // Flag and ad are stored before onAdLoaded, so a listener that calls
                        // getAdView at once finds mLoadedNative set.
                        mHasLoaded = true;
                        mLoadedNative = nativeAd;
                        getAdListener().onAdLoaded();
                    }

                    @Override
                    public void onAdLoadFailed(com.inmobi.ads.InMobiNative nativeAd, InMobiAdRequestStatus status) {
                        // The InMobi status is converted into the framework's error by the helper.
                        getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(status));
                    }

                    @Override
                    public void onAdImpressed(com.inmobi.ads.InMobiNative nativeAd) {
                        getAdListener().onAdShown();
                    }

                    @Override
                    public void onAdClicked(com.inmobi.ads.InMobiNative nativeAd) {
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onUserWillLeaveApplication(com.inmobi.ads.InMobiNative nativeAd) {
                        LogUtil.d(TAG, "onUserWillLeaveApplication");
                    }

                    @Override
                    public void onAdFullScreenDismissed(com.inmobi.ads.InMobiNative nativeAd) {
                        // Dismissal of the full-screen view is what the framework sees as a close;
                        // the will-display and displayed callbacks below only log.
                        getAdListener().onAdClosed();
                    }

                    @Override
                    public void onAdFullScreenWillDisplay(com.inmobi.ads.InMobiNative nativeAd) {
                        LogUtil.d(TAG, "onAdFullScreenWillDisplay");
                    }

                    @Override
                    public void onAdFullScreenDisplayed(com.inmobi.ads.InMobiNative nativeAd) {
                        LogUtil.d(TAG, "onAdFullScreenDisplayed");
                    }

                    @Override
                    public void onRequestPayloadCreated(byte[] bytes) {
                        LogUtil.d(TAG, "onRequestPayloadCreated");
                    }

                    @Override
                    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                        LogUtil.d(TAG, "onRequestPayloadCreationFailed");
                    }

                    @Override
                    public void onAdStatusChanged(com.inmobi.ads.InMobiNative nativeAd) {
                        LogUtil.d(TAG, "onAdStatusChanged");
                    }
                });
        mNative.setVideoEventListener(new VideoEventListener() {
            @Override
            public void onVideoCompleted(com.inmobi.ads.InMobiNative nativeAd) {
                LogUtil.d(TAG, "onVideoCompleted");
            }

            @Override
            public void onVideoSkipped(com.inmobi.ads.InMobiNative nativeAd) {
                LogUtil.d(TAG, "onVideoSkipped");
            }

            @Override
            public void onAudioStateChanged(com.inmobi.ads.InMobiNative nativeAd, boolean isAudioOn) {
                LogUtil.d(TAG, "onAudioStateChanged");
            }
        });
        mNative.setDownloaderEnabled(true);
    }
}
