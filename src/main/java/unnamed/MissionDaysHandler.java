/*
 * An ApiHandler for MissionDaysResult answers, adding nothing to its base.
 */
package unnamed;

public class MissionDaysHandler extends ApiHandler<MissionDaysResult> {
    public MissionDaysHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
