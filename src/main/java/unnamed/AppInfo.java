package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain holder copied field by field from AppInfoBuilder.
 */
public final class AppInfo {
    public String id;
    public String ver;
    public String name;
    public String bundle;

    /**
     * The byte argument is ignored; this delegates to the one-argument constructor.
     */
    public AppInfo(AppInfoBuilder appInfoBuilder, byte flag) {
        this(appInfoBuilder);
    }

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
     * Each field has its own try block, so one failing put does not stop the rest. Null fields are
     * left out rather than written as JSON null.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            String str = this.id;
            if (str != null) {
                jSONObject.put("id", str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String str2 = this.ver;
            if (str2 != null) {
                jSONObject.put("ver", str2);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            String str3 = this.name;
            if (str3 != null) {
                jSONObject.put("name", str3);
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        try {
            String str4 = this.bundle;
            if (str4 != null) {
                jSONObject.put("bundle", str4);
            }
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        return jSONObject;
    }
}
