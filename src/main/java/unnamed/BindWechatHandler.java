/*
 * ApiHandler typed to LoginResult, keeping ApiHandler's default routing unchanged.
 */
package unnamed;

public class BindWechatHandler extends ApiHandler<LoginResult> {
    public BindWechatHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
