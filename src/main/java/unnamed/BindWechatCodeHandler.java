package unnamed;

public class BindWechatCodeHandler extends ApiHandler<LoginResult> {
    public BindWechatCodeHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
