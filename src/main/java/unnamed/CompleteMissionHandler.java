package unnamed;

public class CompleteMissionHandler extends ApiHandler<MissionResult> {
    public CompleteMissionHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
