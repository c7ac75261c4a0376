package unnamed;

import com.google.gson.Gson;

public class JsonUtil {
    public static final Gson GSON = new Gson();

    /**
     * Null for an empty text, so callers see a missing value as absent.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
