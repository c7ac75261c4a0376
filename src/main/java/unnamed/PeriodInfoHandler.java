package unnamed;

public class PeriodInfoHandler extends ApiHandler<PeriodResult> {
    public PeriodInfoHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
