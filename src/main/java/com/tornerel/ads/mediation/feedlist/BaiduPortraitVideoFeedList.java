/*
 * Loads portrait video ads from the Baidu native SDK and exposes them as feed items. The
 * constructor reads the app id and ad place id from the line item's server extras, initializes the
 * SDK and prepares a request sized to the screen. loadAd sends that request, and the load callback
 * stores the returned responses and signals onAdLoaded. getFeedList wraps the stored responses in
 * Feed objects and records them in mFeedList, which the click and show callbacks in getView search
 * to map a raw NativeResponse back to its Feed.
 */
package com.tornerel.ads.mediation.feedlist;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduAdRequestParameters;
import unnamed.BaiduNativeAd;

/**
 * Video  --Portrait
 */

public class BaiduPortraitVideoFeedList extends BaseFeedList<NativeResponse> {

  public BaiduNativeAd mBaiduNative;
  public BaiduAdRequestParameters mRequestParameters;
  /**
   * Holds the responses of the most recent successful load only; each non-empty load callback
   * clears it before copying the new list in, under mLock.
   */
  public List<NativeResponse> mResponseList = new ArrayList<>();
  public final Object mLock = new Object();
  /**
   * Every Feed handed out by getFeedList, accumulated across calls, so that event callbacks can
   * find the wrapper for a raw response.
   */
  public List<Feed<NativeResponse>> mFeedList = new ArrayList<>();

  public BaiduPortraitVideoFeedList(Context context, ILineItem lineItem,
      FeedAdListener listener) {
    super(context, lineItem, listener);
    String appId = BaiduHelper.getAppId(lineItem.getServerExtras());
    BaiduHelper.init(context, appId);
    String adPlaceId = BaiduHelper.getAdPlaceId(lineItem.getServerExtras());
    mBaiduNative = new BaiduNativeAd(context, adPlaceId, new BaiduNativeAd.BaiduNativeEventListener() {
      @Override
      public void onNativeLoad(List<NativeResponse> list) {
        // A null or empty result counts as a failure, so listeners see onAdLoaded only when at
        // least one response was stored.
        if (list != null && !list.isEmpty()) {
          synchronized (mLock) {
            mResponseList.clear();
            mResponseList.addAll(list);
          }
          LogUtil.d(TAG, "onNativeLoad, NativeResponse Size is:" + list.size());
          getFeedAdListener().onAdLoaded();
        } else {
          getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onNativeLoad() But List<NativeResponse> Is Null Or Empty"));
        }
      }

      @Override
      public void onAdClick() {
      }

      @Override
      public void onNativeFail(NativeErrorCode nativeErrorCode) {
        getFeedAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeErrorCode));
      }

      @Override
      public void onLpClosed() {
        LogUtil.d(TAG, "onLpClosed");
      }

      @Override
      public void onVideoDownloadSuccess() {
        LogUtil.d(TAG, "onVideoDownloadSuccess");
      }

      @Override
      public void onVideoDownloadFailed() {
        LogUtil.d(TAG, "onVideoDownloadFailed");
      }
    });

    // Request width and height are the full screen size from ScreenUtil, and three ads are
    // requested per load.
    BaiduAdRequestParameters.BaiduAdRequestParametersBuilder builder = new BaiduAdRequestParameters.BaiduAdRequestParametersBuilder();
    builder.setWidth(ScreenUtil.getScreenWidth(context));
    builder.setHeight(ScreenUtil.getScreenHeight(context));
    //request size count
    builder.setCount(3);
    mRequestParameters = builder.build();
  }

  @Override
  public void loadAd(int count) {
    // The count argument is not used; the batch size is the fixed count set in the constructor.
    mBaiduNative.load(mRequestParameters);
  }

  @Override
  public List<Feed<NativeResponse>> getFeedList(CustomFeedList<NativeResponse> customFeedList) {
    // Builds one Feed per stored response, bound to the caller's customFeedList; each call appends
    // its fresh set of wrappers to mFeedList while holding the lock, so a concurrent load cannot
    // swap the responses midway.
    List<Feed<NativeResponse>> feedList = new ArrayList<>();
    synchronized (mLock) {
      for (NativeResponse nativeResponse : mResponseList) {
        feedList.add(new Feed<>(customFeedList, nativeResponse));
      }
      mFeedList.addAll(feedList);
      return feedList;
    }
  }

  @Override
  public void destroy() {
    mBaiduNative.destroy();
  }

  @Override
  public FeedData getFeedData(NativeResponse nativeResponse) {
    return BaiduHelper.getFeedData(nativeResponse);
  }

  @Override
  public FeedType getFeedType(@NonNull NativeResponse feed) {
    // Every response from this placement is treated as video, without inspecting it.
    return FeedType.VIDEO;
  }

  @Override
  public View getView(@NonNull NativeResponse feed, FeedType feedType, NativeAdLayout nativeAdLayout) {
    // BaiduHelper fills the portrait video layout; its click and show callbacks become listener
    // events by looking the response up in mFeedList, so they refer to wrappers produced by
    // getFeedList.
    BaiduHelper.fillPortraitVideoNativeResponse(nativeAdLayout, feed, new BaiduHelper.FilllNativeResponseListener() {
      @Override
      public void onAdClicked(NativeResponse feed) {
        getFeedAdListener().onAdClicked(Feed.findFeed(feed, mFeedList));
      }

      @Override
      public void onAdShown(NativeResponse feed) {
        getFeedAdListener().onAdShown(Feed.findFeed(feed, mFeedList));
      }
    });
    return nativeAdLayout.getRootLayout();
  }
}
