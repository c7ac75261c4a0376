/*
 * An ApiHandler whose answer type is PrizeListResult, the prizes won by day.
 */
package unnamed;

public class PrizeListHandler extends ApiHandler<PrizeListResult> {
    public PrizeListHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
