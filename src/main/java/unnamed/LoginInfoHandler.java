package unnamed;

public class LoginInfoHandler extends ApiHandler<LoginResult> {
    public LoginInfoHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
