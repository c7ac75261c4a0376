package unnamed;

public class VerifyCodeHandler extends ApiHandler<VerifyResult> {
    public VerifyCodeHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
