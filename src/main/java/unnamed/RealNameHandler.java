package unnamed;

public class RealNameHandler extends CompleteMissionHandler {
    public RealNameHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
