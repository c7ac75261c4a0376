/*
 * Typed ApiHandler for PrizeResult that adds no onResult step of its own.
 */
package unnamed;

public class DrawPrizeHandler extends ApiHandler<PrizeResult> {
    public DrawPrizeHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
