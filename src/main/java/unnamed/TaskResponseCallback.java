/*
 * Adapts an HTTP JSON callback to an ApiCallback. A response that BaseResponse.isSuccess accepts
 * goes to notifySuccess, and any other response goes to notifyFailure with its code and message. A
 * transport exception becomes failure code -1 with the exception's message. With a null callback,
 * every outcome is dropped.
 */
package unnamed;

public class TaskResponseCallback extends HttpClient.JsonCallback<BaseResponse> {
    public final ApiClient client;
    public final ApiCallback callback;

    public TaskResponseCallback(ApiClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(boolean success, BaseResponse response) {
        if (BaseResponse.isSuccess(response)) {
            if (this.callback != null) {
                this.callback.notifySuccess(response);
            }
        } else if (this.callback != null) {
            this.callback.notifyFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (this.callback != null) {
            this.callback.notifyFailure(-1, e.getLocalizedMessage());
        }
    }
}
