/*
 * An ApiHandler whose answer type is ResponseUtil.
 */
package unnamed;

public class PrizeDeliveryHandler extends ApiHandler<ResponseUtil> {
    public PrizeDeliveryHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
