/*
 * Shared HTTP helper that builds requests through RequestFactory, sends them asynchronously on the
 * client from OkHttpProvider, and hands results to the main thread. HttpCallbackAdapter receives
 * each OkHttp response, and the static deliver methods let it post a failure or a result through a
 * JsonCallback. JsonCallback parses the body with Gson into its declared type argument. The
 * listener and the main-thread handler live on this object and are exposed through static
 * accessors.
 */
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

public class HttpClient {
    public HttpListener listener;

    public static HttpClient instance;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpListener getListener(HttpClient httpClient) {
        return httpClient.listener;
    }

    public static Handler getHandler(HttpClient httpClient) {
        return httpClient.handler;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static HttpClient getInstance() {
        if (instance == null)
            instance = new HttpClient();
        return instance;
    }

    /**
     * Every public get and post ends here. The response arrives on an OkHttp worker thread at
     * HttpCallbackAdapter, which receives this client, the request and the callback.
     */
    public final void enqueue(Request request, JsonCallback jsonCallback) {
        OkHttpProvider.getInstance().getClient().newCall(request).enqueue(new HttpCallbackAdapter(this, request, jsonCallback));
    }

    public void get(String url, String json, JsonCallback jsonCallback) {
        enqueue(RequestFactory.buildRequest(url, json), jsonCallback);
    }

    public void setListener(HttpListener httpListener) {
        this.listener = httpListener;
    }

    public void get(String url, HashMap<String, String> params, JsonCallback jsonCallback) {
        enqueue(RequestFactory.buildGet(url, params), jsonCallback);
    }

    public void post(String url, HashMap<String, String> params, JsonCallback jsonCallback) {
        enqueue(RequestFactory.buildPost(url, params), jsonCallback);
    }

    public static abstract class JsonCallback<T> {
        public static void deliverFailure(JsonCallback callback, Handler handler, Call call, IOException e) {
            callback.postFailure(handler, call, e);
        }

        public static void deliverResult(JsonCallback callback, Handler handler, Call call, boolean success, String body) {
            callback.postResult(handler, call, success, body);
        }

        /**
         * Both outcomes are posted to the given handler, so onFailure and onSuccess run on that
         * handler's looper, which is the main looper for the handler this client holds.
         */
        public final void postFailure(Handler handler, Call call, IOException e) {
            handler.post(() -> onFailure(e));
        }

        /**
         * T is found only when the callback is a subclass with a concrete type argument. For
         * example, new JsonCallback<User>() {...} parses into User, while a raw subclass falls
         * back to Object and Gson returns maps, lists or primitives. If parsing throws, the error
         * is printed, the result stays null, and onSuccess is still posted with the success flag.
         */
        public final void postResult(Handler handler, Call call, boolean success, String body) {
            Type type;
            T t = null;
            try {
                // parse the body into the callback's declared type argument
                Type superclass = getClass().getGenericSuperclass();
                if (superclass instanceof ParameterizedType) {
                    type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                } else {
                    type = Object.class;
                }
                t = (new Gson()).fromJson(body, type);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            T result = t;
            handler.post(() -> onSuccess(success, result));
        }

        public abstract void onFailure(Exception e);

        public abstract void onSuccess(boolean success, T result);
    }

    public interface HttpListener {
        void onFailure(String url, Exception e);

        void onServerError(String url, int code, String body);

        void onSuccess(String url, int code, String body);
    }
}
