/*
 * Drives MainActivity's home tab under Robolectric with the network clock shifted to 10:15 today,
 * checking coin payouts and the screens its entrances start. setUp starts an ActsServer and sets
 * the clock offset before the activity is built, so the tab sees both from its first lifecycle
 * callback, and tearDown undoes them after the activity is destroyed. Award flows go through
 * awardAfter, which polls for the newest AwardCoinDarkDialog, and doubled, which taps the double
 * button and idles past the reward video's length. Entrance taps go through started, which
 * re-enables Butterknife's click flag and polls for the next started intent.
 */
package com.melrilin.punch.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.bubble.BubbleActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.Calendar;

import unnamed.NetworkClock;
import unnamed.ReaderManager;
import unnamed.UserManager;

/** The home tab of MainActivity at 10:15, with a signed-in visitor on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Created in setUp and stopped in tearDown; the waiting helpers used below are ActsServer
     * statics.
     */
    ActsServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;
    PunchFragment home;

    /**
     * The news tab's reading progress of an earlier test's MainActivity is shared and would pay
     * the new user when it completes: it is stopped.
     */
    static void stopSharedReadingProgress() {
        // The shared view may not exist yet, so it is only stopped when present.
        if (ReaderManager.getInstance().getProgressView() != null) {
            ReaderManager.getInstance().getProgressView().stopProgress();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before the new activity is built, so a leftover completion cannot add coins to the
        // balance this test compares against exact values.
        stopSharedReadingProgress();
        // Started before setup() so it is already running when the activity's lifecycle callbacks
        // run.
        server = new ActsServer();
        // Only hour and minute are replaced, so seconds and milliseconds match the current time
        // and cancel in the subtraction.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 15);
        // The offset is real time minus 10:15 today: at 14:40 it is 4 h 25 min, 15,900,000 ms, and
        // before 10:15 it is negative.
        NetworkClock.timeOffset = System.currentTimeMillis() - at.getTimeInMillis();
        // setup() takes the activity through create, start, resume and visible, so the fragment's
        // view exists on return.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = main.punchFragment;
    }

    @After
    public void tearDown() throws Exception {
        // The activity is torn down before the server stops and the clock is reset, so its
        // callbacks never run against a stopped server or the real clock.
        controller.pause().stop().destroy();
        server.stop();
        // Static state is returned to its default so later test classes in the same JVM run on the
        // real clock.
        NetworkClock.timeOffset = 0;
        System.clearProperty("cloudmatch.config");
    }

    /** Waits for an award dialog other than the one given and returns it. */
    static AwardCoinDarkDialog awardAfter(AwardCoinDarkDialog before) throws InterruptedException {
        // The reference comparison lets doubled wait for the dialog that replaces the one it
        // tapped; passing null accepts any award dialog.
        ActsServer.await(() -> ShadowDialog.getLatestDialog() instanceof AwardCoinDarkDialog && ShadowDialog.getLatestDialog() != before);
        return (AwardCoinDarkDialog) ShadowDialog.getLatestDialog();
    }

    /** Plays the dialog's reward video to its end and returns the dialog that follows. */
    static AwardCoinDarkDialog doubled(AwardCoinDarkDialog award) throws InterruptedException {
        // A second of looper time runs before the tap, and the video wait adds a second beyond
        // VIDEO_MILLIS so the end of playback has surely passed.
        ActsServer.idle(1000);
        award.doubleBtn.performClick();
        ActsServer.idle(RewardVideoAd.VIDEO_MILLIS + 1000);
        return awardAfter(award);
    }

    @Test
    public void punchButtonPaysTheOpenSlotAndTheVideoDoublesIt() throws Exception {
        home.getView().findViewById(R.id.punch_bt_iv).performClick();
        AwardCoinDarkDialog award = awardAfter(null);
        // Starting from the new user's balance, the coins after the tap equal the payout, so the
        // title must quote that same number.
        int coins = UserManager.getCoins();
        assertEquals("恭喜获得 " + coins + " 金币", award.titleTv.getText().toString());
        // The tap counts as the first of twenty slots.
        assertEquals("1/20", home.progressNumTv.getText().toString());
        doubled(award);
        // Doubling pays the same amount again: a 30-coin award ends at 60.
        assertEquals(2 * coins, UserManager.getCoins());
    }

    @Test
    public void floatingCoinPaysItsValueOnceAndTheVideoDoublesIt() throws Exception {
        View coin = home.floatCoinGroup[0];
        assertEquals(View.VISIBLE, coin.getVisibility());
        // The label holds the coin's value as a plain integer; parseInt throws on any other text.
        int value = Integer.parseInt(home.floatCoinTv[0].getText().toString());
        coin.performClick();
        AwardCoinDarkDialog award = awardAfter(null);
        assertEquals(value, UserManager.getCoins());
        // The coin is hidden after one tap, which is what keeps it from paying twice.
        assertEquals(View.GONE, coin.getVisibility());
        doubled(award);
        assertEquals(2 * value, UserManager.getCoins());
    }

    /** Taps the view and returns the intent of the screen it starts. */
    static Intent started(MainActivity main, View view) throws Exception {
        // Butterknife drops clicks while this static flag is false, so it is forced true before
        // the tap.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        // The one-element array lets the lambda keep the intent: getNextStartedActivity consumes
        // it, so the first non-null result is kept instead of being fetched again as null.
        Intent[] started = {null};
        ActsServer.await(() -> started[0] != null || (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    private Class<?> open(int id) throws Exception {
        // The started component's class name is loaded as a Class so callers compare with class
        // literals; Class.forName throws if it cannot be loaded.
        return Class.forName(started(main, home.getView().findViewById(id)).getComponent().getClassName());
    }

    /** The gas page's address in the shipped cloud config. */
    static final String GAS_PAGE = "http://gas.example/index.html";

    /** The turntable banner and the tiger entrance are tested with their acts (TurntableActivityTest, TigerMachineTest). */
    @Test
    public void eachActEntranceOpensItsAct() throws Exception {
        assertEquals(ScratchCardListActivity.class, open(R.id.scratch_card_iv));
        assertEquals(ScratchCardListActivity.class, open(R.id.main_fragment_redpack_lv));
        assertEquals(BubbleActivity.class, open(R.id.bubble_lottie));
        assertEquals(GuessIdiomActivity.class, open(R.id.iv_idioms));
        // The gas entrance opens the generic web screen and passes its page in the "param_url"
        // extra, so the intent itself is checked rather than only its class.
        Intent gas = started(main, home.getView().findViewById(R.id.iv_gas));
        assertEquals(CommonWebActivity.class.getName(), gas.getComponent().getClassName());
        assertEquals(GAS_PAGE, gas.getStringExtra("param_url"));
        assertEquals(PunchActivity.class, open(R.id.makeup_view));
    }
}
