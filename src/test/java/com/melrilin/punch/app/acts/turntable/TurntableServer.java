package com.melrilin.punch.app.acts.turntable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import backend.ApiServer;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.CoinDoubleDialog;
import unnamed.DaoManager;
import unnamed.ApiCallback;
import unnamed.ToastUtil;
import unnamed.TurntableAwardRecordManager;
import unnamed.TurntableCallback;
import unnamed.TurntableHelper;

/**
 * The backend stand-in with its turntable act (turntable_3, period p1, started yesterday), a
 * visitor signed in, and waits for the answers of the app's requests.
 */
public class TurntableServer {
    public static final String PERIOD = "p1";
    public final ApiServer api;
    public final ApiServer.Period period;

    /** hits: the awards a draw may give (all eight when none is named). */
    public TurntableServer(int coins, String... hits) throws Exception {
        api = ApiServer.start(0);
        System.setProperty(ApiUrls.BASE_SETTING, "http://127.0.0.1:" + api.server.getAddress().getPort() + "/");
        ApiClient.instance = null;
        DaoManager.instance = null;
        TurntableAwardRecordManager.instance = null;
        TurntableHelper.getInstance().entityCache = null;
        ToastUtil.currentToast = null;
        // A click's re-enabling post may have been dropped with an earlier test's main looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        period = api.addTurntable(hits);
        await(new Answer<>(), a -> CoinDoubleDialog.requestDailyAward(null, coins, 0L, false, a));
    }

    /** One answer of an ApiClient request. */
    public static class Answer<T> extends ApiCallback<T> {
        public Integer code;
        public T result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            code = 0;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
        }
    }

    /** The one result of a TurntableHelper call: its error and obj[0]. */
    public static class Result implements TurntableCallback {
        public boolean done;
        public String err;
        public Object value;

        @Override
        public void onResult(String err, Object... obj) {
            done = true;
            this.err = err;
            value = obj.length > 0 ? obj[0] : null;
        }
    }

    public interface Call<T> {
        void run(T callback);
    }

    public static <T> Answer<T> await(Answer<T> answer, Call<Answer<T>> call) throws InterruptedException {
        call.run(answer);
        idleUntil(() -> answer.code != null);
        return answer;
    }

    public static Result await(Call<Result> call) throws InterruptedException {
        Result result = new Result();
        call.run(result);
        idleUntil(() -> result.done);
        return result;
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper while the requests come back, until the condition holds. */
    public static void idleUntil(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.met(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(condition.met() ? "" : null);
    }

    /** The text of the app's last toast (ToastUtil keeps the first test's context). */
    public static String lastToast() {
        return ToastUtil.currentToast == null ? null : ReflectionHelpers.getField(Shadow.extract(ToastUtil.currentToast), "text");
    }

    public void stop() {
        api.stop();
    }
}
