package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 下载事件存储
 */
public class DownloadEventStore {
    public DownloadEventStore() {
    }

    public static DownloadEventStore getInstance() {
        return SingletonHolder.getInstance();
    }

    public final SharedPreferences openPrefs() {
        return AppContextHolder.getContext().getSharedPreferences("sp_ad_download_event", Context.MODE_PRIVATE);
    }

    public void saveEvent(DownloadEvent event) {
        List<DownloadEvent> list = new ArrayList<>();
        list.add(event);
        saveEvents(list);
    }

    public synchronized void saveEvents(Collection<DownloadEvent> events) {
        if (events == null || events.isEmpty()) return;
        TaskExecutor.getInstance().execute(new SaveEventsTask(this, events), true);
    }

    public void deleteEvents(List<String> keys) {
        if (keys != null && !keys.isEmpty()) {
            TaskExecutor.getInstance().execute(new RemoveKeysRunnable(this, keys), true);
        }
    }

    @NonNull
    public ConcurrentHashMap<Long, DownloadEvent> loadAllEvents() {
        ConcurrentHashMap<Long, DownloadEvent> eventMap = new ConcurrentHashMap<>();
        Map<String, ?> all = openPrefs().getAll();
        if (all == null) return eventMap;
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getValue() == null) continue;
            try {
                long id = Long.parseLong(entry.getKey());
                DownloadEvent event = DownloadEvent.fromJson(new JSONObject(String.valueOf(entry.getValue())));
                if (id > 0 && event != null) {
                    eventMap.put(id, event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eventMap;
    }

    private static class SingletonHolder {
        public static DownloadEventStore instance = new DownloadEventStore();

        public static DownloadEventStore getInstance() {
            return instance;
        }
    }
}
