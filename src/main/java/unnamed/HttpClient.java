package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Requests go through OkHttpProvider's client. Results reach callbacks through a handler on the
 * main looper.
 */
public class HttpClient {
    public HttpListener listener;

    public static HttpClient instance;

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread OkHttp finishes
     * on.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpListener getListener(HttpClient httpClient) {
        return httpClient.listener;
    }

    public static Handler getHandler(HttpClient httpClient) {
        return httpClient.handler;
    }

    public static HttpClient getInstance() {
        if (instance == null)
            instance = new HttpClient();
        return instance;
    }

    public final void enqueue(Request request, JsonCallback jsonCallback) {
        OkHttpProvider.getInstance().getClient().newCall(request).enqueue(new HttpCallbackAdapter(this, request, jsonCallback));
    }

    public void get(String paramString1, String paramString2, JsonCallback jsonCallback) {
        enqueue(RequestFactory.buildRequest(paramString1, paramString2), jsonCallback);
    }

    public void setListener(HttpListener httpListener) {
        this.listener = httpListener;
    }

    public void get(String paramString, HashMap<String, String> paramHashMap, JsonCallback jsonCallback) {
        enqueue(RequestFactory.buildGet(paramString, paramHashMap), jsonCallback);
    }

    public void post(String paramString, HashMap<String, String> paramHashMap, JsonCallback jsonCallback) {
        enqueue(RequestFactory.buildPost(paramString, paramHashMap), jsonCallback);
    }

    /**
     * T is read at runtime from the generic superclass, so it must be fixed by a direct subclass,
     * such as an anonymous new JsonCallback<Foo>() {}.
     */
    public static abstract class JsonCallback<T> {
        public static void deliverFailure(JsonCallback callback, Handler handler, Call call, IOException e) {
            callback.postFailure(handler, call, e);
        }

        public static void deliverResult(JsonCallback callback, Handler handler, Call call, boolean success, String body) {
            callback.postResult(handler, call, success, body);
        }

        public final void postFailure(Handler param1Handler, Call param1Call, IOException param1IOException) {
            // Failure is posted, so onFailure runs on the handler's thread. The call object is not
            // passed on.
            param1Handler.post(() -> onFailure(param1IOException));
        }

        public final void postResult(Handler param1Handler, Call param1Call, boolean param1Boolean, String param1String) {
            Type type;
            T t = null;
            try {
                // parse the body into the callback's declared type argument
                Type type1 = getClass().getGenericSuperclass();
                // A raw subclass, or a subclass of a subclass, is not parameterized here. The body
                // then parses as Object, which gives Gson maps and lists.
                if (type1 instanceof ParameterizedType) {
                    type = ((ParameterizedType) type1).getActualTypeArguments()[0];
                } else {
                    type = Object.class;
                }
                // Parse errors are only logged, and onSuccess still gets null. A null or empty
                // body also yields null.
                t = (new Gson()).fromJson(param1String, type);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Copied to a final local so the lambda can capture it.
            T t1 = t;
            // Parsing runs whatever the success flag says; the flag is forwarded unchanged.
            param1Handler.post(() -> onSuccess(param1Boolean, t1));
        }

        public abstract void onFailure(Exception param1Exception);

        public abstract void onSuccess(boolean param1Boolean, T param1T);
    }

    public interface HttpListener {
        void onFailure(String param1String, Exception param1Exception);

        void onServerError(String param1String1, int param1Int, String param1String2);

        void onSuccess(String param1String1, int param1Int, String param1String2);
    }
}
