package unnamed;

public class PrizeDeliveryHandler extends ApiHandler<ResponseUtil> {
    public PrizeDeliveryHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
