/*
 * Lazily creates one process-wide holder of the greenDAO session over a single writable database.
 */
package unnamed;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.controler.db.greendao.DaoMaster;

/**
 * Opens the app database ("punch.db") once and hands out its session.
 */
public class DaoManager {
    public static volatile DaoManager instance;
    public final DatabaseSession session;

    public DaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getInstance(), "punch.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized so that two first callers cannot both build a helper; the first call opens the
     * database on the calling thread.
     */
    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public DatabaseSession getSession() {
        return session;
    }
}
