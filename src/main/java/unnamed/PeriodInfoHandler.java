/*
 * An ApiHandler whose answer type is PeriodResult, the period's award pool.
 */
package unnamed;

public class PeriodInfoHandler extends ApiHandler<PeriodResult> {
    public PeriodInfoHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
