package unnamed;

public class MissionDaysHandler extends ApiHandler<MissionDaysResult> {
    public MissionDaysHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
