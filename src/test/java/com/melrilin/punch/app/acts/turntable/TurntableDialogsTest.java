/*
 * Fetches the running act and its cloud awards from a TurntableServer before each test, then
 * builds each dialog directly on a plain activity and reads its views. The tests cover the
 * prize-record list, the rules text, the cooling countdown and the lottery test page's tally of
 * hits.
 */
package com.melrilin.punch.app.acts.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableLotteryTestOfActivity;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableActivityRuleDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntableCoolingDialog;
import com.melrilin.punch.app.acts.turntable.dialog.TurntablePrizeRecordDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.TurntableAwardRecordManager;
import unnamed.TurntableHelper;

/**
 * The records, rules and cooling dialogs of a running act, and the lottery test page.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntableDialogsTest {
    TurntableServer server;
    TurntableActEntity act;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new TurntableServer(0, "chip_phone");
        TurntableHelper helper = TurntableHelper.getInstance();
        // await hands back the callback's result, and its value is cast to the running act that
        // the other calls need.
        act = (TurntableActEntity) TurntableServer.await(r -> helper.getRunningAct(App.getInstance(), r)).value;
        // The awards are fetched before any dialog is built, so the record row can show the chip's
        // name.
        TurntableServer.await(r -> helper.getCloudAwards(App.getInstance(), act.id, act.periodId, r));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordsListThePrizesAndRulesTheTimesAndCosts() {
        // A single inserted record for the chip gives a list of exactly one row.
        TurntableAwardRecordManager.getInstance().insertRecord(act.id, act.periodId, "chip_phone", 0, "手机", "", "");
        RecyclerView list = new TurntablePrizeRecordDialog(activity, act).prizeRecordRecycler;
        // The row is created and bound by hand, so no layout pass is needed.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(new FrameLayout(activity), 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("手机碎片", ((TextView) row.itemView.findViewById(R.id.prize_chip_name_tv)).getText().toString());
        TurntableActivityRuleDialog rules = new TurntableActivityRuleDialog(activity, act);
        // The rules text is built from the act: the daily draw count, then one line for each award
        // with its coin cost, each ending in a newline.
        assertEquals("每天12次抽奖机会\n手机    500金币\n", rules.ruleContentTv.getText().toString());
        assertTrue(rules.timeTv.getText().toString().contains("—"));
    }

    @Test
    public void coolingDialogCountsDownThenCloses() {
        // With 3000 ms of cooling, after 1500 ms the countdown reads one second, since the
        // remaining 1500 ms shows as 00:00:01. After a further two seconds, 3500 ms in all, the
        // time is up and the dialog has closed.
        TurntableCoolingDialog cooling = new TurntableCoolingDialog(activity, 3000, act);
        cooling.showDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:00:01", cooling.countDownTimeTv.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(cooling.isShowing());
    }

    @Test
    public void lotteryTestPageShowsTheHitsOfEachAward() throws Exception {
        TurntableLotteryTestOfActivity page = Robolectric.buildActivity(TurntableLotteryTestOfActivity.class).setup().get();
        page.etTestActid.setText(act.id);
        page.etTestActperiodid.setText(act.periodId);
        // Two runs against the act both land on its single award, so the title lists chip_phone
        // with 2 hits out of 2.
        page.etTestTimes.setText("2");
        page.findViewById(R.id.bt_run).performClick();
        TurntableServer.idleUntil(() -> page.title.getText().length() > 0);
        assertEquals("chip_phone (2 /2)\n", page.title.getText().toString());
    }
}
