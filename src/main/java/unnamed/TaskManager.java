package unnamed;

import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;
import com.melrilin.punch.app.controler.db.greendao.NewYearRecordDao;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The lantern act's cash awards, kept in NEW_YEAR_RECORD under the act's version tag, with whether
 * each was withdrawn.
 */
public class TaskManager {
    public static volatile TaskManager instance;
    public final NewYearRecordDao dao;

    public TaskManager() {
        dao = DaoManager.getInstance().getSession().getNewYearRecordDao();
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    public void addAwardRecord(NewYearHelper.Awards awards, int count, float rmbValue, boolean withdrawn, String version) {
        long now = NetworkClock.now().getTime();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(now);
        dao.insert(new TaskItem(null, now, day, awards.id, rmbValue, withdrawn, count, version));
    }

    /** The records of a version, oldest first. */
    public List<TaskItem> getTasks(String version) {
        return dao.queryBuilder().where(NewYearRecordDao.Properties.Version.eq(version))
                .orderAsc(NewYearRecordDao.Properties.Id).list();
    }

    /** Marks a record of the version withdrawn (or not). */
    public void completeTask(long taskId, boolean success, String version) {
        TaskItem item = dao.load(taskId);
        if (item != null && version.equals(item.version)) {
            item.isWithdraw = success;
            dao.update(item);
        }
    }
}
