/*
 * Adapts one InMobi native ad to the mediation layer's feed-list contract. The constructor
 * initialises the InMobi SDK and reads the placement id from the line item's server extras, then
 * builds an InMobiNative whose listener, on success, replaces the single cached ad and reports
 * onAdLoaded. Impressions, clicks and full-screen dismissal are mapped back to the Feed wrappers
 * handed out by getFeedList. loadAd rebuilds the InMobiNative once a previous load or destroy has
 * set mHasLoaded, so a loaded instance is not loaded again. getFeedData and getView then read the
 * ad's title, description, CTA text and icon for the host layout.
 */
package com.tornerel.ads.mediation.feedlsit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.mediation.helper.InMobiHelper;

import java.util.ArrayList;
import java.util.List;

public class InMobiFeedList extends CustomFeedList<InMobiNative> {

    public Context mContext;
    public long mPlacementId;
    /**
     * Set when a load succeeds or destroy runs; loadAd then creates a fresh InMobiNative before
     * loading again.
     */
    public boolean mHasLoaded;
    public InMobiNative mNative;
    /**
     * Holds at most one ad, because each successful load clears it before adding the new one;
     * written under mLock.
     */
    public ArrayList<InMobiNative> mNativeAdList = new ArrayList<>();
    /**
     * Every Feed returned by getFeedList is appended here so the event callbacks can map an
     * InMobiNative back to its Feed via Feed.findFeed; it is emptied only by destroy.
     */
    public List<Feed<InMobiNative>> mFeedList = new ArrayList<>();
    public final Object mLock = new Object();

    /**
     * InMobiHelper.init runs before the placement id is read and the InMobiNative is built last,
     * so the SDK is initialised with the account id before the native object for this placement is
     * created.
     */
    public InMobiFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        InMobiHelper.init(context, lineItem.getServerExtras());
        mPlacementId = InMobiHelper.getPlacementId(lineItem.getServerExtras());
        initInMobiNative();
    }

    /**
     * Wraps each cached ad in a new Feed on every call, so two calls after one load return
     * distinct Feed objects for the same InMobiNative. The copy is built and recorded under mLock,
     * so a load callback cannot swap the cache mid-iteration. Before the first successful load the
     * result is an empty list.
     */
    @Override public List<Feed<InMobiNative>> getFeedList() {
        List<Feed<InMobiNative>> feedList = new ArrayList<>();
        synchronized (mLock) {
            for (InMobiNative inMobiNative : mNativeAdList) {
                feedList.add(new Feed<>(this, inMobiNative));
            }
            mFeedList.addAll(feedList);
            return feedList;
        }
    }

    private void initInMobiNative() {
        // The anonymous listeners capture this adapter, so each callback reaches getFeedAdListener
        // as it stands when the event fires.
        mNative = new InMobiNative(mContext, mPlacementId, new NativeAdEventListener() {
            @Override public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {
                if (inMobiNative != null) {
                    synchronized (mLock) {
                        // Clearing first keeps the cache at one ad: a reload replaces the previous
                        // ad instead of adding to it.
                        mNativeAdList.clear();
                        mNativeAdList.add(inMobiNative);
                        mHasLoaded = true;
                        // onAdLoaded is reported while the lock is held and after the ad is
                        // cached, so a listener that calls getFeedList from this callback on the
                        // same thread re-enters the lock and already sees the new ad.
                        getFeedAdListener().onAdLoaded();
                    }

                } else {
                    getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                            .appendError("onNativeAdLoad Return List<KsDrawAd> Is Null Or Empty"
                            ));
                }
            }

            @Override public void onAdLoadFailed(@NonNull InMobiNative inMobiNative,
                                                 @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                getFeedAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
            }

            @Override public void onAdImpressed(@NonNull InMobiNative inMobiNative) {
                // Feed.findFeed looks this ad up in mFeedList, so shown, click and close events
                // are matched against the Feed objects that getFeedList has recorded.
                getFeedAdListener().onAdShown(Feed.findFeed(inMobiNative, mFeedList));
            }

            @Override public void onAdClicked(@NonNull InMobiNative inMobiNative) {
                getFeedAdListener().onAdClicked(Feed.findFeed(inMobiNative, mFeedList));
            }

            @Override public void onAdFullScreenWillDisplay(@NonNull InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenWillDisplay");
            }

            @Override public void onAdFullScreenDisplayed(@NonNull InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenDisplayed");
            }

            @Override public void onAdFullScreenDismissed(@NonNull InMobiNative inMobiNative) {
                // Closing is reported when the full-screen view is dismissed; the will-display and
                // displayed steps are only logged.
                getFeedAdListener().onAdClosed(Feed.findFeed(inMobiNative, mFeedList));
            }

            @Override public void onUserWillLeaveApplication(@NonNull InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onUserWillLeaveApplication");
            }

            @Override public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdStatusChanged");
            }

            @Override
            public void onRequestPayloadCreated(byte[] bytes) {
                LogUtil.d(TAG, "onRequestPayloadCreated");
            }

            @Override
            public void onRequestPayloadCreationFailed(@NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                LogUtil.d(TAG, "onRequestPayloadCreationFailed");
            }
        });
        mNative.setVideoEventListener(new VideoEventListener() {
            @Override
            public void onVideoCompleted(@NonNull InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoCompleted");
            }

            @Override
            public void onVideoSkipped(@NonNull InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoSkipped");
            }

            @Override
            public void onAudioStateChanged(@NonNull InMobiNative inMobiNative, boolean b) {
                LogUtil.d(TAG, "onAudioStateChanged");
            }
        });
        mNative.setDownloaderEnabled(true);
    }

    /**
     * The first call loads the instance built by the constructor; after a successful load or a
     * destroy, mHasLoaded is true and a new InMobiNative replaces the old one before load() runs.
     */
    @Override public void loadAd() {
        if (mHasLoaded) {
            mHasLoaded = false;
            initInMobiNative();
        }
        mNative.load();
    }

    @Override public void destroy() {
        if (mNativeAdList != null) mNativeAdList.clear();
        if (mFeedList != null) mFeedList.clear();
        mNative.destroy();
        // Setting mHasLoaded after destroying the native makes the next loadAd build a new
        // InMobiNative instead of calling load on the destroyed one.
        mHasLoaded = true;
    }

    @Override
    public FeedData getFeedData(InMobiNative inMobiNative) {
        try {
            FeedData feedData = new FeedData();
            if (inMobiNative != null) {
                feedData.setTitle(inMobiNative.getAdTitle());
                feedData.setBody(inMobiNative.getAdDescription());
                feedData.setCallToAction(inMobiNative.getAdCtaText());
                feedData.setIconUrl(inMobiNative.getAdIconUrl());
            }
            return feedData;
        } catch (Exception e) {
            return super.getFeedData(inMobiNative);
        }
    }

    @Override
    public View getView(@NonNull final InMobiNative inMobiNative, FeedType feedType,
                        NativeAdLayout convertViewLayout) {
        convertViewLayout.setTitle(inMobiNative.getAdTitle());
        convertViewLayout.setBody(inMobiNative.getAdDescription());
        convertViewLayout.setCallToAction(inMobiNative.getAdCtaText());
        convertViewLayout.setIcon(inMobiNative.getAdIconUrl());
        convertViewLayout.setRating(inMobiNative.getAdRating());


        Context context = convertViewLayout.getRootLayout().getContext();
        if (convertViewLayout.hasMediaViewLayout()) {
            ViewGroup mediaViewLayout = convertViewLayout.getMediaViewLayout();
            // The primary view is sized to the media slot's width as read at bind time, passed
            // through unchanged.
            View primaryView = inMobiNative.getPrimaryViewOfWidth(context,
                    convertViewLayout.getRootLayout(), mediaViewLayout,
                    mediaViewLayout.getWidth());
            convertViewLayout.setMediaView(primaryView);
        }

        InteractionChecker interactionChecker = new InteractionChecker(context);
        // Clicks on any interactive view of the layout are forwarded to InMobi, which reports the
        // click and opens the landing page.
        interactionChecker.checkClick(convertViewLayout.getInteractiveViewList(),
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        inMobiNative.reportAdClickAndOpenLandingPage();
                    }
                });
        return convertViewLayout.getRootLayout();
    }
}
