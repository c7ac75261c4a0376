package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The privacy module's store: the policy text last fetched from the policy address.
 */
public class UserPrefs {
    public final SharedPreferences prefs;

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }

    public static UserPrefs get(Context context) {
        return new UserPrefs(context);
    }

    public String getPolicy() {
        return prefs.getString("policy", "");
    }

    public void setPolicy(String policy) {
        prefs.edit().putString("policy", policy).apply();
    }
}
