package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The slot machine's cash records, kept as a JSON list in the preferences.
 */
public class TigerTaskStore {
    private static final String KEY = "tiger_sp_key_rmb_records";
    private static final TigerTaskStore INSTANCE = new TigerTaskStore();

    public static TigerTaskStore getInstance() {
        return INSTANCE;
    }

    public List<TigerRmbRecord> getTasks() {
        List<TigerRmbRecord> records = JsonUtil.GSON.fromJson(SpUtil.getString(KEY, "[]"),
                new TypeToken<List<TigerRmbRecord>>() {}.getType());
        return records == null ? new ArrayList<>() : records;
    }

    /**
     * Records a cash award of amount won at time and returns that time.
     */
    public long computeTime(long time, Float amount) {
        List<TigerRmbRecord> records = getTasks();
        records.add(new TigerRmbRecord(amount, time));
        SpUtil.putString(KEY, JsonUtil.toJson(records));
        return time;
    }
}
