/*
 * An ApiHandler typed to InviteResult for the invite request; all behaviour comes from ApiHandler.
 */
package unnamed;

public class InviteInfoHandler extends ApiHandler<InviteResult> {
    public InviteInfoHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
