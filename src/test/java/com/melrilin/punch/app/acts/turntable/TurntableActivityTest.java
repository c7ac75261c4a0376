/*
 * Opens the lottery page the way the home tab's banner does, against a TurntableServer offering a
 * phone chip, and draws through the GO button. open builds MainActivity, follows the banner's
 * intent and waits for the chip adapter. go and awaitDraw run the clock until the wheel stops and
 * the chip dialog shows, closeVideo plays the reward video out, and setTimesToday sets how many
 * draws are counted for today. The static lastClickTime is put back to -1 before each GO tap, so
 * an earlier tap's time never carries over.
 */
package com.melrilin.punch.app.acts.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.acts.ActsServer;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableAwardChipDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableCoolingDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableGetLotteryCountDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableTurnRedpacketDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.DateUtil;
import unnamed.PrefsUtil;
import unnamed.TurntableEventNames;
import unnamed.TurntableHelper;
import unnamed.UserManager;

/**
 * The lottery page as the home tab's banner opens it: draws through the wheel, the cooling check,
 * the extra-chance dialog and the award dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntableActivityTest {
    TurntableServer server;
    TurntableActivity page;

    @Before
    public void setUp() throws Exception {
        ActsServer.clearStatics();
        TurntableActivity.lastClickTime = -1L;
        server = new TurntableServer(600, "chip_phone");
    }

    @After
    public void tearDown() {
        server.stop();
        // Removes the config override so that a test setting it leaves no trace in the next one.
        System.clearProperty("cloudmatch.config");
    }

    /** Taps the lucky-shop banner of the home tab and opens the page it starts, with its awards loaded. */
    void open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActsServer.idle(100);
        main.punchFragment.getView().findViewById(R.id.lucky_shop_iv).performClick();
        ActsServer.clearStatics();
        Intent next = null;
        // Polls up to 500 rounds of 10 ms clock time plus a 10 ms real sleep. Any started intent
        // that is not the turntable page is skipped.
        for (int i = 0; i < 500 && (next == null || !next.getComponent().getClassName().equals(TurntableActivity.class.getName())); i++) {
            ActsServer.idle(10);
            next = shadowOf(main).getNextStartedActivity();
            Thread.sleep(10);
        }
        page = Robolectric.buildActivity(TurntableActivity.class, next).setup().get();
        // The page is ready to draw only once its chip adapter exists; a further second of clock
        // time lets the rest load.
        TurntableServer.idleUntil(() -> page.chipAdapter != null);
        ActsServer.idle(1000);
    }

    /** Taps GO, then runs the clock until the spin and the exchange are over. */
    void go() throws Exception {
        TurntableActivity.lastClickTime = -1L;
        page.findViewById(R.id.nine_wheel_go).performClick();
        awaitDraw();
    }

    /** Runs the clock until the spin and the exchange are over and the chip dialog shows. */
    void awaitDraw() throws Exception {
        // The loop ends once the wheel has stopped and the chip dialog is the latest, or after 100
        // rounds, whichever comes first.
        for (int i = 0; i < 100 && (page.CircleLuckyMonkeyPanelView.isSpinning() || !(ShadowDialog.getLatestDialog() instanceof TurntableAwardChipDialog)); i++) {
            Thread.sleep(10);
            ActsServer.idle(100);
        }
    }

    /** Plays the reward video shown over the page to its end and taps its close label. */
    void closeVideo() {
        // Sixteen seconds of clock time play the video to its end, so its close label can be
        // tapped.
        ActsServer.idle(16000);
        ActsServer.closeButton(page).performClick();
    }

    void setTimesToday(int times) {
        // The count is stored under the day event made from the act's id and its period id, which
        // is what the page reads when GO is tapped.
        TurntableHelper.getInstance().saveLotteryTimes(TurntableEventNames.summerActivityDayEvent(2, page.actEntity.id), page.actEntity.periodId, times);
    }

    @Test
    public void drawThroughTheWheelAddsTheChipAndItsVideoClosesTheDialog() throws Exception {
        open();
        go();
        TurntableAwardChipDialog chip = (TurntableAwardChipDialog) ShadowDialog.getLatestDialog();
        assertEquals("手机碎片", chip.chipNameTv.getText().toString());
        // One draw takes the chance count from the daily 12 listed in the rules to 11.
        assertEquals("11", page.summerLotteryChanceTextView.getText().toString());
        assertEquals(1, TurntableHelper.getInstance().getPlayCount("chip_phone", page.actEntity.id, page.actEntity.periodId));
        page.recyclerView.measure(0, 0);
        // The list's rows exist only after a measure and layout, here at 720x1280, before the
        // first child can be read. It shows one chip of ten as 1/10.
        page.recyclerView.layout(0, 0, 720, 1280);
        assertEquals("1/10", ((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.tv_pb_value)).getText().toString());

        chip.sureTv.performClick();
        closeVideo();
        assertFalse(chip.isShowing());
    }

    @Test
    public void oldBranchOpensThePageAndThe7thAnd10thDrawWaitForTheCooling() throws Exception {
        File config = File.createTempFile("cloud", ".json");
        String cloud = new String(Files.readAllBytes(new File("stubs/cloudmatch.json").toPath()), StandardCharsets.UTF_8);
        // Puts "ab_test_old_acts": "true" in front of the stub config's first key, and points the
        // app at the temp copy through the property.
        Files.write(config.toPath(), cloud.replaceFirst("\\{", "{\"ab_test_old_acts\": \"true\",").getBytes(StandardCharsets.UTF_8));
        System.setProperty("cloudmatch.config", config.getPath());
        open();
        // Six draws counted and a last play at this instant make the seventh draw show the cooling
        // dialog instead of spinning.
        setTimesToday(6);
        PrefsUtil.putLong("prePlayNineWheelTime", DateUtil.nowMillis());
        page.findViewById(R.id.nine_wheel_go).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TurntableCoolingDialog);
        ShadowDialog.getLatestDialog().dismiss();

        setTimesToday(9);
        // Nine draws counted and a last play 60001 ms ago, just over a minute, let the tenth draw
        // go through to the chip dialog.
        PrefsUtil.putLong("prePlayNineWheelTime", DateUtil.nowMillis() - 60001);
        go();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TurntableAwardChipDialog);
    }

    @Test
    public void extraChanceIsBoughtWithCoinsThenDrawsOrWithAVideo() throws Exception {
        open();
        // Forcing the hard flag makes GO at three draws today open the dialog that sells an extra
        // chance.
        page.actEntity.isAddLotteryTimesDifficult_v2 = true;
        setTimesToday(3);
        page.findViewById(R.id.nine_wheel_go).performClick();
        TurntableGetLotteryCountDialog count = (TurntableGetLotteryCountDialog) ShadowDialog.getLatestDialog();
        count.findViewById(R.id.coin_get_iv).performClick();
        // Buying the chance with coins is done once the balance reads 100, and the draw after it
        // brings today's count to 4.
        TurntableServer.idleUntil(() -> UserManager.getCoins() == 100);
        go();
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(4, TurntableHelper.getInstance().getTodayLotteryTimes(page.actEntity));

        // A watched video reports the chance it adds, draws and closes the dialog.
        TurntableActivity.lastClickTime = -1L;
        page.findViewById(R.id.nine_wheel_go).performClick();
        count = (TurntableGetLotteryCountDialog) ShadowDialog.getLatestDialog();
        count.findViewById(R.id.video_get_iv).performClick();
        closeVideo();
        assertFalse(count.isShowing());
        // The video's chance is reported as a TCAgent event, which Robolectric captures in its
        // log.
        assertTrue(ShadowLog.getLogsForTag("TCAgent").stream().anyMatch(l -> l.msg.startsWith("acts_turntable_award_video")));
        awaitDraw();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TurntableAwardChipDialog);
        // The draw after the video brings today's count from 4 to 5.
        assertEquals(5, TurntableHelper.getInstance().getTodayLotteryTimes(page.actEntity));
    }

    @Test
    public void redPacketsOpenEachAfterItsAdAndTheFourthClosesTheDialog() throws Exception {
        open();
        TurntableTurnRedpacketDialog packets = new TurntableTurnRedpacketDialog(page, page.actEntity);
        packets.showAndStartTimer();
        // Four seconds of clock time pass before the cancel icon is expected to show.
        ActsServer.idle(4000);
        assertTrue(packets.cancelIv.isShown());
        View[] four = {packets.gongxiFacaiIv, packets.dajiDaliIv, packets.zhaocaiJinbaoIv, packets.fuguiYouyuIv};
        for (int i = 0; i < 4; i++) {
            // Each packet opens a dialog that is dismissed after 300 ms. The packet then hides,
            // and the chances left fall from 3 after the first to 0 after the fourth, which also
            // closes the dialog.
            four[i].performClick();
            ActsServer.idle(300);
            ShadowDialog.getLatestDialog().dismiss();
            ActsServer.idle(0);
            ActsServer.clearStatics();
            assertEquals(View.INVISIBLE, four[i].getVisibility());
            assertEquals("开红包机会" + (3 - i) + "次", packets.turnRedPacketTimesTv.getText().toString());
        }
        assertFalse(packets.isShowing());
    }
}
