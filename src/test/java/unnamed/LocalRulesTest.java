/*
 * Checks the values CoinConfig gives with no loaded config, and the turntable prize records kept
 * through greenDAO, with no server involved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/**
 * The shipped coin rules and the turntable prize records kept through greenDAO.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalRulesTest {

    @Test
    public void coinRulesPickLargeAwardsAndRefreshTimes() {
        // Clearing the config makes CoinConfig fall back to its built-in values, which these
        // numbers expect.
        CoinConfig.config = null;
        assertEquals(100, CoinConfig.getWatchVideoCoin(2));
        assertEquals(300, CoinConfig.getWatchVideoCoin(3));
        assertEquals(888, CoinConfig.getSignInCoins()[6]);
        assertTrue(CoinConfig.isBigPrize(1, 8));
        assertFalse(CoinConfig.isBigPrize(0, 8));
        Calendar nine = Calendar.getInstance();
        nine.set(Calendar.HOUR_OF_DAY, 9);
        Calendar next = Calendar.getInstance();
        // From 09:00 the next refresh is at 12:00, and a time a day earlier is due a reset.
        next.setTime(CoinConfig.getNextRefreshDate(nine.getTimeInMillis()));
        assertEquals(12, next.get(Calendar.HOUR_OF_DAY));
        nine.add(Calendar.DAY_OF_YEAR, -1);
        assertTrue(CoinConfig.shouldReset(nine.getTimeInMillis()));
    }

    @Test
    public void prizeRecordsCountAndReadBackByActivity() {
        // A new DaoManager gives the records a fresh database.
        DaoManager.instance = null;
        TurntableAwardRecordManager records = new TurntableAwardRecordManager();
        records.insertRecord("7", "1", "chip_a", 2, "A", "1", null);
        records.insertRecord("7", "1", "chip_a", 2, "A", "1", null);
        records.insertRecord("7", "2", "chip_b", 2, "B", "1", null);
        // The two identical inserts count as two, so duplicates are kept, and queryRecords returns
        // only the rows of the given activity and period.
        assertEquals(2, records.countRecords("7", "1", "chip_a"));
        List<PrizeRecord> period2 = records.queryRecords("7", "2");
        assertEquals(1, period2.size());
        assertEquals("B", period2.get(0).awardName);
    }
}
