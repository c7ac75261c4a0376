package unnamed;

public class ChallengeQueryHandler extends ApiHandler<ChallengeResult> {
    public ChallengeQueryHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
