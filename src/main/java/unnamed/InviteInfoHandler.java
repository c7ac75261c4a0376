package unnamed;

public class InviteInfoHandler extends ApiHandler<InviteResult> {
    public InviteInfoHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
