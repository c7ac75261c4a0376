/*
 * An ApiHandler whose answers are parsed as ChallengeResult.
 */
package unnamed;

public class ChallengeDayHandler extends ApiHandler<ChallengeResult> {
    public ChallengeDayHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
