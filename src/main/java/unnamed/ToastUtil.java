package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.melrilin.punch.app.App;

public class ToastUtil {
    public static final Context appContext = App.getInstance().getApplicationContext();
    public static Toast currentToast;

    public static void show(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static Toast showToast(CharSequence text, int duration) {
        try {
            if (currentToast != null) {
                currentToast.cancel();
            }
            currentToast = Toast.makeText(appContext, text, duration);
            currentToast.show();
        } catch (Exception e) {
        }
        return currentToast;
    }
}
