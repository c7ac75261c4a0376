package unnamed;

public class DailyRecordHandler extends ApiHandler<DailyRecordResult> {
    public DailyRecordHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
