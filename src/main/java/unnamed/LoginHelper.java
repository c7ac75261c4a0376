package unnamed;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Binds a signed-in user to the backend client and the crash reports.
 */
public class LoginHelper {
    public static void bindUser(Context context, String userId) {
        ApiClient.getInstance().setUserId(userId);
        CrashReport.setUserId(context, userId);
    }
}
