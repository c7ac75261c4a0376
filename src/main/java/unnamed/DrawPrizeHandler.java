package unnamed;

public class DrawPrizeHandler extends ApiHandler<PrizeResult> {
    public DrawPrizeHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
