/*
 * An ApiHandler typed to parse its answers as ChallengeResult.
 */
package unnamed;

public class ChallengeQueryHandler extends ApiHandler<ChallengeResult> {
    public ChallengeQueryHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
