package unnamed;

public class PrizeListHandler extends ApiHandler<PrizeListResult> {
    public PrizeListHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
