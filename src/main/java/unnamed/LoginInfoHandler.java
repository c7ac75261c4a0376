/*
 * An ApiHandler for LoginResult answers that adds nothing to its base.
 */
package unnamed;

public class LoginInfoHandler extends ApiHandler<LoginResult> {
    public LoginInfoHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
