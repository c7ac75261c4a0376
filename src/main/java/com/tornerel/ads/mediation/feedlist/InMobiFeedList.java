/*
 * Wraps the InMobi native SDK as a single-item feed list. The constructor initializes the SDK and
 * reads the placement id from the line item's server extras, then builds an InMobiNative. Its
 * event listener stores the loaded ad and turns impressions, clicks and full-screen dismissals
 * into feed listener events. getFeedList wraps the stored ad in a Feed recorded in mFeedList,
 * which those callbacks search to map an InMobiNative back to its Feed. loadAd rebuilds the
 * InMobiNative after a successful load, and getView fills the supplied layout and sends clicks to
 * the SDK.
 */
package com.tornerel.ads.mediation.feedlist;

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
  public InMobiNative mNative;
  public Context mContext;
  public long mPlacementId;
  /**
   * Holds at most the one ad from the latest successful load; the load callback clears it before
   * adding.
   */
  public ArrayList<InMobiNative> mNativeAdList = new ArrayList<>();
  public List<Feed<InMobiNative>> mFeedList = new ArrayList<>();
  public final Object mLock = new Object();
  /**
   * Set by a successful load and checked by loadAd to decide whether a fresh InMobiNative must be
   * built before the next request.
   */
  public boolean mHasLoaded;

  public InMobiFeedList(Context context, ILineItem lineItem) {
    super(context, lineItem);
    mContext = context;
    InMobiHelper.init(context, lineItem.getServerExtras());
    mPlacementId = InMobiHelper.getPlacementId(lineItem.getServerExtras());
    initInMobiNative();
  }

  private void initInMobiNative() {
    // Each call replaces mNative with a new instance carrying the same listeners and placement id,
    // so the previous instance is no longer referenced by this field.
    mNative = new InMobiNative(mContext, mPlacementId, new NativeAdEventListener() {
      @Override
      public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
        LogUtil.d(TAG, "onAdFullScreenDisplayed");
      }

      @Override
      public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
        // Closing the full-screen view is reported to the listener as the feed being closed.
        getFeedAdListener().onAdClosed(Feed.findFeed(inMobiNative, mFeedList));
      }

      @Override
      public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
        LogUtil.d(TAG, "onAdFullScreenWillDisplay");
      }

      @Override
      public void onAdImpressed(InMobiNative inMobiNative) {
        getFeedAdListener().onAdShown(Feed.findFeed(inMobiNative, mFeedList));
      }

      @Override
      public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
        LogUtil.d(TAG, "onUserWillLeaveApplication");
      }

      @Override
      public void onAdClicked(InMobiNative inMobiNative) {
        getFeedAdListener().onAdClicked(Feed.findFeed(inMobiNative, mFeedList));
      }

      @Override
      public void onAdStatusChanged(InMobiNative inMobiNative) {
        LogUtil.d(TAG, "onAdStatusChanged");
      }

      @Override
      public void onAdLoadSucceeded(InMobiNative inMobiNative) {
        // On success the list is reset to exactly this ad and onAdLoaded is raised while the lock
        // is still held, so a getFeedList call, which takes the same lock, sees the new ad once
        // loading is signalled.
        if (inMobiNative != null) {
          synchronized (mLock) {
            mNativeAdList.clear();
            mNativeAdList.add(inMobiNative);
            mHasLoaded = true;
            getFeedAdListener().onAdLoaded();
          }
        } else {
          getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onNativeAdLoad Return List<KsDrawAd> Is Null Or Empty"));
        }
      }

      @Override
      public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
        getFeedAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
      }

      @Override
      public void onRequestPayloadCreated(byte[] bytes) {
        LogUtil.d(TAG, "onRequestPayloadCreated");
      }

      @Override
      public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
        LogUtil.d(TAG, "onRequestPayloadCreationFailed");
      }
    });
    mNative.setVideoEventListener(new VideoEventListener() {
      @Override
      public void onAudioStateChanged(InMobiNative inMobiNative, boolean b) {
        LogUtil.d(TAG, "onAudioStateChanged");
      }

      @Override
      public void onVideoCompleted(InMobiNative inMobiNative) {
        LogUtil.d(TAG, "onVideoCompleted");
      }

      @Override
      public void onVideoSkipped(InMobiNative inMobiNative) {
        LogUtil.d(TAG, "onVideoSkipped");
      }
    });
    mNative.setDownloaderEnabled(true);
  }

  @Override
  public void loadAd() {
    // After a success the instance is rebuilt, so the next load uses a new InMobiNative while the
    // earlier one stays in mNativeAdList until another success replaces it.
    if (mHasLoaded) {
      mHasLoaded = false;
      initInMobiNative();
    }
    mNative.load();
  }

  @Override
  public List<Feed<InMobiNative>> getFeedList() {
    List<Feed<InMobiNative>> feedList = new ArrayList<>();
    synchronized (mLock) {
      for (InMobiNative inMobiNative : mNativeAdList) {
        // Each Feed is bound to this list itself and appended to mFeedList, which the event
        // callbacks search.
        feedList.add(new Feed<>(this, inMobiNative));
      }
      mFeedList.addAll(feedList);
      return feedList;
    }
  }

  @Override
  public void destroy() {
    // Both lists are emptied before the current InMobiNative is destroyed; only the instance held
    // in mNative is destroyed here.
    if (mNativeAdList != null) {
      mNativeAdList.clear();
    }
    if (mFeedList != null) {
      mFeedList.clear();
    }
    mNative.destroy();
  }

  @Override
  public FeedData getFeedData(final InMobiNative inMobiNative) {
    try {
      FeedData feedData = new FeedData();
      // A null ad yields an empty FeedData; any exception while reading the ad falls back to the
      // superclass's data for it.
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
  public View getView(@NonNull final InMobiNative inMobiNative, FeedType feedType, NativeAdLayout nativeAdLayout) {
    nativeAdLayout.setTitle(inMobiNative.getAdTitle());
    nativeAdLayout.setBody(inMobiNative.getAdDescription());
    nativeAdLayout.setCallToAction(inMobiNative.getAdCtaText());
    nativeAdLayout.setIcon(inMobiNative.getAdIconUrl());
    nativeAdLayout.setRating(inMobiNative.getAdRating());
    Context context = nativeAdLayout.getRootLayout().getContext();
    // The media view is added only when the layout has a slot for it, and is requested at the
    // slot's current width.
    if (nativeAdLayout.hasMediaViewLayout()) {
      ViewGroup mediaLayout = nativeAdLayout.getMediaViewLayout();
      nativeAdLayout.setMediaView(inMobiNative.getPrimaryViewOfWidth(context, nativeAdLayout.getRootLayout(), mediaLayout, mediaLayout.getWidth()));
    }
    InteractionChecker interactionChecker = new InteractionChecker(context);
    // Clicks on the layout's interactive views go straight to the SDK, which reports the click and
    // opens the landing page; this handler does not notify the feed listener, only the event
    // listener's onAdClicked does.
    interactionChecker.checkClick(nativeAdLayout.getInteractiveViewList(), new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        inMobiNative.reportAdClickAndOpenLandingPage();
      }
    });
    return nativeAdLayout.getRootLayout();
  }
}
