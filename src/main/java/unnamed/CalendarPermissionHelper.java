/*
 * Static checks for runtime permissions plus one pass-through for requesting them; each check
 * compares ContextCompat.checkSelfPermission against PERMISSION_GRANTED.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks: calendar, phone and storage.
 */
public class CalendarPermissionHelper {

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Both calendar permissions, which the sign-up reminder writes with. */
    public static boolean hasPermission(Context context) {
        // Both must be granted; either one alone returns false.
        return granted(context, Manifest.permission.READ_CALENDAR) && granted(context, Manifest.permission.WRITE_CALENDAR);
    }

    public static boolean hasPhonePermission(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasStoragePermission(Context context) {
        // Only the write permission is checked; read access is not tested separately.
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This returns before the user answers; the result arrives in the activity's
        // onRequestPermissionsResult under this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
