/*
 * Manages two cache folders under the app's files directory, one for track records and one for
 * event records, and runs saves and deletes on a background thread pool. One instance is created
 * through getInstance, and its constructor creates both folders when they do not exist. saveTrack,
 * deleteTrack and saveEvent each hand a CacheItem or a key to a runnable on the executor and
 * return at once.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackerCacheManager {

    public final String cacheTag;

    public final String trackCacheDirName;

    public final String trackFilePrefix;

    public File trackCacheDir;
    public final String eventCacheDirName;

    public final String eventFilePrefix;
    public File eventCacheDir;
    public ExecutorService executor;

    public Context context;

    public static TrackerCacheManager instance;

    /**
     * Both folders are created here, before any save or delete is queued.
     */
    public TrackerCacheManager(Context context) {
        this.cacheTag = "TrackerCache";
        this.trackCacheDirName = "nath_track_cache";
        this.trackFilePrefix = "nath_track_";
        this.eventCacheDirName = "nath_event_cache";
        this.eventFilePrefix = "nath_event_";
        this.context = context;
        this.trackCacheDir = new File(this.context.getFilesDir().getAbsolutePath().concat(File.separator).concat(trackCacheDirName));

        if (!this.trackCacheDir.exists()) {
            this.trackCacheDir.mkdirs();
        }

        this.eventCacheDir = new File(this.context.getFilesDir().getAbsolutePath().concat(File.separator).concat(eventCacheDirName));

        if (!this.eventCacheDir.exists()) {
            this.eventCacheDir.mkdirs();
        }
        // A cached pool creates threads on demand, so queued saves and deletes can run at the same
        // time and finish in any order.
        this.executor = Executors.newCachedThreadPool();
    }

    public static final class CacheItem {
        //缓存Key
        public String key;
        //缓存内容
        public String value;
    }

    public static File getTrackCacheDir(TrackerCacheManager manager) {
        return manager.trackCacheDir;
    }

    public static File getEventCacheDir(TrackerCacheManager manager) {
        return manager.eventCacheDir;
    }

    /**
     * Double-checked creation. Only the context from the first call is kept; later calls ignore
     * their argument.
     */
    public static TrackerCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackerCacheManager.class) {
                if (instance == null)
                    instance = new TrackerCacheManager(context);
            }
        }
        return instance;
    }

    public final void saveTrack(CacheItem item) {
        this.executor.execute(new SaveTrackRunnable(this, item));
    }


    /**
     * Combines the key's hashCode with the current time. For example, key "a" at 1000 ms gives
     * nath_track_97_1000, so saves of one key in different milliseconds get distinct names. A null
     * key throws.
     */
    public static String buildTrackFileName(String trackKey) {
        return "nath_track_"
                .concat(String.valueOf(trackKey.hashCode()))
                .concat("_")
                .concat(String.valueOf(System.currentTimeMillis()));
    }

    /**
     * A null or empty key returns before anything is queued.
     */
    public final void deleteTrack(String trackKey) {
        if (TextUtils.isEmpty(trackKey))
            return;
        this.executor.execute(new DeleteTrackRunnable(this, trackKey));
    }

    public final void saveEvent(CacheItem item) {
        this.executor.execute(new SaveEventRunnable(this, item));
    }
}
