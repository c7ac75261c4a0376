/*
 * Calls TurntableHelper directly under Robolectric against the local ApiServer from
 * TurntableServer, set up with 200 coins and a draw that may only hit chip_phone. runningAct and
 * draw wrap the helper's callback methods in TurntableServer.await and assert that no error came
 * back. draw both draws and exchanges the drawn award. The tests cover the day's draw count, the
 * per-award chip count, the daily cap, and what a tenth chip gives.
 */
package com.melrilin.punch.app.acts.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TurntableAwardRecordManager;
import unnamed.TurntableEventNames;
import unnamed.TurntableHelper;

/**
 * The draw logic against the backend stand-in: the running act, a draw, its record and the limits.
 */
@RunWith(RobolectricTestRunner.class)
public class TurntableHelperTest {
    TurntableServer server;
    final TurntableHelper helper = TurntableHelper.getInstance();
    final App app = App.getInstance();

    @Before
    public void setUp() throws Exception {
        // Naming chip_phone as the only hit makes every draw in these tests return it, unless the
        // helper swaps the award.
        server = new TurntableServer(200, "chip_phone");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    TurntableActEntity runningAct() throws InterruptedException {
        TurntableServer.Result act = TurntableServer.await(r -> helper.getRunningAct(app, r));
        assertNull(act.err);
        return (TurntableActEntity) act.value;
    }

    CloudAwards draw(TurntableActEntity act) throws InterruptedException {
        // Idles the looper until the helper reports back. The award is the callback's first result
        // object.
        TurntableServer.Result drawn = TurntableServer.await(r -> helper.drawLottery(app, act.id, act.periodId, r));
        assertNull(drawn.err);
        CloudAwards award = (CloudAwards) drawn.value;
        // A draw is followed by its exchange. After the pair, the first test finds one draw
        // counted today and one chip_phone record kept.
        TurntableServer.Result exchanged = TurntableServer.await(r -> helper.exchangeAward(app, award.id, act.id, act.periodId, r));
        assertNull(exchanged.err);
        return award;
    }

    @Test
    public void drawUsesAChanceAndAddsAChipOfTheDrawnAward() throws Exception {
        TurntableActEntity act = runningAct();
        // The running act comes back with the period the server was set up with, p1.
        assertEquals(TurntableServer.PERIOD, act.periodId);
        assertEquals(0, helper.getTodayLotteryTimes(act));
        CloudAwards award = draw(act);
        assertEquals("chip_phone", award.id);
        assertEquals(1, helper.getTodayLotteryTimes(act));
        assertEquals(1, helper.getPlayCount("chip_phone", act.id, act.periodId));
        assertEquals("手机", TurntableAwardRecordManager.getInstance().queryRecords(act.id, act.periodId).get(0).getName());
    }

    @Test
    public void noDrawPastTheDailyCap() throws Exception {
        TurntableActEntity act = runningAct();
        // Stores 12 as today's draw count for this act. The next draw is refused with the
        // daily-limit message and no award.
        helper.saveLotteryTimes(TurntableEventNames.summerActivityDayEvent(2, act.id), act.periodId, 12);
        TurntableServer.Result drawn = TurntableServer.await(r -> helper.drawLottery(app, act.id, act.periodId, r));
        assertEquals("很抱歉,您今天的没有抽奖机会已经用完了", drawn.err);
    }

    @Test
    public void tenthChipWithoutStockGivesTheDefaultAward() throws Exception {
        TurntableActEntity act = runningAct();
        for (int i = 0; i < 9; i++) {
            // Nine chips already held make the next draw the tenth.
            TurntableAwardRecordManager.getInstance().insertRecord(act.id, act.periodId, "chip_phone", 0, "手机", "", "");
        }
        // With that award's stock used up, the test expects the server's draw to answer with
        // coin_8 instead of the drawn chip.
        server.period.awards.get(8).consume_stock = 1;
        TurntableServer.Result drawn = TurntableServer.await(r -> helper.drawLottery(app, act.id, act.periodId, r));
        assertEquals("coin_8", ((CloudAwards) drawn.value).id);
    }

    @Test
    public void tenthCoinAwardHasNoStockToCheckAndIsGivenAsDrawn() throws Exception {
        // The server is stopped before it is replaced, so that draws here can only hit coin_8.
        server.stop();
        server = new TurntableServer(200, "coin_8");
        TurntableActEntity act = runningAct();
        for (int i = 0; i < 9; i++) {
            TurntableAwardRecordManager.getInstance().insertRecord(act.id, act.periodId, "coin_8", 0, "金币", "", "");
        }
        TurntableServer.Result drawn = TurntableServer.await(r -> helper.drawLottery(app, act.id, act.periodId, r));
        // A coin award has no stock to run out. The tenth coin_8 chip comes back exactly as drawn.
        assertEquals("coin_8", ((CloudAwards) drawn.value).id);
    }
}
