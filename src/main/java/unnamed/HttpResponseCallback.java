/*
 * Turns an HTTP JSON result for activity awards into ApiCallback notifications. A response that
 * BaseResponse judges successful goes to notifySuccess, and any other goes to notifyFailure with
 * its code and message. A transport exception goes to notifyFailure with code -1, and a null
 * callback turns every outcome into a no-op.
 */
package unnamed;

public class HttpResponseCallback extends HttpClient.JsonCallback<ActAwardsResponse> {
    public final ApiClient listener;
    public final ApiCallback callback;

    public HttpResponseCallback(ApiClient infoListener, ApiCallback cb) {
        this.listener = infoListener;
        this.callback = cb;
    }

    @Override
    public void onSuccess(boolean success, ActAwardsResponse response) {
        if (BaseResponse.isSuccess(response)) {
            if (callback != null) {
                callback.notifySuccess(response);
            }
        } else if (callback != null) {
            callback.notifyFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            callback.notifyFailure(-1, e.getLocalizedMessage());
        }
    }
}
