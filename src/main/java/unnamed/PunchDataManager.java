package unnamed;

import com.melrilin.punch.app.controler.db.entity.PunchStatus;
import com.melrilin.punch.app.controler.db.entity.PunchType;
import com.melrilin.punch.app.controler.db.greendao.PunchEntityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Today's check-in slots: a slot punched today is stored in PUNCH_ENTITY with its status; any
 * other slot's status follows from the network-corrected time of day. A punch is paid by the
 * server before it is stored.
 */
public class PunchDataManager {

    public static PunchEntityDao dao() {
        return DaoManager.getInstance().getSession().getPunchEntityDao();
    }

    /** Today's punches by slot type. */
    public static Map<Integer, PunchEntity> todayPunches() {
        long dayStart = DateUtil.parseMillis(NetworkClock.formatNow(DateUtil.DAY_FORMAT), DateUtil.DAY_FORMAT);
        List<PunchEntity> entities = dao().queryBuilder()
                .where(PunchEntityDao.Properties.PunchTime.ge(dayStart),
                        PunchEntityDao.Properties.PunchTime.lt(dayStart + 24 * 60 * 60 * 1000L))
                .list();
        Map<Integer, PunchEntity> punched = new HashMap<>();
        for (PunchEntity entity : entities) {
            punched.put(entity.getPunchType(), entity);
        }
        return punched;
    }

    /** The 20 slots of today in PunchType order. */
    public static List<PunchRecord> getPunchRecords(CoinDoubleDialog.LoadingView owner) {
        Map<Integer, PunchEntity> punched = todayPunches();
        // "HH.mm" read as a number keeps the order of times, as the slots' own times do.
        float now = Float.parseFloat(NetworkClock.formatNow(DateUtil.FORMAT_HOUR_MINUTE));
        List<PunchRecord> records = new ArrayList<>();
        for (PunchType type : PunchType.values()) {
            PunchEntity entity = punched.get(type.getType());
            int status;
            if (entity != null) {
                status = entity.getPunchStatus();
            } else if (now < Float.parseFloat(type.getStartTime())) {
                status = PunchStatus.Pending.getStatus();
            } else if (now < Float.parseFloat(type.getEndTime())) {
                status = PunchStatus.canPunch.getStatus();
            } else {
                status = PunchStatus.canMakeUpCard.getStatus();
            }
            records.add(new PunchRecord(type.getType(), type.getDesc(), type.getStartTime(), status));
        }
        return records;
    }

    /**
     * Punches an open slot, or makes up a missed one, with the matching award; any other slot is
     * refused with code 0.
     */
    public static void punch(CoinDoubleDialog.LoadingView owner, PunchType type, ResultCallback<List<PunchRecord>> callback) {
        int status = getPunchRecords(owner).get(type.ordinal()).status;
        boolean makeUp = status == PunchStatus.canMakeUpCard.getStatus();
        if (status == PunchStatus.Pending.getStatus()) {
            callback.notifyResult(0, "打卡时间还未到哦~", null, null);
            return;
        }
        if (status != PunchStatus.canPunch.getStatus() && !makeUp) {
            callback.notifyResult(0, "已经打过卡了", null, null);
            return;
        }
        int award = makeUp ? PunchType.getMakeUpAward(type.getType()) : PunchType.getAward(type.getType());
        CoinDoubleDialog.addCoins(owner, PunchType.getTaskId(type.getType()), award, 0,
                makeUp ? "补卡" : "打卡", new PunchAwardCallback(owner, type, makeUp, award, callback));
    }

    /** Stores the punch once the server has paid it, then hands on today's slots. */
    public static class PunchAwardCallback extends ApiCallback<AwardResult> {
        public final CoinDoubleDialog.LoadingView owner;
        public final PunchType type;
        public final boolean makeUp;
        public final int award;
        public final ResultCallback<List<PunchRecord>> callback;

        public PunchAwardCallback(CoinDoubleDialog.LoadingView owner, PunchType type, boolean makeUp, int award, ResultCallback<List<PunchRecord>> callback) {
            this.owner = owner;
            this.type = type;
            this.makeUp = makeUp;
            this.award = award;
            this.callback = callback;
        }

        @Override
        public void onSuccess(AwardResult result) {
            int status = makeUp ? PunchStatus.makeUpCard.getStatus() : PunchStatus.completed.getStatus();
            dao().insert(new PunchEntity(null, type.getType(), NetworkClock.now().getTime(), status, award));
            if (makeUp) {
                new ReplenishCallbackAdapter(callback, owner).onResult(1, null, result);
            } else {
                callback.notifyResult(1, "打卡成功", getPunchRecords(owner), result);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            callback.notifyResult(0, msg, null, null);
        }
    }
}
