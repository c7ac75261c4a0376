package unnamed;

public class ChallengeDayHandler extends ApiHandler<ChallengeResult> {
    public ChallengeDayHandler(ApiClient client, ResultCallback2 callback) {
        super(client, callback);
    }
}
