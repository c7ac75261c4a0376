/*
 * Typed ApiHandler for DailyRecordResult that adds no onResult step of its own.
 */
package unnamed;

public class DailyRecordHandler extends ApiHandler<DailyRecordResult> {
    public DailyRecordHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
