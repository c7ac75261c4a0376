/*
 * Builds the five table DAOs of one database connection and registers each under an entity class,
 * so the base session's entity-typed calls find the DAO paired with that class. Each DAO gets its
 * own copy of the shared DaoConfig, set to the identity scope the caller chose. DaoManager obtains
 * this session through DaoMaster.newSession.
 */
package unnamed;

import com.melrilin.punch.app.controler.db.greendao.CoinEntityDao;
import com.melrilin.punch.app.controler.db.greendao.GasSportDao;
import com.melrilin.punch.app.controler.db.greendao.NewYearRecordDao;
import com.melrilin.punch.app.controler.db.greendao.PunchEntityDao;
import com.melrilin.punch.app.controler.db.greendao.TurntableAwardRecordNewDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The app's greenDAO DaoSession: one DAO per table, made from DaoMaster's configs.
 */
public class DatabaseSession extends AbstractDaoSession {
    public final CoinEntityDao coinEntityDao;
    public final PunchEntityDao punchEntityDao;
    public final NewYearRecordDao newYearRecordDao;
    public final GasSportDao gasSportDao;
    public final TurntableAwardRecordNewDao turntableAwardRecordNewDao;

    public DatabaseSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs) {
        super(db);
        // All five DAOs are made before any registerDao call, and each is handed this session
        // while its constructor is still running.
        coinEntityDao = new CoinEntityDao(config(configs, CoinEntityDao.class, type), this);
        punchEntityDao = new PunchEntityDao(config(configs, PunchEntityDao.class, type), this);
        newYearRecordDao = new NewYearRecordDao(config(configs, NewYearRecordDao.class, type), this);
        gasSportDao = new GasSportDao(config(configs, GasSportDao.class, type), this);
        turntableAwardRecordNewDao = new TurntableAwardRecordNewDao(config(configs, TurntableAwardRecordNewDao.class, type), this);
        registerDao(CoinEntity.class, coinEntityDao);
        registerDao(PunchEntity.class, punchEntityDao);
        // registerDao keys on the entity class, so the session's insert or load of a TaskItem,
        // ChallengeAward or PrizeRecord goes to the DAO paired with it on these lines.
        registerDao(TaskItem.class, newYearRecordDao);
        registerDao(ChallengeAward.class, gasSportDao);
        registerDao(PrizeRecord.class, turntableAwardRecordNewDao);
    }

    public static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs, Class<?> daoClass, IdentityScopeType type) {
        // configs must hold an entry for every DAO class, or get returns null and clone throws;
        // cloning leaves the shared map's config untouched when the scope is set.
        DaoConfig config = configs.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public CoinEntityDao getCoinEntityDao() {
        return coinEntityDao;
    }

    public PunchEntityDao getPunchEntityDao() {
        return punchEntityDao;
    }

    public NewYearRecordDao getNewYearRecordDao() {
        return newYearRecordDao;
    }

    public GasSportDao getGasSportDao() {
        return gasSportDao;
    }

    public TurntableAwardRecordNewDao getTurntableAwardRecordNewDao() {
        return turntableAwardRecordNewDao;
    }
}
