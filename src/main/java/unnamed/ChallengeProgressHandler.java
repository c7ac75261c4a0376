package unnamed;

public class ChallengeProgressHandler extends ApiHandler<ChallengeResult> {
    public ChallengeProgressHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
