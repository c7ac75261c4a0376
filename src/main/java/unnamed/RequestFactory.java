/*
 * Builds the OkHttp requests that HttpClient sends. A JSON post sends the given string as its
 * body. A GET puts each parameter in the URL's query, and a form post puts it in a url-encoded
 * body. Null values are skipped the same way in both. The requests are only built here, not sent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds HttpClient's requests: a GET with the parameters in the query, a form POST, or a JSON POST.
 * Parameters with a null value are left out.
 */
public class RequestFactory {
    /**
     * The charset is declared as part of the type, so the JSON body is encoded and labelled as
     * UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Request buildRequest(String url, String json) {
        // A null json becomes an empty body, because OkHttp does not accept a POST without a body.
        return new Request.Builder().url(url).post(RequestBody.create(JSON, json == null ? "" : json)).build();
    }

    public static Request buildGet(String url, HashMap<String, String> params) {
        // HttpUrl.get rejects a malformed URL with an IllegalArgumentException, before any request
        // is built.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        // With null or empty params, the URL goes out unchanged.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // addQueryParameter percent-encodes the key and the value. The order follows
                    // HashMap iteration, so it is not fixed. For example, {a=1, b=null} gives
                    // "?a=1".
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    public static Request buildPost(String url, HashMap<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Skipping nulls matches buildGet, so the same map gives the same set of fields in
                // a GET or a POST.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // With null or empty params, the form body is empty but still sent as a POST.
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
