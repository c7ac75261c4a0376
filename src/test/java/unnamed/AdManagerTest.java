/*
 * Runs AdManager and RewardVideoHelper against a plain activity whose only content is a
 * FrameLayout: splash, native, feed, reward-video and interstitial units are loaded, shown and
 * closed. Every callback appends a word to events, so each test asserts the full order of
 * callbacks. Time moves only as the paused main looper is idled, and ActsServer.closeButton finds
 * the close control on the activity. A unit id that no ad source knows sends both a native load
 * and a splash load down their failure callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.ActsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private FrameLayout container;
    /**
     * JUnit builds a new instance for each test, so the list starts empty; the reward-video test
     * also clears it between its two runs.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Searches depth first and returns the first TextView whose text contains the fragment, or
     * null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the splash countdown, whose timer ticks on its own thread and posts to the main looper. */
    private static TextView awaitText(View root, String text) throws InterruptedException {
        // Tries up to 150 times, 20 ms apart (about three seconds), and returns null if the text
        // never appears.
        for (int i = 0; i < 150 && findText(root, text) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return findText(root, text);
    }

    private AdHelper.StartupCallback startup() {
        return new AdHelper.StartupCallback() {
            public void hideSplashBackground() {
                events.add("hide");
            }

            public void finishSplash() {
                events.add("finish");
            }

            public void onClick() {
                events.add("click");
            }

            public void onClose() {
                events.add("close");
            }
        };
    }

    @Test
    public void splashFillsTheContainerCountsDownAndHandsBackOnSkip() throws InterruptedException {
        AdManager.getInstance().loadSplash(activity, AdUnits.splashSource.getSplashUnitId(), container, startup());
        // 300 ms of looper time lets the load finish; the ad view becomes the container's only
        // child, and the splash background is hidden first.
        idle(300);
        assertEquals(1, container.getChildCount());
        assertEquals("[hide]", events.toString());

        // The countdown starts at 5s; after one more second the same TextView reads 4s, so the
        // label is updated in place, not replaced.
        TextView label = awaitText(container, "5s | 跳过");
        idle(1000);
        assertEquals(label, awaitText(container, "4s | 跳过"));
        // Skipping reports close (not finish) and finishes the activity.
        label.performClick();
        assertEquals("[hide, close]", events.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdShowsTitleAndCallToActionInItsLayout() {
        String unit = AdUnits.adSource.getRedPacketAdId();
        AdManager.AdLoader loader = AdManager.getInstance().loadAd(activity, unit, container,
                AdLayoutFactory.createAlertBottomAd(activity, unit));
        loader.setOnLoadListener(success -> events.add("loaded " + success));
        loader.setOnShowListener(() -> events.add("shown"));
        idle(300);
        // The load is reported before attachTo; the show listener fires only once the ad is
        // attached and the looper runs.
        assertEquals("[loaded true]", events.toString());

        loader.attachTo(container);
        // idle(0) runs the queued tasks without moving the clock.
        idle(0);
        assertEquals("InMobi ad 1002", ((TextView) container.findViewById(R.id.textview_title)).getText());
        assertEquals("Open", ((TextView) container.findViewById(R.id.button_call_to_action)).getText());
        assertEquals("[loaded true, shown]", events.toString());
    }

    @Test
    public void feedAdComesFromTheFeedListLineItem() {
        String unit = AdUnits.INSTANCE.getFeedAdId();
        AdManager.AdLoader loader = AdManager.getInstance().createFeedAdLoader(activity, unit,
                AdLayoutFactory.createLuckCardAd(activity, unit));
        loader.setOnLoadListener(success -> events.add("loaded " + success));
        idle(300);
        loader.attachTo(container);
        idle(0);
        // No show listener is set on the feed loader, so only the load result is recorded.
        assertEquals("[loaded true]", events.toString());
        assertEquals("InMobi ad 1004", ((TextView) container.findViewById(R.id.textview_title)).getText());
    }

    private RewardVideoHelper.VideoListener videoListener() {
        return new RewardVideoHelper.VideoListener() {
            @Override
            public void onRewarded() {
                events.add("reward");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }
        };
    }

    @Test
    public void rewardVideoRewardsOnceWhenPlayedToTheEndAndNotWhenClosedEarly() {
        String unit = AdUnits.INSTANCE.getRewardVideoAdId();
        RewardVideoHelper.preload(unit, activity);
        idle(300);
        assertTrue(RewardVideoHelper.show(unit, activity, videoListener()));
        // Idling one second past VIDEO_MILLIS lets the video finish before the close, so the
        // reward comes before closed.
        idle(RewardVideoAd.VIDEO_MILLIS + 1000);
        ActsServer.closeButton(activity).performClick();
        assertEquals("[reward, closed]", events.toString());

        events.clear();
        RewardVideoHelper.preload(unit, activity);
        idle(300);
        assertTrue(RewardVideoHelper.show(unit, activity, videoListener()));
        // Closing halfway and then idling a full video length shows that no reward arrives late
        // after an early close.
        idle(RewardVideoAd.VIDEO_MILLIS / 2);
        ActsServer.closeButton(activity).performClick();
        idle(RewardVideoAd.VIDEO_MILLIS);
        assertEquals("[closed]", events.toString());
    }

    @Test
    public void interstitialLoadsShowsAndDismissesToTheCaller() {
        String unit = AdUnits.config.exitInterstitialUnit();
        AdManager.AdDismissCallback callback = new AdManager.AdDismissCallback() {
            @Override
            public void onClosed() {
                events.add("dismissed");
            }
        };
        // showInterstitial returns false before any load and again after one show, so each
        // successful load allows exactly one show.
        assertFalse(AdManager.getInstance().showInterstitial(activity, unit, callback));
        AdManager.getInstance().loadInterstitial(activity, unit, success -> events.add("loaded " + success));
        idle(300);
        assertTrue(AdManager.getInstance().showInterstitial(activity, unit, callback));
        ActsServer.closeButton(activity).performClick();
        assertEquals("[loaded true, dismissed]", events.toString());
        assertFalse(AdManager.getInstance().showInterstitial(activity, unit, callback));
    }

    @Test
    public void anUnknownUnitReachesTheFailurePath() {
        AdManager.AdLoader loader = AdManager.getInstance().loadAd(activity, "no_such_unit", container,
                AdLayoutFactory.createCoinAlertDarkAd(activity, "no_such_unit"));
        loader.setOnLoadListener(success -> events.add("loaded " + success));
        AdManager.getInstance().loadSplash(activity, "no_such_unit", container, startup());
        idle(300);
        // The native load reports false and the splash calls finish without hide, leaving the
        // container with no child.
        assertEquals("[loaded false, finish]", events.toString());
        assertEquals(0, container.getChildCount());
    }
}
