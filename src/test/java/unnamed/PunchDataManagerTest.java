/*
 * Checks PunchDataManager's twenty daily check-in slots against a network clock moved to a chosen
 * time of day, and punches paid by an ApiServer started for each test. setUp signs a user in with
 * 0 coins through the daily award, so paid coins can be compared with the balance directly.
 * tearDown stops the server and resets the clock offset so later tests see real time. Answers
 * reach the tests through the main looper, which await idles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrilin.punch.app.controler.db.entity.PunchStatus;
import com.melrilin.punch.app.controler.db.entity.PunchType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import backend.ApiServer;

/**
 * Today's check-in slots at a set time of day, and punches paid by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchDataManagerTest {
    ApiServer server;

    /**
     * Code 1 means a paid punch and 0 a refusal or failure; done[0] is set last, so await ends
     * only after the other fields are filled.
     */
    static class Answer extends ResultCallback<List<PunchRecord>> {
        final Object[] done = new Object[1];
        Integer code;
        String msg;
        List<PunchRecord> records;
        AwardResult award;

        @Override
        public void onResult(int code, String msg, List<PunchRecord> records, AwardResult award) {
            this.code = code;
            this.msg = msg;
            this.records = records;
            this.award = award;
            done[0] = code;
        }
    }

    /** Runs the main looper until the answer is in. */
    static void await(Object[] done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, idling the main looper each round, then fails if nothing
        // arrived.
        for (int i = 0; i < 500 && done[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", done[0]);
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(ApiUrls.BASE_SETTING, "http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
        ApiClient.instance = null;
        DaoManager.instance = null;
        Object[] done = new Object[1];
        // done takes either the result or the error message, so await ends on both outcomes.
        CoinDoubleDialog.requestDailyAward(null, 0, 0L, false, new ApiCallback<Object>() {
            public void onSuccess(Object result) {
                done[0] = result;
            }

            public void onFailure(int code, String msg) {
                done[0] = msg;
            }
        });
        await(done);
    }

    @After
    public void tearDown() {
        server.stop();
        // The offset is static, so it is reset to keep it from leaking into later tests.
        NetworkClock.timeOffset = 0;
    }

    /** Sets the network clock to today at hour:minute. */
    static void at(int hour, int minute) {
        Calendar target = Calendar.getInstance();
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        // The offset is the real time minus the target, e.g. five hours when it is 15:00 and the
        // target is 10:00; seconds and milliseconds stay those of now.
        NetworkClock.timeOffset = System.currentTimeMillis() - target.getTimeInMillis();
    }

    static int status(PunchType type) {
        // Records are listed in PunchType order, so a type's ordinal indexes its record.
        return PunchDataManager.getPunchRecords(null).get(type.ordinal()).status;
    }

    static Answer punch(PunchType type) throws InterruptedException {
        Answer answer = new Answer();
        PunchDataManager.punch(null, type, answer);
        await(answer.done);
        return answer;
    }

    @Test
    public void slotStatusFollowsTheTimeOfDay() {
        at(10, 0);
        List<PunchRecord> records = PunchDataManager.getPunchRecords(null);
        assertEquals(20, records.size());
        assertEquals("喝水", records.get(5).name);
        assertEquals("10.00", records.get(5).time);
        assertEquals(PunchStatus.canMakeUpCard.getStatus(), status(PunchType.GET_UP_EARLY));
        // A slot's end is the next slot's start: at 10:00 the 09:00 slot is missed, the 10:00 one open.
        assertEquals(PunchStatus.canMakeUpCard.getStatus(), status(PunchType.EYE_PROTECTION));
        // At 10:00 the lunch and sleeping slots are still ahead, so both are Pending.
        assertEquals(PunchStatus.canPunch.getStatus(), status(PunchType.DRINK));
        assertEquals(PunchStatus.Pending.getStatus(), status(PunchType.LUNCH));
        assertEquals(PunchStatus.Pending.getStatus(), status(PunchType.SLEEPING));
    }

    @Test
    public void anOpenSlotIsPaidAndRecordedOnceAndAFutureSlotIsRefused() throws Exception {
        // 10:15 lies inside the 10:00 drink slot, which is open.
        at(10, 15);
        Answer first = punch(PunchType.DRINK);
        assertEquals(1, first.code.intValue());
        int coins = first.award.data.award.coins;
        // A paid punch gives 20, 30 or 50 coins, all of it to the 0-coin user, and the slot turns
        // completed.
        assertTrue(Arrays.asList(20, 30, 50).contains(coins));
        assertEquals(coins, UserManager.getCoins());
        assertEquals(PunchStatus.completed.getStatus(), first.records.get(PunchType.DRINK.ordinal()).status);

        // Punching the same slot again is refused with 0, and a future slot with its message; the
        // balance does not change and the DAO holds only the one paid punch.
        assertEquals(0, punch(PunchType.DRINK).code.intValue());
        Answer future = punch(PunchType.LUNCH);
        assertEquals(0, future.code.intValue());
        assertEquals("打卡时间还未到哦~", future.msg);
        assertEquals(coins, UserManager.getCoins());
        assertEquals(1, PunchDataManager.dao().count());
        assertEquals(PunchStatus.Pending.getStatus(), status(PunchType.LUNCH));
    }

    @Test
    public void aMissedSlotIsMadeUpWithTheMakeUpAward() throws Exception {
        // At 12:30 the early-rising slot is past, so punching it is a make-up, paid 10 or 15 coins
        // and marked makeUpCard.
        at(12, 30);
        Answer makeUp = punch(PunchType.GET_UP_EARLY);
        assertEquals(1, makeUp.code.intValue());
        assertEquals("补卡成功!", makeUp.msg);
        int coins = makeUp.award.data.award.coins;
        assertTrue(Arrays.asList(10, 15).contains(coins));
        assertEquals(coins, UserManager.getCoins());
        assertEquals(PunchStatus.makeUpCard.getStatus(), status(PunchType.GET_UP_EARLY));
    }

    @Test
    public void aPunchTheServerDoesNotPayIsNotRecorded() throws Exception {
        at(10, 15);
        // With the server down the punch fails with 0, the slot stays canPunch and nothing is
        // stored, so a punch is recorded only once it is paid.
        server.stop();
        assertEquals(0, punch(PunchType.DRINK).code.intValue());
        assertEquals(PunchStatus.canPunch.getStatus(), status(PunchType.DRINK));
        assertEquals(0, PunchDataManager.dao().count());
    }
}
