/*
 * ApiHandler for LoginResult answers, with the default success and failure routing.
 */
package unnamed;

public class BindWechatCodeHandler extends ApiHandler<LoginResult> {
    public BindWechatCodeHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
