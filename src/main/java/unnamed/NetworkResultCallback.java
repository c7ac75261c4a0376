/*
 * Adapts HttpClient's JSON callback to ApiCallback. A transport exception becomes failure code -1
 * with the exception's localized message; a parsed TurntableResponse is passed on as success only
 * when both the transport flag and BaseResponse.isSuccess hold.
 */
package unnamed;

/**
 * Adapts HTTP results to ApiCallback. With a null callback, every result is dropped.
 */
public class NetworkResultCallback extends HttpClient.JsonCallback<TurntableResponse> {
    public final ApiClient requestTask;
    public final ApiCallback callback;

    public NetworkResultCallback(ApiClient requestTask, ApiCallback callback) {
        this.requestTask = requestTask;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception exception) {
        if (callback != null) {
            callback.notifyFailure(-1, exception.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean success, TurntableResponse response) {
        if (callback != null) {
            if (success && BaseResponse.isSuccess(response)) {
                callback.notifySuccess(response);
            } else {
                // Reached when either check fails, so a false transport flag with a parsed body
                // still reports the code and message that BaseResponse extracts.
                callback.notifyFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
            }
        }
    }
}
