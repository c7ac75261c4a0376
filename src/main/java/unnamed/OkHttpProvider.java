/*
 * A lazily made singleton; getInstance is synchronized so concurrent first calls share one
 * instance and one client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient that HttpClient sends through.
 */
public class OkHttpProvider {
    public static OkHttpProvider instance;
    /**
     * Connects time out after 10 s and reads after 15 s; every other setting is OkHttp's default.
     */
    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static synchronized OkHttpProvider getInstance() {
        if (instance == null) {
            instance = new OkHttpProvider();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
