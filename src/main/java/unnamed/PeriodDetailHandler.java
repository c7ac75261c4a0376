package unnamed;

public class PeriodDetailHandler extends ApiHandler<PeriodDetailResult> {
    public PeriodDetailHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
