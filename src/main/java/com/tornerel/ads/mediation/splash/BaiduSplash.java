/*
 * Adapts a network splash SDK to the CustomSplash contract. The constructor initialises the SDK
 * with the app id from the line item's server extras. Only for an Activity context does it build a
 * listener that forwards SDK callbacks to the framework's ad listener. loadAd then creates the SDK
 * splash object, and getAdView hands the same container to the caller.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import unnamed.BaiduSplashAd;
import unnamed.BaiduSplashAdListener;

public class BaiduSplash extends CustomSplash {
    public Context mContext;
    public ILineItem mLineItem;
    public BaiduSplashAd mSplashAd;
    public BaiduSplashAdListener mAdListener;

    public BaiduSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        this.mContext = context;
        this.mLineItem = lineItem;

        // For a non-Activity context mAdListener stays null, and loadAd checks the same condition
        // and reports a failure instead of using it.
        if (mContext instanceof Activity) {
            mAdListener = new BaiduSplashAdListener() {
                @Override
                public void onAdDismissed() {
                    getAdListener().onAdClosed();
                }

                @Override
                public void onAdPresent() {
                    getAdListener().onAdLoaded();
                    getAdListener().onAdShown();
                }

                @Override
                public void onAdFailed(String msg) {
                    getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(msg));
                }

                @Override
                public void onAdClick() {
                    getAdListener().onAdClicked();
                }
            };
        }
    }

    @Override
    public void destroy() {
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }

    @Override
    public View getAdView() {
        return getContainer();
    }

    @Override
    public void loadAd() {
        if (mContext instanceof Activity) {
            mSplashAd = new BaiduSplashAd(mContext, getContainer(), mAdListener,
                    BaiduHelper.getAdPlaceId(mLineItem.getServerExtras()), true);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context Is Not Activity"));
        }
    }
}
