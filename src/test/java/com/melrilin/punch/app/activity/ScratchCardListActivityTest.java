/*
 * Drives ScratchCardListActivity under Robolectric against a local ActsServer, with the clock
 * moved by shifting the default time zone and the two DateUtil formats together. openList launches
 * the list from a static host activity the way the home banner does, and builds the activity from
 * the intent that launch left. shown, allScratched and cardStoredScratched read or rewrite the
 * card list that SpUtil stores under sp_scratch_card_info, so a test can set the day's state
 * between opens. The host is reused across opens within one test and cleared in setUp. tearDown
 * stops the server and puts back the zone captured at class load.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.adapter.ScratchCardHomeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import unnamed.CardInfoResponse;
import unnamed.DateUtil;
import unnamed.JsonUtil;
import unnamed.SpUtil;

/**
 * The scratch-card list as the home tab's banner opens it: today's cards, the daily reset and the
 * 18:00 refresh, a tap that opens a card, and the way out.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardListActivityTest {
    /**
     * Milliseconds in a day, 86,400,000; at uses it to find the time of day in UTC, and the reset
     * test uses it to write yesterday's date.
     */
    static final long DAY = 24 * 3600_000L;
    /**
     * Captured once at class load, before any test shifts the zone, so tearDown can undo at() each
     * time.
     */
    static final TimeZone ZONE = TimeZone.getDefault();
    ActsServer server;
    /**
     * Static because the static helpers use it; one host serves every openList call in a test, so
     * started intents are read from the same shadow.
     */
    static Activity host;
    /**
     * Filled by onExitAdEvent, in posting order, only with events whose source is MainActivity's
     * canonical name.
     */
    final List<ActExitAdEvent.TYPES> adEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
        host = null;
    }

    @After
    public void tearDown() throws Exception {
        // Each test gets its own server, so it must be stopped here.
        server.stop();
        zone(ZONE);
    }

    /** The local time is today's hour:minute (the time zone is moved to it). */
    static void at(int hour, int minute) {
        // The offset is the wanted time of day minus the current time since UTC midnight. Example:
        // at 10:00 UTC (36,000,000 ms) at(17, 59) wants 64,740,000 ms, giving an offset of
        // 28,740,000 ms (+7:59), so local time reads 17:59:00 at that instant. At 22:00 UTC the
        // offset is negative (-4:01). Elapsed time keeps adding to it afterward.
        zone(new SimpleTimeZone((int) (hour * 3600_000L + minute * 60_000L - System.currentTimeMillis() % DAY), "test"));
    }

    static void zone(TimeZone zone) {
        // Setting only the default zone is not enough: the DateUtil formats carry their own zone,
        // so all three are moved together.
        TimeZone.setDefault(zone);
        DateUtil.DAY_FORMAT.setTimeZone(zone);
        DateUtil.FORMAT_HOUR_MINUTE.setTimeZone(zone);
    }

    /** Opens the list as the home tab's scratch banner does, and starts the page it asks for. */
    static ActivityController<ScratchCardListActivity> openList() {
        if (host == null) {
            // Built only once per test, so later opens in the same test share it.
            host = Robolectric.buildActivity(Activity.class).setup().get();
        }
        ScratchCardListActivity.launch(host, MainActivity.class.getCanonicalName(), "首页刮卡banner");
        // The list is built from the intent launch() started, so its extras match what the banner
        // sends.
        ActivityController<ScratchCardListActivity> list = Robolectric.buildActivity(ScratchCardListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // ActsServer.idle(300) gives the list's startup work 300 ms to run before the test reads
        // it.
        ActsServer.idle(300);
        return list;
    }

    static List<CardInfoResponse.CardInfo> shown(ScratchCardListActivity list) {
        List<CardInfoResponse.CardInfo> cards = new ArrayList<>();
        for (ScratchCardHomeAdapter.ScratchCardItem item : list.homeAdapter.getData()) {
            // The adapter also holds rows with no card; the first test expects 21 rows but only 20
            // cards.
            if (item.getCard() != null) {
                cards.add(item.getCard());
            }
        }
        return cards;
    }

    /** Taps the list's first row, a card, and starts the card page it asks for. */
    public static ScratchCardActivity tapFirstCard(ScratchCardListActivity list) {
        View root = list.getWindow().getDecorView();
        // Robolectric does not lay views out by itself; without this measure and layout pass the
        // recycler has no view holders and position 0 returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        list.scratchRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ScratchCardActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ScratchCardActivity.class, next).setup().get();
    }

    /** Stores today's cards with every one scratched. */
    static void allScratched() {
        // The cards come from the card_json resource; each one is marked scratched before storing.
        List<CardInfoResponse.CardInfo> cards = JsonUtil.fromJson(host.getString(R.string.card_json), CardInfoResponse.class).cardInfo;
        for (CardInfoResponse.CardInfo card : cards) {
            card.isScratch = true;
        }
        // Wrapped under "cardInfo" so it parses back as a CardInfoResponse, the form
        // cardStoredScratched reads.
        SpUtil.putString("sp_scratch_card_info", "{\"cardInfo\":" + JsonUtil.toJson(cards) + "}");
    }

    static boolean cardStoredScratched(int index) {
        return JsonUtil.fromJson(SpUtil.getString("sp_scratch_card_info", ""), CardInfoResponse.class).cardInfo.get(index).isScratch;
    }

    @Test
    public void theBannerShowsTodaysCardsATapMarksAndOpensOneAndTheCountdownRunsTo18() throws Exception {
        // One minute before 18:00, so the countdown row shows and the final-refresh text stays
        // hidden.
        at(17, 59);
        ActivityController<ScratchCardListActivity> controller = openList();
        ScratchCardListActivity list = controller.get();
        assertEquals(20, shown(list).size());
        assertEquals(21, list.homeAdapter.getData().size());
        assertEquals(View.GONE, list.tipTv.getVisibility());
        assertEquals(View.VISIBLE, list.refreshTimeRl.getVisibility());
        assertEquals(View.GONE, list.finalRefreshTime.getVisibility());

        CardInfoResponse.CardInfo first = shown(list).get(0);
        ScratchCardActivity card = tapFirstCard(list);
        assertEquals(first.count + (first.isCash ? "元" : "金币"), card.awardInfoTv.getText().toString());
        // The tap itself marks stored card 0 scratched and counts one use in sp_task_user_card.
        assertTrue(cardStoredScratched(0));
        assertEquals(1, SpUtil.getInt("sp_task_user_card", 0));
        // Pausing and resuming makes the list reload from storage, so the scratched card drops out
        // and 19 remain.
        controller.pause().resume();
        assertEquals(19, shown(list).size());

        // With one minute to go, the countdown must read 00:00:xx.
        assertTrue(list.refreshTimeTv.getText().toString().startsWith("00:00:"));
        // 61 seconds carries the clock past 18:00, after which the countdown row hides.
        ActsServer.idle(61_000L);
        assertEquals(View.GONE, list.refreshTimeRl.getVisibility());
    }

    @Test
    public void aNewDayResetsCardsAndCountAndEachEveningRefreshesTheCardsOnce() throws Exception {
        at(19, 0);
        // Yesterday's date with a count of 40 and the refresh flag set: a stale day that the next
        // open must reset.
        SpUtil.putString("sp_scratch_card_date", DateUtil.format(System.currentTimeMillis() - DAY, DateUtil.DAY_FORMAT));
        SpUtil.putInt("sp_scratch_card_times", 40);
        SpUtil.putBoolean("sp_scratch_is_refresh", true);
        // The first open performs the reset; allScratched then uses up the day's first 20 cards,
        // so the second open at 19:00 triggers the evening refresh.
        openList();
        allScratched();
        ScratchCardListActivity list = openList().get();
        assertEquals(0, SpUtil.getInt("sp_scratch_card_times", -1));
        assertEquals(View.GONE, list.refreshTimeRl.getVisibility());
        assertEquals(View.VISIBLE, list.finalRefreshTime.getVisibility());
        // Today's evening refresh brings 20 new cards after the first 20, and only once.
        assertEquals(20, shown(list).size());
        // Twenty used and every card scratched again, with today's refresh already spent, so a
        // third open must show no cards, the tip and the static limit flag.
        SpUtil.putInt("sp_scratch_card_times", 20);
        allScratched();
        list = openList().get();
        assertEquals(View.VISIBLE, list.tipTv.getVisibility());
        assertTrue(ScratchCardListActivity.cardLimitReached);
        assertEquals(0, shown(list).size());
    }

    @Test
    public void leavingOffersTheExitGuideThenReturnsToMainWithTheExitAd() throws Exception {
        // Registered so onExitAdEvent records the exit-ad events; it is unregistered in the
        // finally block below.
        EventBus.getDefault().register(this);
        ScratchCardListActivity list = openList().get();
        // Back on a page above MainActivity finishes it.
        list.finish();
        // finish() is intercepted: the exit guide appears and the activity is not finishing.
        ActExitGuideDialog guide = (ActExitGuideDialog) ShadowDialog.getLatestDialog();
        assertFalse(list.isFinishing());
        // Declining in the guide sends the user back to MainActivity with CLEAR_TOP and posts
        // LOAD_AD then SHOW_AD for it.
        guide.findViewById(R.id.tv_no_3ks).performClick();
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(Arrays.asList(ActExitAdEvent.TYPES.LOAD_AD, ActExitAdEvent.TYPES.SHOW_AD), adEvents);

        // With no other act to offer, back closes the list at once.
        DailyTurntableActivity.sSpinFlag = GuessIdiomActivity.blocked = TurntableActivity.lotteryPending = true;
        try {
            list = openList().get();
            list.finish();
            assertTrue(list.isFinishing());
            assertEquals(null, shadowOf(list).getNextStartedActivity());
        } finally {
            // The flags are static and outlive the test, so they are cleared even when an
            // assertion fails.
            DailyTurntableActivity.sSpinFlag = GuessIdiomActivity.blocked = TurntableActivity.lotteryPending = false;
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onExitAdEvent(ActExitAdEvent event) {
        // Events from other sources are ignored, so only the list's exit toward MainActivity is
        // counted.
        if (MainActivity.class.getCanonicalName().equals(event.source)) {
            adEvents.add(event.type);
        }
    }
}
