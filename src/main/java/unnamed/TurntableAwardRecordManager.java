/*
 * Keeps turntable prize records in a greenDAO table. It is a lazily created singleton holding the
 * DAO taken from DaoManager's session. Records are inserted with the current time, counted by
 * activity, period and award, and listed by activity and period.
 */
package unnamed;

import com.melrilin.punch.app.controler.db.greendao.TurntableAwardRecordNewDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class TurntableAwardRecordManager {

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    public static volatile TurntableAwardRecordManager instance;
    public final TurntableAwardRecordNewDao dao;
    public final DatabaseSession session;

    /**
     * Takes the session at construction time, so DaoManager must be usable before the first
     * getInstance call.
     */
    public TurntableAwardRecordManager() {
        session = DaoManager.getInstance().getSession();
        dao = session.getTurntableAwardRecordNewDao();
    }

    public static TurntableAwardRecordManager getInstance() {
        if (instance == null) {
            synchronized (TurntableAwardRecordManager.class) {
                if (instance == null) {
                    instance = new TurntableAwardRecordManager();
                }
            }
        }
        return instance;
    }

    public void insertRecord(String actId, String periodId, String awardId, int awardType,
                             String awardName, String value, String extra) {
        PrizeRecord prizeRecord = new PrizeRecord();
        // The time of insertion in epoch milliseconds; callers cannot supply their own time.
        prizeRecord.time = System.currentTimeMillis();
        prizeRecord.actId = actId;
        prizeRecord.periodId = periodId;
        prizeRecord.awardId = awardId;
        prizeRecord.awardType = awardType;
        prizeRecord.awardName = awardName;
        prizeRecord.value = value;
        prizeRecord.extra = extra;
        dao.insert(prizeRecord);
    }

    public int countRecords(String actId, String periodId, String awardId) {
        QueryBuilder<PrizeRecord> queryBuilder = dao.queryBuilder();
        // greenDAO joins the first condition and the array of extra conditions with AND, so all
        // three ids must match.
        queryBuilder.where(TurntableAwardRecordNewDao.Properties.ActId.eq(actId), new WhereCondition[]{TurntableAwardRecordNewDao.Properties.PeriodId.eq(periodId), TurntableAwardRecordNewDao.Properties.AwardId.eq(awardId)});
        // The count is a long narrowed to int; a count above Integer.MAX_VALUE would wrap around.
        return (int) queryBuilder.buildCount().count();
    }

    public List<PrizeRecord> queryRecords(String actId, String periodId) {
        // greenDAO adds this clause to its own SELECT. The two ? placeholders are bound in order
        // to actId and periodId, so the values are never pasted into the SQL text.
        String rawQuery = "WHERE " + TurntableAwardRecordNewDao.Properties.ActId.columnName +
                "=? and " + TurntableAwardRecordNewDao.Properties.PeriodId.columnName + "=?";
        return dao.queryRaw(rawQuery, new String[]{actId, periodId});
    }
}
