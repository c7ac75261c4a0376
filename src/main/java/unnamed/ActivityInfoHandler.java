/*
 * An ApiHandler fixed to ActivityResult answers; it adds only the constructor.
 */
package unnamed;

public class ActivityInfoHandler extends ApiHandler<ActivityResult> {
    public ActivityInfoHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }
}
