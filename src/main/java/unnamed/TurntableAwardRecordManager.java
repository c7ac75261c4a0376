package unnamed;

import com.melrilin.punch.app.controler.db.greendao.TurntableAwardRecordNewDao;

import java.util.List;

public class TurntableAwardRecordManager {

    /**
     * volatile lets the double-checked getInstance hand other threads a fully built instance.
     */
    public static volatile TurntableAwardRecordManager instance;
    public final TurntableAwardRecordNewDao dao;
    public final DatabaseSession session;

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

    public void insertRecord(int actId, int periodId, String awardId, int awardType,
                             String awardName, String value, String extra) {
        PrizeRecord prizeRecord = new PrizeRecord();
        // The record is stamped with the time it is stored, in epoch milliseconds.
        prizeRecord.time = System.currentTimeMillis();
        prizeRecord.actId = actId;
        prizeRecord.periodId = periodId;
        prizeRecord.awardId = awardId;
        prizeRecord.awardType = awardType;
        prizeRecord.awardName = awardName;
        prizeRecord.value = value;
        prizeRecord.extra = extra;
        dao.d(prizeRecord);
    }

    public int countRecords(String actId, String periodId, String awardId) {
        Rza<PrizeRecord> queryBuilder = dao.g();
        queryBuilder.a(TurntableAwardRecordNewDao.Properties.ActId.a(actId), new Tza[]{TurntableAwardRecordNewDao.Properties.PeriodId.a(periodId), TurntableAwardRecordNewDao.Properties.AwardId.a(awardId)});
        // The count is narrowed to int.
        return (int) queryBuilder.b().b();
    }

    public List<PrizeRecord> queryRecords(String actId, String periodId) {
        // Values are bound to the ? placeholders in order, so the array must stay actId, then
        // periodId.
        String rawQuery = "WHERE " + TurntableAwardRecordNewDao.Properties.ActId.e +
                "=? and " + TurntableAwardRecordNewDao.Properties.PeriodId.e + "=?";
        return dao.a(rawQuery, new String[]{actId, periodId});
    }
}
