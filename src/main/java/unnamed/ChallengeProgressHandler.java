/*
 * An ApiHandler that reads its server answers as ChallengeResult.
 */
package unnamed;

public class ChallengeProgressHandler extends ApiHandler<ChallengeResult> {
    public ChallengeProgressHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
