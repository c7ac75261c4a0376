/*
 * Tests MainActivity's daily act guides and the exit guide shown on leaving an act, each against a
 * new ActsServer with a logged-in user. setUp writes the preferences that let the start skip the
 * privacy and tiger prompts, and registers the test on EventBus so every ActExitAdEvent lands in
 * events. guidesOfTheDay starts MainActivity and then asks for the guide four more times, tapping
 * each guide that appears. It taps through open, which first throws away any intents already
 * queued, so only the intent the tap starts is read. tearDown undoes the registration and the
 * config property and stops the server, which also clears the ad and click statics.
 */
package com.melrilin.punch.app.acts.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.breakegg.dialog.BreakEggGuideDialog;
import com.melrilin.punch.app.acts.bubble.BubbleActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NetworkClock;
import unnamed.SpUtil;
import unnamed.TurntableHelper;

/** The act guides of MainActivity's start and the exit guide of an act left. */
@RunWith(RobolectricTestRunner.class)
public class ActGuidesTest {
    /**
     * Created anew in setUp for each test and stopped in tearDown, so no server state carries over
     * between tests.
     */
    ActsServer server;
    /**
     * Filled by onAdEvent while the test is registered; the exit-guide test clears it after
     * MainActivity starts, so index 0 is the daily turntable's first event.
     */
    final List<ActExitAdEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ActsServer();
        // TurntableHelper is a shared singleton, so a cached entity left by an earlier test would
        // otherwise carry over into this one.
        TurntableHelper.getInstance().entityCache = null;
        // Privacy agreed and today's tiger guide seen: the start goes on to the act guide.
        SpUtil.putBoolean("sp_is_agree_privacy", true);
        // The value is today's NetworkClock date in yyyy-MM-dd form followed by ",false"; matching
        // today is what marks the tiger guide as already seen.
        SpUtil.putString("tiger_today_isshown", new SimpleDateFormat("yyyy-MM-dd").format(NetworkClock.now()) + ",false");
        // The default EventBus is process-wide, so this registration must be undone in tearDown or
        // later tests would keep posting into a dead test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Only the AB-switch test sets this property; clearing it returns later tests to the
        // default config.
        System.clearProperty("cloudmatch.config");
        server.stop();
    }

    @Subscribe
    public void onAdEvent(ActExitAdEvent event) {
        events.add(event);
    }

    /**
     * Pops the next intent started on the application, or null once the queue is empty.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the dialog's view and returns the activity that it opens. */
    static String open(Dialog dialog, int id) throws InterruptedException {
        // Idling first lets pending work queue its own starts, and the empty loop then drains
        // them, so the await below can only see the intent started by the click.
        ActsServer.idle(100);
        while (next() != null) {
        }
        dialog.findViewById(id).performClick();
        Intent[] started = {null};
        // The assignment inside the condition polls next() on each check and keeps the first
        // intent that is not null; the left-hand test stops a later poll from overwriting it with
        // null.
        ActsServer.await(() -> started[0] != null || (started[0] = next()) != null);
        return started[0].getComponent().getClassName();
    }

    /** Starts MainActivity, then asks for the day's guide four times more; taps each one shown. */
    static List<String> guidesOfTheDay() throws InterruptedException {
        // setup() runs the activity up to resume, and that start shows the first guide of the day,
        // which becomes step 0.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> opened = new ArrayList<>();
        Dialog shown = null;
        // Steps 0 to 3 each expect a new guide; at step 4 the latest dialog must still be the
        // previous guide, so the day offers exactly four.
        for (int step = 0; step < 5; step++) {
            if (step > 0) {
                main.showActsGuideDialog();
            }
            // The lambda below captures this copy, because shown itself changes on every step.
            Dialog before = shown;
            ActsServer.idle(100);
            if (step == 4) {
                assertSame("a fifth guide", before, ShadowDialog.getLatestDialog());
                break;
            }
            // A LoadingDialog may come up first, so the wait requires a showing dialog that is not
            // one and is not the previous step's guide.
            ActsServer.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                    && !ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("LoadingDialog"));
            shown = ShadowDialog.getLatestDialog();
            // The break-egg guide has its own go button; the other guides open their act from the
            // container image.
            String act = open(shown, shown instanceof BreakEggGuideDialog ? R.id.goto_iv : R.id.container_imageView);
            assertFalse(shown.isShowing());
            // Records, for example, "ActsGuideDialog ScratchCardListActivity": the dialog's simple
            // name, then the text after the last dot of the started class name.
            opened.add(shown.getClass().getSimpleName() + " " + act.substring(act.lastIndexOf('.') + 1));
        }
        return opened;
    }

    @Test
    public void newGuideOffersScratchEggsTurntableIdiomsOnePerStartEachOpeningItsAct() throws Exception {
        assertEquals(Arrays.asList("ActsGuideDialog ScratchCardListActivity", "BreakEggGuideDialog BreakEggsActivity",
                "ActsGuideDialog TurntableActivity", "ActsGuideDialog GuessIdiomActivity"), guidesOfTheDay());
    }

    @Test
    public void oldGuideByTheAbSwitchTakesItsTurntableFromTheActList() throws Exception {
        File config = File.createTempFile("cloudmatch", ".json");
        // Turns on the old guides and lists turntable_3 with a start and end far on either side of
        // now, so the entry is in force.
        Files.write(config.toPath(), ("{\"ab_test_old_acts\": true, \"ab_test_act_list\": [{\"id\": \"turntable_3\","
                + " \"startTime\": \"2000-01-01\", \"endTime\": \"2999-01-01\"}]}").getBytes());
        System.setProperty("cloudmatch.config", config.getPath());
        assertEquals(Arrays.asList("ActsGuideDialogOld ScratchCardListActivity", "BreakEggGuideDialog BreakEggsActivity",
                "ActsGuideDialogOld TurntableActivity", "ActsGuideDialogOld GuessIdiomActivity"), guidesOfTheDay());
    }

    @Test
    public void leavingAnActShowsTheExitGuideNoThanksGoesHomeWithTheExitAdAChoiceOpensAnotherAct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        events.clear();
        // The launch only queues an intent; the next line builds the activity from that intent.
        DailyTurntableActivity.launch(main, "每日任务", MainActivity.class.getCanonicalName());
        DailyTurntableActivity daily = Robolectric.buildActivity(DailyTurntableActivity.class, next()).setup().get();
        // Creating the act posts a LOAD_AD event before anything is shown.
        assertEquals(ActExitAdEvent.TYPES.LOAD_AD, events.get(0).type);
        daily.findViewById(R.id.back_iv).performClick();
        ActExitGuideDialog guide = (ActExitGuideDialog) ShadowDialog.getLatestDialog();
        // Leaving the daily turntable, type 2, gives a guide whose type is not 2 but lies in the
        // set that getAvailableTypes offers for 2.
        assertTrue(guide.type != 2 && ActExitGuideDialog.getAvailableTypes(2).contains(guide.type));
        // The no-thanks button returns to MainActivity, counts one cancel for today, and posts
        // SHOW_AD with the source given to launch.
        assertEquals(MainActivity.class.getName(), open(guide, R.id.tv_no_3ks));
        assertFalse(guide.isShowing());
        assertEquals(1, ActExitGuideDialog.getCancelCountToday());
        ActExitAdEvent shown = events.get(events.size() - 1);
        assertEquals(ActExitAdEvent.TYPES.SHOW_AD, shown.type);
        assertEquals(MainActivity.class.getCanonicalName(), shown.source);

        BubbleActivity.start(main);
        BubbleActivity bubble = Robolectric.buildActivity(BubbleActivity.class, next()).setup().get();
        bubble.onBackPressed();
        guide = (ActExitGuideDialog) ShadowDialog.getLatestDialog();
        // Indexed by guide.type: types 1 to 4 map to these acts, and index 0 is never used.
        Class<?>[] acts = {null, TurntableActivity.class, DailyTurntableActivity.class, GuessIdiomActivity.class, ScratchCardListActivity.class};
        // The choice button must open the act that matches the guide's type.
        assertEquals(acts[guide.type].getName(), open(guide, R.id.iv_btn));
        assertFalse(guide.isShowing());
    }
}
