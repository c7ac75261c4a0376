package unnamed;

public class ActivityInfoHandler extends ApiHandler<ActivityResult> {
    public ActivityInfoHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
