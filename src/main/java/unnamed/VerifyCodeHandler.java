/*
 * ApiHandler for VerifyResult answers that adds no behavior of its own.
 */
package unnamed;

public class VerifyCodeHandler extends ApiHandler<VerifyResult> {
    public VerifyCodeHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
