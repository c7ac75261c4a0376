package unnamed;

import com.ss.android.socialbase.downloader.g.c;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runnable that delivers one download event, the task and its key, to every listener registered in
 * an ObserverRegistry.
 */
public class ListenerNotifyTask implements Runnable {
    public final c task;

    public final String key;
    public final ObserverRegistry owner;

    public ListenerNotifyTask(ObserverRegistry that, c task, String key) {
        owner = that;
        this.task = task;
        this.key = key;
    }

    @Override
    public void run() {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // delivery do not affect this pass.
        for (DownloadEventListener listener : (CopyOnWriteArrayList<DownloadEventListener>) ObserverRegistry.getListeners(owner)) {
            listener.onDownloadEvent(this.task, this.key);
        }
    }
}
