/*
 * An ActivityTask that schedules one of two actions three seconds ahead, chosen by the runtime
 * class name of its activity. It also has two reflection helpers that look up a declared field by
 * name or by type name and return null on failure.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.reflect.Field;

public final class AppStateChecker extends ActivityTask {
    public AppStateChecker(Activity activity, TaskHost host, TaskCallback callback) {
        super(activity, host, callback);
    }

    /**
     * Only fields declared on cls itself are searched, not inherited ones. A null class yields
     * null; a missing field also yields null, after the exception is printed.
     */
    public static Field getDeclaredField(Class cls, String name) {
        Field f = null;
        if (cls != null) {
            try {
                f = cls.getDeclaredField(name);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        if (f != null) {
            return f;
        }
        return null;
    }

    /**
     * Returns the first declared field, in getDeclaredFields order, whose type's fully qualified
     * name equals name; for example, "java.lang.String" matches a String field. A class that
     * cannot be loaded gives null.
     */
    public static Field findFieldByType(String className, String name) {
        try {
            Class cls = Class.forName(className);
            if (cls != null) {
                Field[] declaredFields = cls.getDeclaredFields();
                for (Field field : declaredFields) {
                    if (field.getType().getName().equals(name)) {
                        return field;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void checkAndDelay() {
        String name = activity.getClass().getName();
        if (ActivityLists.primaryActivities.contains(name)) {
            new Handler().postDelayed(new PrimaryActivityAction(this), 3000);
        } else if (ActivityLists.secondaryActivities.contains(name)) {
            new Handler().postDelayed(new SecondaryActivityAction(this), 3000);
        }
    }
}
