/*
 * Loads one ad through a task-based ad SDK and shows it as a splash. loadAd fails at once if the
 * SDK is not initialised, reads layout and download-listener config on the calling thread, then
 * runs loadAdImpl on a new thread under a lock shared by every instance. loadAdImpl hands an ad
 * config to TMSTaskHelper, which calls back to request ads from ADSplashImage and then reports the
 * result. On success the view is built on the main thread, wired for clicks and downloads, and the
 * load is reported. Display is reported once per ad, from either the SDK's show callback or an
 * impression tracker.
 */
package com.tornerel.ads.mediation.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.track.InteractionTracker;
import com.tornerel.ads.core.api.ad.track.SimpleImpressionListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.TMSAppHelper;
import com.tornerel.ads.mediation.helper.TMSHelper;
import com.tornerel.ads.mediation.helper.task.AdMetaInfoHelper;
import com.tornerel.ads.mediation.helper.task.TMSTaskHelper;
import com.tornerel.ads.mediation.networkconfig.TMSAppDownloadListener;
import com.tornerel.ads.mediation.networkconfig.TMSSplashConfig;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADSplashImage;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdRequestData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.melrilin.punch.app.R;

public class TMSSplash extends CustomSplash {

    public NativeAdLayout mNativeAdLayout;
    public ADSplashImage mADSlashImage;
    public TMSAppDownloadListener mAppDownloadListener;
    public H5BrowserListener mH5BrowserListener;

    public int mTaskTypeId;
    public Context mAppContext;

    /**
     * Static, so loads from all TMSSplash instances run one after another rather than in parallel.
     */
    public static final Object mLoadLock = new Object();
    public TMSSplashView mSplashView;

    /**
     * Set once the display of the current ad has been reported, so it is reported only once.
     */
    private final AtomicBoolean mShownReported = new AtomicBoolean(false);

    public TMSSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        TMSHelper.init(context);
        mAppContext = context.getApplicationContext();
        mTaskTypeId = TMSHelper.getTaskTypeId(lineItem.getServerExtras(), 0);
        LogUtil.d(TAG, "TaskTypeId: " + mTaskTypeId);

        // Opening an app detail page counts as a click, while opening an H5 URL is only logged.
        mH5BrowserListener = new H5BrowserListener() {
            @Override
            public void openH5(String url) {
                LogUtil.d(TAG, "openH5: " + url);
            }

            @Override
            public void openAppDetailPage(AdMetaInfo adMetaInfo) {
                LogUtil.d(TAG, "openAppDetailPage: " + AdMetaInfoHelper.getUniqueKey(adMetaInfo));
                getAdListener().onAdClicked();
            }
        };

        // One ADSplashImage serves every load of this instance, and its interaction registration
        // is repeated for each new layout.
        mADSlashImage = new ADSplashImage();
    }

    @Override
    public void destroy() {

    }

    private void notifyShownOnce() {
        // compareAndSet lets only the first of the two display paths through, even if they race on
        // different threads.
        if (mShownReported.compareAndSet(false, true)) {
            getAdListener().onAdShown();
        }
    }

    @Override
    public View getAdView() {
        return mSplashView;
    }

    @Override
    public void loadAd() {
        if (!TMSHelper.HasInit()) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("TMSDKContext Init Failed"));
            return;
        }
        // Config must be read before the background load, because onFinish inflates
        // mNativeAdLayout and passes mAppDownloadListener on.
        getConfigData();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (mLoadLock) {
                    // Exceptions and errors from the load are printed and not rethrown, so the
                    // background thread ends and no load result is reported from here.
                    try {
                        loadAdImpl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error error) {
                        error.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    private void loadAdImpl() {
        Bundle bundle = new Bundle();
        // Requests a single ad, which is why onFinish reads only the first list entry.
        bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 1);
        bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), TMSHelper.getGlobalChannle());

        AdConfig adConfig = new AdConfig(mTaskTypeId, bundle);
        TMSTaskHelper.requestAdInfo(TAG, mAppContext, adConfig, new TMSTaskHelper.RequestAdImpl() {
            @Override
            public void requestAd(AdRequestData data, final TMSTaskHelper.RequestAdListener listener) {
                List<AdID> idlist = new ArrayList<>();
                // The ad slot is sized to the full screen in pixels.
                idlist.add(new AdID(data.positionId, ScreenUtil.getScreenWidth(mAppContext),
                        ScreenUtil.getScreenHeight(mAppContext)));
                mADSlashImage.load(new AdInfoListener() {
                    @Override
                    public void onAdError(ADError error) {
                        listener.onAdError(error);
                    }

                    @Override
                    public void onAdLoaded(List<AdMetaInfo> list) {
                        listener.onAdLoaded(list);
                    }

                    @Override
                    public void onAdClick(NativeUnifiedADData data) {
                        LogUtil.d(TAG, "onAdClick NativeUnifiedADData");
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        notifyShownOnce();
                    }

                    @Override
                    public void onGDTEventStatusChanged(int type) {
                        LogUtil.d(TAG, "onGDTEventStatusChanged: " + type);
                    }
                }, idlist);
            }
        }, new TMSTaskHelper.AdInfoListener() {
            @Override
            public void onFinish(final TMSTaskHelper.AdInfo adInfo) {
                // An error is reported on whichever thread delivers onFinish; only the success
                // path switches to the main thread, where views are created.
                if (adInfo.getAdError() != null) {
                    getAdListener().onAdFailedToLoad(adInfo.getAdError());
                } else {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            AdMetaInfo adMetaInfo = (AdMetaInfo) adInfo.getAdMetaInfoList().get(0);
                            // Reset before rendering so the new ad can report its own display even
                            // if an earlier ad already did.
                            mShownReported.set(false);
                            // The layout must be inflated before render fills it and before its
                            // root layout and call-to-action view are read below.
                            mNativeAdLayout.inflate(mAppContext);

                            // mSplashView is assigned before onAdLoaded, so getAdView returns the
                            // new view as soon as the load is reported.
                            mSplashView = new TMSSplashView(mAppContext);
                            mSplashView.render(TAG, adMetaInfo, mNativeAdLayout, getAdListener());

                            mADSlashImage.registerViewForInteraction(mNativeAdLayout.getRootLayout());

                            // Binds the call-to-action view to the ad's app actions, passing the
                            // browser and download listeners set up earlier.
                            TMSAppHelper.create(mAppContext, adMetaInfo, mH5BrowserListener,
                                    mAppDownloadListener, null, mNativeAdLayout.getCallToAction());
                            getAdListener().onAdLoaded();

                            InteractionTracker tracker = new InteractionTracker();
                            // A second display signal; whichever of this and onAdShow fires first
                            // does the reporting.
                            tracker.trackImpression(mNativeAdLayout.getRootLayout(), new SimpleImpressionListener() {
                                @Override
                                public void onImpression() {
                                    notifyShownOnce();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    private void getConfigData() {
        // Network-specific config is preferred over the global one, and either may be null.
        TMSSplashConfig config = getNetworkConfigOrGlobal(TMSSplashConfig.class);
        LogUtil.d(TAG, (config != null) ? "Has TMSSplashConfig" : "Don't Has TMSSplashConfig");

        if (null != config) {
            mNativeAdLayout = config.getNativeAdLayout();
        }

        // Without a configured layout, the built-in layout resource is used with its default view
        // ids.
        if (null == mNativeAdLayout) {
            LogUtil.d(TAG, "Use Default NativeAdLayout: NativeAdLayout.getFullLayout1()");
            mNativeAdLayout = NativeAdLayout.Builder().setLayoutIdWithDefaultViewId(R.layout.tms_splash_nativeadlayout).build();
        } else {
            LogUtil.d(TAG, "Has Config NativeAdLayout");
        }

        // Without config, no download listener is passed to TMSAppHelper.
        mAppDownloadListener = (config != null) ? config.getAppDownloadListener() : null;

        LogUtil.d(TAG, (mAppDownloadListener != null) ?
                "Has TMSAppDownloadListener" : "Don't Has TMSAppDownloadListener");
    }
}
