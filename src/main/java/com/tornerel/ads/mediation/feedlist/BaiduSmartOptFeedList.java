/*
 * Loads Baidu native feed ads and renders each one in the SDK's own FeedNativeView instead of the
 * supplied layout. The constructor takes the app id and ad place id from the line item's server
 * extras, initializes the SDK and prepares a request for three ads with no size set. The load
 * callback replaces the stored responses and signals onAdLoaded. getFeedList wraps them in Feed
 * objects recorded in mFeedList, which the impression and click handlers built in getView search
 * to report events for the right Feed.
 */
package com.tornerel.ads.mediation.feedlist;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.component.FeedNativeView;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduAdRequestParameters;
import unnamed.BaiduFeedAdData;
import unnamed.BaiduNativeAd;

/**
 * 百度 信息流。
 */
public class BaiduSmartOptFeedList extends BaseFeedList<NativeResponse> {

  public BaiduNativeAd mBaiduNative;
  public BaiduAdRequestParameters mRequestParameters;
  public List<NativeResponse> mResponseList = new ArrayList<>();
  public final Object mLock = new Object();
  public List<Feed<NativeResponse>> mFeedList = new ArrayList<>();

  public BaiduSmartOptFeedList(Context context, ILineItem lineItem, FeedAdListener
      listener) {
    super(context, lineItem, listener);
    String appId = BaiduHelper.getAppId(lineItem.getServerExtras());
    BaiduHelper.init(context, appId);
    String adPlaceId = BaiduHelper.getAdPlaceId(lineItem.getServerExtras());
    mBaiduNative = new BaiduNativeAd(context, adPlaceId, new BaiduNativeAd.BaiduNativeLoadListener() {
      @Override
      public void onNativeLoad(List<NativeResponse> list) {
        // Null or empty results are reported as an internal load failure instead of an empty
        // success.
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
      public void onNativeFail(NativeErrorCode nativeErrorCode) {
        getFeedAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeErrorCode));
      }
    });
    BaiduAdRequestParameters.BaiduAdRequestParametersBuilder builder = new BaiduAdRequestParameters.BaiduAdRequestParametersBuilder();
    builder.setCount(3);
    mRequestParameters = builder.build();
  }

  @Override
  public void loadAd(int count) {
    // The count argument is ignored; each load requests the fixed count from the constructor.
    mBaiduNative.load(mRequestParameters);
  }

  @Override
  public List<Feed<NativeResponse>> getFeedList(
      CustomFeedList<NativeResponse> customFeedList) {
    List<Feed<NativeResponse>> feedList = new ArrayList<>();
    synchronized (mLock) {
      // One Feed per stored response, appended to mFeedList while the lock is held so a concurrent
      // load cannot swap the list midway.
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
    // Unlike the portrait video variant, the type is decided per response by BaiduHelper.
    return BaiduHelper.getFeedType(feed);
  }

  @Override
  public View getView(@NonNull final NativeResponse feed,
      FeedType feedType,
      NativeAdLayout nativeAdLayout) {
    // Only the layout's context is used; the returned view is a new FeedNativeView, not the
    // layout's root.
    Context context = nativeAdLayout.getRootLayout().getContext();
    FeedNativeView nativeView = new FeedNativeView(context);
    // The cast requires every response from this placement to be a BaiduFeedAdData; any other
    // NativeResponse throws ClassCastException here.
    BaiduFeedAdData feedAdData = (BaiduFeedAdData) feed;
    nativeView.setAdData(feedAdData);

    InteractionChecker interactionChecker = new InteractionChecker(context);
    // When the view is judged visible, the impression is first recorded with the response and then
    // forwarded to the listener with the matching Feed from mFeedList.
    interactionChecker.checkImpression(nativeView, new SimpleImpressionListener() {
      /**
       * 曝光回调 曝光回报
       */
      @Override
      public void onImpression() {
        feed.recordImpression(nativeView);
        getFeedAdListener().onAdShown(Feed.findFeed(feed, mFeedList));
      }
    });
    // A click is handed to the response's handleClick before the listener is told, using the same
    // mFeedList lookup as impressions.
    interactionChecker.checkClick(nativeView, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        feed.handleClick(nativeView);
        getFeedAdListener().onAdClicked(Feed.findFeed(feed, mFeedList));
      }
    });
    return nativeView;
  }
}
