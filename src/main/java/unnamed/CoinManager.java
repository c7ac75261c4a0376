package unnamed;

import com.melrilin.punch.app.controler.db.greendao.CoinEntityDao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The device's record of coin changes, kept in COIN_ENTITY through CoinEntityDao.
 */
public class CoinManager {
    public static CoinManager instance;
    public final CoinEntityDao dao;

    public CoinManager() {
        dao = DaoManager.getInstance().getSession().getCoinEntityDao();
    }

    public static synchronized CoinManager getInstance() {
        if (instance == null) {
            instance = new CoinManager();
        }
        return instance;
    }

    /**
     * Records a change of coins (negative for a spend) made by a task, stamped now.
     */
    /**
     * The cap of the scaled install-day count (days since install times 10000) that MainActivity
     * sends with the daily award: one day. Below it the user is new today.
     */
    public int getDailyLimit() {
        return 10000;
    }

    public void changeCoins(int amount, String fromTask, String desc) {
        dao.insert(new CoinEntity(null, fromTask, desc, amount, DateUtil.format(new Date(), DateUtil.DATETIME_FORMAT)));
    }

    public void spendCoin(int amount, String fromTask, String desc) {
        changeCoins(-amount, fromTask, desc);
    }

    /**
     * The records of the last days (today included), newest first.
     */
    public List<CoinEntity> getRecords(int days) {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_YEAR, 1 - days);
        String since = DateUtil.format(from.getTime(), DateUtil.DAY_FORMAT);
        return dao.queryBuilder().where(CoinEntityDao.Properties.CreateTime.ge(since))
                .orderDesc(CoinEntityDao.Properties.Id).list();
    }

    /**
     * The coins of one day ("yyyy-MM-dd"): only those earned, or the net change.
     */
    public int getCoinsOfDay(String day, boolean earnedOnly) {
        int sum = 0;
        for (CoinEntity entity : dao.queryBuilder().where(CoinEntityDao.Properties.CreateTime.like(day + "%")).list()) {
            if (!earnedOnly || entity.amount > 0) {
                sum += entity.amount;
            }
        }
        return sum;
    }
}
