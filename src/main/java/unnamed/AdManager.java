package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.NativeAd;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.NativeData;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's ads over the TorneRel mediation core: the splash ad, full-screen ads (exit, close and
 * dismiss interstitials), loaded per unit and shown later, and native ads bound into an
 * AdLayoutFactory layout through an AdLoader. Screens call the same operations under several names;
 * those names are kept beside the operation they mean.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, RewardedVideoAd> fullScreenAds = new HashMap<>();
    private final Map<String, AdDismissCallback> dismissCallbacks = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Told when a full-screen ad closes. */
    public static class AdDismissCallback {
        public void onClosed() {
        }
    }

    public static class AdListener extends AdDismissCallback {
    }

    public static class AdShowListener extends AdDismissCallback {
    }

    public static class ShowListener extends AdDismissCallback {
    }

    /** Told whether an ad loaded. */
    public interface LoadListener {
        void onLoaded(boolean success);
    }

    public interface AdLoadCallback extends LoadListener {
    }

    public interface AdLoadListener extends LoadListener {
    }

    /** Told when an ad is shown. */
    public interface ShowCallback {
        void onShown();
    }

    /** Told of each native ad's view once it is bound. */
    public interface AdViewListener {
        void onAdView(AdView ad);
    }

    /** A bound native ad. */
    public static class AdView {
        public final View view;

        public AdView(View view) {
            this.view = view;
        }
    }

    /**
     * Loads the splash unit into the container. A filled ad hides the splash background and shows;
     * a failed one finishes the splash at once; a click or the ad's close (its countdown or skip)
     * hands control back to the callback.
     */
    public SplashAd loadSplash(Activity activity, String unitId, final ViewGroup container, final AdHelper.StartupCallback callback) {
        final SplashAd splashAd = new SplashAd(activity, unitId);
        splashAd.setAdListener(new com.tornerel.ads.core.api.listener.AdListener() {
            @Override
            public void onAdLoaded() {
                callback.hideSplashBackground();
                splashAd.showAd(container);
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                DebugLog.log("AdManager splash failed: " + error);
                callback.finishSplash();
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {
                callback.onClick();
            }

            @Override
            public void onAdClosed() {
                callback.onClose();
            }
        });
        splashAd.loadAd(container);
        return splashAd;
    }

    /** Loads the unit's full-screen ad unless one is ready; the listener may be null. */
    public void loadAd(Activity activity, final String unitId, final LoadListener listener) {
        RewardedVideoAd ad = fullScreenAds.get(unitId);
        if (ad != null && ad.isReady()) {
            if (listener != null) {
                listener.onLoaded(true);
            }
            return;
        }
        ad = new InterstitialAd(activity, unitId);
        fullScreenAds.put(unitId, ad);
        ad.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onLoaded(true);
                }
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                DebugLog.log("AdManager " + unitId + " failed: " + error);
                if (listener != null) {
                    listener.onLoaded(false);
                }
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                AdDismissCallback callback = dismissCallbacks.remove(unitId);
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onVideoStarted() {
            }

            @Override
            public void onVideoCompleted() {
            }

            @Override
            public void onRewarded(Object item) {
            }
        });
        ad.loadAd();
    }

    /** Shows the unit's loaded full-screen ad; false, and nothing shown, when none is ready. */
    public boolean showAd(Activity activity, String unitId, AdDismissCallback callback) {
        RewardedVideoAd ad = fullScreenAds.get(unitId);
        if (ad == null || !ad.isReady()) {
            return false;
        }
        fullScreenAds.remove(unitId);
        dismissCallbacks.put(unitId, callback);
        ad.show();
        return true;
    }

    public void setDismissCallback(Activity activity, String unitId, AdDismissCallback callback) {
        dismissCallbacks.put(unitId, callback);
    }

    public void preloadAd(Activity activity, String unitId, LoadListener listener) {
        loadAd(activity, unitId, listener);
    }

    public void cacheAd(Activity activity, String unitId, LoadListener listener) {
        loadAd(activity, unitId, listener);
    }

    public void loadInterstitial(Activity activity, String unitId, LoadListener listener) {
        loadAd(activity, unitId, listener);
    }

    public boolean showInterstitial(Activity activity, String unitId, AdDismissCallback callback) {
        return showAd(activity, unitId, callback);
    }

    public boolean showExitAd(Activity activity, String unitId, AdDismissCallback callback) {
        return showAd(activity, unitId, callback);
    }

    public boolean requestAd(Activity activity, String unitId, AdDismissCallback callback) {
        return showAd(activity, unitId, callback);
    }

    public boolean requestDismissAd(Activity activity, String unitId, AdDismissCallback callback) {
        return showAd(activity, unitId, callback);
    }

    public boolean dismissAd(Activity activity, String unitId, AdDismissCallback callback) {
        return showAd(activity, unitId, callback);
    }

    /** Starts loading the unit's native ad for the layout; the AdLoader tells and shows it. */
    public AdLoader loadAd(Context context, String unitId, ViewGroup container, AdLayoutFactory.AdLayoutHolder holder) {
        return new AdLoader(context, unitId, holder);
    }

    public AdLoader load(Context context, String unitId, ViewGroup container, AdLayoutFactory.AdLayoutHolder holder) {
        return loadAd(context, unitId, container, holder);
    }

    public AdLoader createLoader(Context context, String unitId, ViewGroup container, AdLayoutFactory.AdLayoutHolder holder) {
        return loadAd(context, unitId, container, holder);
    }

    public AdLoader createLoader(Context context, String unitId, AdLayoutFactory.AdLayoutHolder holder) {
        return loadAd(context, unitId, null, holder);
    }

    public AdLoader createAdLoader(Context context, String unitId, AdLayoutFactory.AdLayoutHolder holder) {
        return loadAd(context, unitId, null, holder);
    }

    public AdLoader createFeedAdLoader(Context context, String unitId, AdLayoutFactory.AdLayoutHolder holder) {
        return loadAd(context, unitId, null, holder);
    }

    public AdLoader requestAd(Context context, String unitId, AdLayoutFactory.AdLayoutHolder holder) {
        return loadAd(context, unitId, null, holder);
    }

    /** A loader holds one ad; the count of ads asked for is not kept. */
    public AdLoader requestAd(Activity activity, String unitId, LoadListener listener, AdLayoutFactory.AdLayoutHolder holder, int count) {
        return loadAd(activity, unitId, null, holder).load(listener);
    }

    /**
     * One native ad of a unit, bound into an AdLayoutFactory layout. It starts loading when made;
     * the load listener hears the result (at once if it is already known), and attachTo shows the
     * ad in a container, after which the show listener hears of the impression.
     */
    public static class AdLoader {
        public final String unitId;
        public final AdLayoutFactory.AdLayoutHolder holder;
        public final NativeAd nativeAd;
        public Boolean loaded;
        public LoadListener loadListener;
        public ShowCallback showCallback;
        public AdViewListener adViewListener;

        public AdLoader(Context context, String unitId, AdLayoutFactory.AdLayoutHolder holder) {
            this.unitId = unitId;
            this.holder = holder;
            nativeAd = new NativeAd(context, unitId);
            nativeAd.setAdListener(new com.tornerel.ads.core.api.listener.AdListener() {
                @Override
                public void onAdLoaded() {
                    setLoaded(true);
                }

                @Override
                public void onAdFailedToLoad(AdError error) {
                    DebugLog.log("AdManager " + unitId + " failed: " + error);
                    setLoaded(false);
                }

                @Override
                public void onAdShown() {
                    if (showCallback != null) {
                        showCallback.onShown();
                    }
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }
            });
            nativeAd.loadAd();
        }

        private void setLoaded(boolean success) {
            loaded = success;
            if (loadListener != null) {
                loadListener.onLoaded(success);
            }
            if (success && adViewListener != null) {
                adViewListener.onAdView(new AdView(nativeAd.getAdView(getLayout())));
            }
        }

        public AdLoader setOnLoadListener(LoadListener listener) {
            loadListener = listener;
            if (loaded != null && listener != null) {
                listener.onLoaded(loaded);
            }
            return this;
        }

        public AdLoader load(LoadListener listener) {
            return setOnLoadListener(listener);
        }

        public AdLoader setLoadListener(LoadListener listener) {
            return setOnLoadListener(listener);
        }

        public AdLoader setOnLoadedListener(LoadListener listener) {
            return setOnLoadListener(listener);
        }

        public AdLoader setOnResultListener(LoadListener listener) {
            return setOnLoadListener(listener);
        }

        public AdLoader setOnAdResultListener(LoadListener listener) {
            return setOnLoadListener(listener);
        }

        public AdLoader setOnShowListener(ShowCallback callback) {
            showCallback = callback;
            return this;
        }

        public AdLoader setOnAdReadyListener(ShowCallback callback) {
            return setOnShowListener(callback);
        }

        public AdLoader setOnCountDownFinished(ShowCallback callback) {
            return setOnShowListener(callback);
        }

        public AdLoader setListener(AdViewListener listener) {
            adViewListener = listener;
            return this;
        }

        /** Shows the loaded ad in the container, in place of what it held. */
        public void attachTo(ViewGroup container) {
            if (!Boolean.TRUE.equals(loaded)) {
                return;
            }
            View view = nativeAd.getAdView(getLayout());
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }

        private NativeAdLayout getLayout() {
            return isBottomPosition() ? holder.getTmsLayout() : holder.getMainLayout();
        }

        public void show(ViewGroup container) {
            attachTo(container);
        }

        public void showIn(ViewGroup container) {
            attachTo(container);
        }

        public void showAd(ViewGroup container) {
            attachTo(container);
        }

        public String getPlacementId() {
            return unitId;
        }

        /** The network that filled the ad, as the number the cloud's "net_N" rates name, or -1. */
        public int getAdType() {
            Network network = nativeAd.getNetwork();
            return network == null ? -1 : network.ordinal();
        }

        public String getAdSourceId() {
            return String.valueOf(getAdType());
        }

        public AdContentInfo.IsApp getAdApp() {
            NativeData data = nativeAd.getNativeData();
            return data == null ? AdContentInfo.IsApp.UNkNOWN : data.getIsApp();
        }

        public AdContentInfo.IsApp getAdSource() {
            return getAdApp();
        }

        /** Whether the ad shows in the holder's bottom-alert (TMS) layout: a TMS ad that has one. */
        public boolean isBottomPosition() {
            return nativeAd.getNetwork() == Network.TMS && holder.getTmsLayout() != null;
        }

        public boolean isBottomStyle() {
            return isBottomPosition();
        }
    }
}
