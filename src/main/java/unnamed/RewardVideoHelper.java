/*
 * Two static maps keyed by unit id hold all the state: videos keeps the ad created by preload
 * until show takes it out, and listeners keeps the screen's VideoListener from show until that ad
 * closes. The SDK listener attached in preload does not hold the screen's listener; it looks it up
 * by unit id when the reward or the close arrives, so a show must follow a preload of the same
 * unit. Because a shown ad leaves videos, the next show of that unit returns false until preload
 * runs again.
 */
package unnamed;

import android.app.Activity;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded videos over the TorneRel mediation core: a unit's video is preloaded, then shown; the
 * listener hears the reward once, when the video has played to its end, and the close. A video closed
 * early gives no reward. Screens call the same operations under several names; those names are kept
 * beside the operation they mean, as are the analytics pair logRequest/logShown.
 */
public class RewardVideoHelper {
    /**
     * Unit id to the ad last created by preload, loaded or still loading; show and release take
     * entries out.
     */
    private static final Map<String, RewardedVideoAd> videos = new HashMap<>();
    /**
     * Unit id to the listener of the ad on screen; put by show and removed by that ad's close, so
     * a later show of the same unit replaces an earlier listener.
     */
    private static final Map<String, VideoListener> listeners = new HashMap<>();

    /** Hears a shown video's reward (once, at its end) and its close. */
    public static class VideoListener {
        public void onRewarded() {
        }

        public void onClosed() {
        }
    }

    /** Hears that the coin dialog after a video was collected. */
    public static class CoinDialogListener {
        public void onCoinCollected() {
        }
    }

    public static void preload(String unitId, Activity activity) {
        preload(unitId, activity, null);
    }

    /** Loads the unit's video unless one is loaded; the listener hears the result. */
    public static void preload(final String unitId, Activity activity, final AdManager.LoadListener loadListener) {
        // An ad still loading or one that failed is not ready, so it is replaced by a fresh ad and
        // each caller hears only its own ad's load result.
        RewardedVideoAd video = videos.get(unitId);
        if (video != null && video.isReady()) {
            if (loadListener != null) {
                loadListener.onLoaded(true);
            }
            return;
        }
        video = new RewardedVideoAd(activity, unitId);
        videos.put(unitId, video);
        video.setAdListener(new RewardedVideoAdListener() {
            // Kept per ad, so a shown video pays onRewarded at most once even if the SDK reports
            // the reward again.
            private boolean rewarded;

            @Override
            public void onAdLoaded() {
                if (loadListener != null) {
                    loadListener.onLoaded(true);
                }
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                DebugLog.log("RewardVideoHelper " + unitId + " failed: " + error);
                if (loadListener != null) {
                    // A failed ad stays in videos; show refuses it until the next preload replaces
                    // it.
                    loadListener.onLoaded(false);
                }
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onVideoStarted() {
            }

            @Override
            public void onVideoCompleted() {
            }

            @Override
            public void onRewarded(Object item) {
                // Read at reward time rather than captured, so it is whatever show last registered
                // for this unit id, or nothing.
                VideoListener listener = listeners.get(unitId);
                if (!rewarded && listener != null) {
                    rewarded = true;
                    listener.onRewarded();
                }
            }

            @Override
            public void onAdClosed() {
                // Removing the listener here ends the show; a reward arriving after the close
                // finds no listener and is dropped.
                VideoListener listener = listeners.remove(unitId);
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
        video.loadAd();
    }

    /** Shows the unit's loaded video; false, and nothing shown, when none is ready. */
    public static boolean show(String unitId, Activity activity, VideoListener listener) {
        RewardedVideoAd video = videos.get(unitId);
        // A missing ad and one not yet loaded give the same false, and the listener is not stored.
        if (video == null || !video.isReady()) {
            return false;
        }
        // The ad leaves videos before it plays, so a second tap cannot show it twice; the listener
        // is stored first so the callbacks can find it.
        videos.remove(unitId);
        listeners.put(unitId, listener);
        video.show();
        return true;
    }

    public static boolean show(String unitId, Activity activity) {
        return show(unitId, activity, null);
    }

    /** Drops the unit's video if it was loaded but not shown. */
    public static void release(String unitId, Activity activity) {
        RewardedVideoAd video = videos.remove(unitId);
        if (video != null) {
            video.destroy();
        }
    }

    /**
     * Both log calls send one analytics entry event carrying the caller's string under the key
     * source.
     */
    public static void logRequest(String source) {
        AnalyticsManager.getInstance().trackEntryEvent("reward_video_request", "source", source);
    }

    public static void logShown(String source) {
        AnalyticsManager.getInstance().trackEntryEvent("reward_video_shown", "source", source);
    }

    /**
     * The aliases that follow only forward: load names to preload, show names to show, close names
     * to release.
     */
    public static void load(String unitId, Activity activity) {
        preload(unitId, activity);
    }

    public static void preloadVideo(String unitId, Activity activity) {
        preload(unitId, activity);
    }

    public static void loadVideoAward(String unitId, Activity activity, AdManager.LoadListener loadListener) {
        preload(unitId, activity, loadListener);
    }

    public static boolean showRewardVideo(String unitId, Activity activity) {
        return show(unitId, activity, null);
    }

    public static boolean showRewardVideo(String unitId, Activity activity, VideoListener listener) {
        return show(unitId, activity, listener);
    }

    public static boolean showAd(String unitId, Activity activity, VideoListener listener) {
        return show(unitId, activity, listener);
    }

    public static boolean showVideo(String unitId, Activity activity, VideoListener listener) {
        return show(unitId, activity, listener);
    }

    public static boolean tryShowVideo(String unitId, Activity activity, VideoListener listener) {
        return show(unitId, activity, listener);
    }

    public static boolean requestVideo(String unitId, Activity activity, VideoListener listener) {
        return show(unitId, activity, listener);
    }

    public static void releaseVideo(String unitId, Activity activity) {
        release(unitId, activity);
    }

    public static void dismissVideo(String unitId, Activity activity) {
        release(unitId, activity);
    }

    public static void close(String unitId, Activity activity) {
        release(unitId, activity);
    }

    /**
     * The begin, start and request names log a request; the end and shown names log a shown video.
     */
    public static void begin(String source) {
        logRequest(source);
    }

    public static void beginVideoFlow(String source) {
        logRequest(source);
    }

    public static void trackStart(String source) {
        logRequest(source);
    }

    public static void trackRequest(String source) {
        logRequest(source);
    }

    public static void onShowRequested(String source) {
        logRequest(source);
    }

    public static void end(String source) {
        logShown(source);
    }

    public static void endVideoFlow(String source) {
        logShown(source);
    }

    public static void trackEnd(String source) {
        logShown(source);
    }

    public static void trackShown(String source) {
        logShown(source);
    }

    public static void onShowSucceeded(String source) {
        logShown(source);
    }
}
