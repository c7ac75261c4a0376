package unnamed;

/**
 * What ApiClient's handlers share: a successful body goes to the callback whole, a failed one
 * with its code and message, a transport failure with code -1. T is fixed by each handler.
 */
public abstract class ApiHandler<T extends BaseResponse> extends HttpClient.JsonCallback<T> {
    public final ApiClient client;
    public final ApiCallback callback;

    public ApiHandler(ApiClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            callback.notifyFailure(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean ok, T response) {
        if (ok && BaseResponse.isSuccess(response)) {
            onResult(response);
            if (callback != null) {
                callback.notifySuccess(response);
            }
        } else if (callback != null) {
            callback.notifyFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
        }
    }

    /**
     * Runs before the callback on a successful answer.
     */
    public void onResult(T response) {
    }
}
