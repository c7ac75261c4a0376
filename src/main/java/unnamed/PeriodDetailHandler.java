/*
 * An ApiHandler whose answer type is PeriodDetailResult, the period's exchange records.
 */
package unnamed;

public class PeriodDetailHandler extends ApiHandler<PeriodDetailResult> {
    public PeriodDetailHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
