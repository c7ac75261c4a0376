package unnamed;

public class RealNameHandler extends ApiHandler<MissionResult> {
    public RealNameHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
