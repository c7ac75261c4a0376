/*
 * An ApiHandler bound to TodayResult answers; it adds only a constructor.
 */
package unnamed;

public class TodayHandler extends ApiHandler<TodayResult> {
    public TodayHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
