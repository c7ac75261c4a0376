package com.melrilin.punch.app.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.CoinDoubleDialog;
import unnamed.CoinManager;
import unnamed.DaoManager;
import unnamed.LoginResult;
import unnamed.ApiCallback;
import unnamed.RewardVideoHelper;

/**
 * The acts' tests against the backend stand-in: a fresh server with a logged-in user.
 */
public class ActsServer {
    public final ApiServer server;

    public ActsServer() throws Exception {
        clearStatics();
        server = ApiServer.start(0);
        System.setProperty(ApiUrls.BASE_SETTING, "http://127.0.0.1:" + server.server.getAddress().getPort() + "/");
        ApiClient.instance = null;
        DaoManager.instance = null;
        CoinManager.instance = null;
        Integer[] code = {null};
        CoinDoubleDialog.requestDailyAward(null, 0, 0L, false, new ApiCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                code[0] = 0;
            }

            @Override
            public void onFailure(int c, String msg) {
                code[0] = c;
            }
        });
        await(() -> code[0] != null);
        assertEquals(Integer.valueOf(0), code[0]);
    }

    /** Runs the main looper until the condition holds (server answers arrive on their own thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The close label in the top window of the activity (a full-screen ad's, which the stand-ins show over it), or null. */
    public static View closeButton(Activity activity) {
        List<ViewRootImpl> roots = WindowManagerGlobal.getInstance().getRootViews(activity.getWindow().getAttributes().token);
        for (int i = roots.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            roots.get(i).getView().findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.isShown()) {
                    return view;
                }
            }
        }
        return null;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void stop() throws Exception {
        server.stop();
        clearStatics();
    }

    /**
     * The ad layer and butterknife keep state in statics, which outlive a test: drops the loaded
     * ads and re-enables clicks (a click's re-enable is posted to a looper that the next test no
     * longer runs).
     */
    public static void clearStatics() throws Exception {
        for (Object owner : new Object[]{AdManager.getInstance(), RewardVideoHelper.class}) {
            Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            for (Field field : cls.getDeclaredFields()) {
                if (Map.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    ((Map<?, ?>) field.get(Modifier.isStatic(field.getModifiers()) ? null : owner)).clear();
                }
            }
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
