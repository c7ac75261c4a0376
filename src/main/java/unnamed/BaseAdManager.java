/*
 * Base for ad managers of one adapter type; it loads ads through a mediator and relays events.
 * loadAd checks state and SDK setup. loadAdImpl checks the network, queueing a retry message five
 * seconds out while offline, and fetches the ad-unit config when none is held. doLoad checks the
 * unit for usable line items, then startMediator builds a mediator once, chosen by load mode, and
 * posts its start. Events from the mediator come back through the AdEventListener methods and
 * reach the app's listener through runOnUiThread. Only one of the two listener kinds is held at a
 * time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.config.AdConfig;
import com.tornerel.ads.core.api.ad.config.AdSize;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.BannerAdSize;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.requestfilter.LineItemFilter;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdManager<T extends AdAdapter> implements AdEventListener {
    /**
     * A RetryHandler on the main looper. It receives MSG_RETRY messages as well as the runnables
     * posted by startMediator and runOnUiThread.
     */
    public Handler mHandler;
    public Context mContext;
    /**
     * Built once by startMediator and reused by every later load.
     */
    public Mediator<T> mMediator;
    public boolean mIsDestroyed;
    public AdConfig mAdConfig;
    public AdUnit mAdUnit;
    public AdListener mAdListener;
    public com.tornerel.ads.core.api.listener.newapi.AdListener mNewAdListener;
    public String mAdUnitId;
    /**
     * Set by each loadAd call that passes the destroyed and loading checks, before the SDK and ID
     * checks run.
     */
    public long mStartLoadTime;
    public LineItemFilter mLineItemFilter;
    public NetworkConfigs mNetworkConfigs;
    public BannerAdSize mAdSize;
    /**
     * The what-code for retry messages. retryDelayLoad removes and sends this same value.
     */
    public final int MSG_RETRY = 0;
    public boolean mReuseAdapter = false;
    /**
     * The suffix after the first underscore is rewritten by setAdUnitId.
     */
    public String TAG = "Base";

    public BaseAdManager(Context context) {
        this.mContext = context;
        this.mHandler = new RetryHandler(this, Looper.getMainLooper());
        this.mAdConfig = new AdConfig();
        // Audio, sound and unmuted managers start unmuted and every other subclass starts muted.
        // setMuted can change this later.
        if ((this instanceof AudioAdManager) || (this instanceof SoundAdManager) || (this instanceof UnmutedAdManager)) {
            mAdConfig.setMuted(false);
        } else {
            mAdConfig.setMuted(true);
        }
    }

    final void doLoad() {
        AdUnit adUnit = this.mAdUnit;
        // The unit counts as loadable only if it has a line item that passes the set filter, or
        // the SDK default filter. Otherwise an invalid-request failure is reported and no mediator
        // is built.
        if (adUnit == null || !adUnit.hasLineItem(getLineItemFilterOrDefault())) {
            LogUtil.e(this.TAG, "AdUnit is null or has no LineItem, check AppId/AdUnitId or status of App/AdUnit/LineItem");
            reportAdFailedToLoad(AdError.INVALID_REQUEST(), "AdUnit is null or has no LineItem");
            return;
        }
        // The reuse flag is copied to the unit just before the mediator is built, so it must be
        // set before loading.
        this.mAdUnit.setReuseAdapter(this.mReuseAdapter);
        LogUtil.d(this.TAG, "AdUnit is valid, name is " + this.mAdUnit.getName());
        startMediator();
    }

    private LineItemFilter getLineItemFilterOrDefault() {
        LineItemFilter lineItemFilter = this.mLineItemFilter;
        return lineItemFilter == null ? TorneRelAds.getDefault().getLineItemFilter() : lineItemFilter;
    }

    /**
     * Always true, so every offline load schedules a retry.
     */
    final boolean needRetryLoad() {
        return true;
    }

    final void loadAdImpl(boolean silent) {
        if (!NetworkUtil.isNetworkConnected(this.mContext.getApplicationContext())) {
            LogUtil.d(this.TAG, "Network is Not Connected");
            // silent suppresses only the failure report. The retry is scheduled either way.
            if (!silent) {
                reportAdFailedToLoad(AdError.NETWORK_ERROR(), "Network Error");
            }
            if (needRetryLoad()) {
                retryDelayLoad();
                return;
            }
            return;
        }
        LogUtil.d(this.TAG, "LoadAd");
        // A unit already held skips the config request. Otherwise AdUnitRequestCallback receives
        // the result along with the silent flag.
        if (this.mAdUnit != null) {
            LogUtil.d(this.TAG, "Has AdUnit Config, doLoad");
            doLoad();
            return;
        }
        LogUtil.d(this.TAG, "Request AdUnit Config");
        AdUnitConfigManager.getInstance().requestAdUnit(this.mContext.getApplicationContext(), this.mAdUnitId, new AdUnitRequestCallback(this, silent));
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdShown() {
    }

    final void reportAdFailedToLoad(AdError adError, String message) {
        // Failures are always delivered through runOnUiThread, whichever thread detects them.
        runOnUiThread(new ReportLoadFailureRunnable(this, adError, message));
    }

    /**
     * Removing the pending message first keeps at most one retry queued. The delay is 5000 ms
     * (5 s).
     */
    final void retryDelayLoad() {
        this.mHandler.removeMessages(MSG_RETRY);
        this.mHandler.sendEmptyMessageDelayed(MSG_RETRY, 5000);
    }

    private void startMediator() {
        // The mediator is built only once, and later loads reuse it even if mAdUnit has changed.
        // The default filter is resolved and stored here, so getLineItemFilter returns it
        // afterwards. The AUTO_LOAD mode picks AutoLoadMediator with the unit's auto-load config;
        // otherwise an alternate unit picks AlternateMediator, and any other unit picks
        // StandardMediator.
        if (this.mMediator == null) {
            this.mLineItemFilter = getLineItemFilterOrDefault();
            AdapterFactoryWrapper adapterFactoryWrapper = new AdapterFactoryWrapper(this);
            if (this.mAdUnit.getLoadMode().getMode() == com.tornerel.ads.core.internal.c.a.d.a_2.AUTO_LOAD) {
                AdUnit adUnit = this.mAdUnit;
                Mediator<T> mediator = new AutoLoadMediator<>(adUnit, this.mLineItemFilter, adUnit.getLoadMode().getAutoLoadConfig(), adapterFactoryWrapper);
                this.mMediator = mediator;
            } else if (!this.mAdUnit.getLoadMode().isAlternate()) {
                this.mMediator = new StandardMediator<>(this.mAdUnit, this.mLineItemFilter, adapterFactoryWrapper);
            } else {
                this.mMediator = new AlternateMediator<>(this.mAdUnit, this.mLineItemFilter, adapterFactoryWrapper);
            }
            // The listener is attached before the start is posted, so no event comes before it.
            setMediatorListener(this.mMediator);
        }
        // The start is always posted to the handler, never run inline, even on the main thread.
        this.mHandler.post(new MediatorStartRunnable(this));
    }

    public abstract void setMediatorListener(Mediator<T> mediator);

    final void updateBannerAdSize(AdUnit adUnit) {
        // Overrides the unit's size only when both the unit and an explicit size are present.
        if (adUnit != null && this.mAdSize != null) {
            adUnit.setBannerAdSize(this.mAdSize);
        }
    }

    @NonNull
    public abstract AdapterFactory.Adapter createAdapter(AdRequest2 adRequest2);

    public void destroy() {
        this.mIsDestroyed = true;
        if (this.mMediator != null) {
            this.mMediator.destroy();
        }
    }

    public com.tornerel.ads.core.api.listener.newapi.AdListener getAdListener() {
        return this.mNewAdListener;
    }

    public IAdUnit getAdUnit() {
        return this.mAdUnit;
    }

    public String getAdUnitId() {
        return this.mAdUnitId;
    }

    @Nullable
    public List<T> getAdapterList() {
        if (this.mMediator != null) {
            return this.mMediator.getAdapterList();
        }
        return null;
    }

    @Nullable
    public BannerAdSize getBannerAdSize() {
        // Returns the explicit size if one is set, else the unit's configured size, else null.
        BannerAdSize bannerAdSize = this.mAdSize;
        if (bannerAdSize == null) {
            AdUnit adUnit = this.mAdUnit;
            if (adUnit != null) {
                return adUnit.getBannerAdSize();
            }
        }
        return bannerAdSize;
    }

    public AdSize getExpressAdSize() {
        return this.mAdConfig.getExpressAdSize();
    }

    public LineItemFilter getLineItemFilter() {
        return this.mLineItemFilter;
    }

    public NetworkConfigs getNetworkConfigs() {
        return this.mNetworkConfigs;
    }

    public AdListener getOldAdListener() {
        return this.mAdListener;
    }

    public List<AdAdapter> getRaList() {
        List<T> readyAdapterList = getReadyAdapterList();
        if (readyAdapterList != null) {
            // Copies the ready list into a new ArrayList of AdAdapter, so changes to the result do
            // not reach the mediator's list.
            return new ArrayList<>(readyAdapterList);
        }
        return null;
    }

    @Nullable
    public T getReadyAdapter() {
        Mediator<T> mediator = this.mMediator;
        if (mediator != null) {
            return (T) mediator.getReadyAdapter();
        }
        return null;
    }

    @Nullable
    public List<T> getReadyAdapterList() {
        Mediator<T> mediator = this.mMediator;
        if (mediator != null) {
            return mediator.getReadyAdapterList();
        }
        return null;
    }

    public ILineItem getReadyLineItem() {
        T readyAdapter = getReadyAdapter();
        if (readyAdapter != null) {
            return readyAdapter.getLineItem();
        }
        return null;
    }

    public boolean isLoading() {
        Mediator<T> mediator = this.mMediator;
        return mediator != null && mediator.isLoading();
    }

    public boolean isMuted() {
        return this.mAdConfig.isMuted();
    }

    public boolean isReady() {
        Mediator<T> mediator = this.mMediator;
        return mediator != null && mediator.isReady();
    }

    public void loadAd() {
        // Calls after destroy are ignored. While a load is running, calls are also ignored unless
        // the mediator is an AutoLoadMediator, which accepts repeat loads. The checks then run in
        // order (SDK initialised, app ID, ad-unit ID), and only the first failure is reported.
        if (this.mIsDestroyed) {
            LogUtil.d(this.TAG, "Ad is destroyed");

        } else if (!isLoading() || (this.mMediator instanceof AutoLoadMediator)) {
            this.mStartLoadTime = System.currentTimeMillis();
            if (!TorneRelAds.getDefault().isInited()) {
                reportAdFailedToLoad(AdError.INVALID_REQUEST(), "Sdk hasn't been initialized");
            } else if (TextUtils.isEmpty(TorneRelAds.getDefault().getAppId())) {
                reportAdFailedToLoad(AdError.INVALID_REQUEST(), "AppId is empty");
            } else if (TextUtils.isEmpty(this.mAdUnitId)) {
                reportAdFailedToLoad(AdError.INVALID_REQUEST(), "AdUnitId is empty");
            } else {
                loadAdImpl(false);
            }
        } else {
            LogUtil.d(this.TAG, "Is Loading");
        }
    }

    @Override
    public void onAdClicked(String str) {
        runOnUiThread(new AdClickedRunnable(this, str));
    }

    @Override
    public void onAdClosed(String str) {
        runOnUiThread(new AdClosedRunnable(this, str));
        // The close is tracked for the unit after the UI runnable has either run or been posted.
        TorneRelAdsTracker.getInstance().trackAdUnitClosed(this.mAdUnit);
    }

    @Override
    public void onAdFailedToLoad(String str, AdError adError) {
        LogUtil.e(this.TAG, "***** Notify AdUnit Failed To Load ***** Error is:\n" + adError);
        runOnUiThread(new AdFailedToLoadRunnable(this, adError));
    }

    @Override
    public void onAdLoaded(String str) {
        runOnUiThread(new AdLoadedRunnable(this, str));
    }

    @Override
    public void onAdShown(String str) {
        runOnUiThread(new AdShownRunnable(this, str));
    }

    public void runOnUiThread(Runnable runnable) {
        // On the main looper the runnable runs at once, before this method returns. From any other
        // thread it is posted, wrapped, to the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            this.mHandler.post(new UiThreadRunnable(this, runnable));
        }
    }

    public void setAdListener(AdListener adListener) {
        // Setting either kind of listener clears the other, so only one kind receives events.
        this.mAdListener = adListener;
        this.mNewAdListener = null;
    }

    public void setAdUnitId(String adUnitId) {
        this.mAdUnitId = adUnitId;
        // Strips the earlier suffix so that repeated calls do not pile up. For example, "Base_a"
        // followed by setAdUnitId("b") becomes "Base" and then "Base_" plus the formatted "b". A
        // base tag that itself contains an underscore is cut at its first one.
        if (this.TAG.contains("_")) {
            String tag = this.TAG;
            this.TAG = tag.substring(0, tag.indexOf("_"));
        }
        this.TAG = this.TAG.concat("_").concat(AdUnit.formatAdUnitId(adUnitId));
        LogUtil.d(this.TAG, "InitAd");
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        // Null, SMART_BANNER and UNKNOWN are rejected and the previous size is kept.
        // getBannerAdSize then falls back to the unit's config when no size was set.
        if (bannerAdSize == null) {
            LogUtil.e(this.TAG, "setBannerAdSize is null, use web config");
        } else if (bannerAdSize == BannerAdSize.SMART_BANNER) {
            LogUtil.e(this.TAG, "setBannerAdSize, SMART_BANNER is deprecated, use web config");
        } else if (bannerAdSize == BannerAdSize.UNKNOWN) {
            LogUtil.e(this.TAG, "setBannerAdSize, UNKNOWN is invalid, use web config");
        } else {
            this.mAdSize = bannerAdSize;
            LogUtil.d(this.TAG, "setBannerAdSize: " + bannerAdSize.name());
        }
    }

    public void setExpressAdSize(AdSize adSize) {
        this.mAdConfig.setExpressAdSize(adSize);
    }

    public void setLineItemFilter(LineItemFilter lineItemFilter) {
        // A non-null filter logs a warning. Null restores the default filter, but only if
        // startMediator has not yet built the mediator.
        if (lineItemFilter != null) {
            LogUtil.e(this.TAG, "Attention! setLineItemFilter() is for local test use");
        }
        this.mLineItemFilter = lineItemFilter;
    }

    public void setMuted(boolean muted) {
        this.mAdConfig.setMuted(muted);
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        this.mNetworkConfigs = networkConfigs;
    }

    public void setReuseAdapter(boolean reuseAdapter) {
        this.mReuseAdapter = reuseAdapter;
    }

    public void setAdListener(com.tornerel.ads.core.api.listener.newapi.AdListener adListener) {
        this.mNewAdListener = adListener;
        this.mAdListener = null;
    }
}
