package unnamed;

public class TodayHandler extends ApiHandler<TodayResult> {
    public TodayHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
