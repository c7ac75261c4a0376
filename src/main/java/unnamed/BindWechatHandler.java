package unnamed;

public class BindWechatHandler extends ApiHandler<LoginResult> {
    public BindWechatHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
