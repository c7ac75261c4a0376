/*
 * Bridges one OkHttp call to the app's listener and JSON callback. For each outcome the client's
 * listener, when set, hears it first on OkHttp's thread along with the request URL. The callback,
 * when given, then receives it through the client's handler. For the listener, responses split by
 * status into success and server error.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands OkHttp's answer to a JsonCallback on HttpClient's main-looper handler and tells
 * HttpClient's listener. A non-2xx status still delivers its body, with the success flag false.
 */
public class HttpCallbackAdapter implements Callback {
    public final HttpClient client;
    public final Request request;
    public final HttpClient.JsonCallback callback;

    public HttpCallbackAdapter(HttpClient client, Request request, HttpClient.JsonCallback callback) {
        this.client = client;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HttpClient.HttpListener listener = HttpClient.getListener(client);
        if (listener != null) {
            listener.onFailure(request.url().toString(), e);
        }
        if (callback != null) {
            HttpClient.JsonCallback.deliverFailure(callback, HttpClient.getHandler(client), call, e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read into a string once here, on the network thread, because an OkHttp body
        // can be consumed only once. A missing body is passed on as null.
        String body = response.body() == null ? null : response.body().string();
        int code = response.code();
        HttpClient.HttpListener listener = HttpClient.getListener(client);
        if (listener != null) {
            if (response.isSuccessful()) {
                listener.onSuccess(request.url().toString(), code, body);
            } else {
                listener.onServerError(request.url().toString(), code, body);
            }
        }
        if (callback != null) {
            HttpClient.JsonCallback.deliverResult(callback, HttpClient.getHandler(client), call, response.isSuccessful(), body);
        }
    }
}
