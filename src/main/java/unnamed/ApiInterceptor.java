/*
 * Logs the transport's three outcomes for backend requests: failures and server errors as warnings
 * naming the URL, and successful answers at normal level with the status code and the whole body.
 */
package unnamed;

/**
 * ApiClient's listener on the transport: logs every answer and failure of the backend.
 */
public class ApiInterceptor implements HttpClient.HttpListener {
    public final ApiClient client;

    public ApiInterceptor(ApiClient client) {
        this.client = client;
    }

    @Override
    public void onFailure(String url, Exception e) {
        DebugLog.warn("api failure " + url + " : " + e);
    }

    @Override
    public void onServerError(String url, int code, String body) {
        DebugLog.warn("api server error " + code + " " + url + " : " + body);
    }

    @Override
    public void onSuccess(String url, int code, String body) {
        DebugLog.log("api " + code + " " + url + " : " + body);
    }
}
