/*
 * Copies four optional app identity strings from a builder and turns them into a JSON object. A
 * caller fills AppInfoBuilder's public fields, passes the builder to a constructor, then calls
 * toJson.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfo {
    public String id;
    public String ver;
    public String name;
    public String bundle;

    public AppInfo(AppInfoBuilder appInfoBuilder, byte flag) {
        this(appInfoBuilder);
    }

    /**
     * Copies the builder's values once, mapping the builder's version to ver; reassigning builder
     * fields afterwards does not change this object.
     */
    public AppInfo(AppInfoBuilder appInfoBuilder) {
        this.id = appInfoBuilder.id;
        this.ver = appInfoBuilder.version;
        this.name = appInfoBuilder.name;
        this.bundle = appInfoBuilder.bundle;
    }

    public static final class AppInfoBuilder {
        public String id;
        public String version;
        public String name;
        public String bundle;
    }

    /**
     * Each key has its own try block, so a failure on one key does not stop the rest. Null fields
     * are left out rather than written as JSON null, so an all-null object yields an empty object.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null) {
                json.put("id", this.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (this.ver != null) {
                json.put("ver", this.ver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.name != null) {
                json.put("name", this.name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (this.bundle != null) {
                json.put("bundle", this.bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
