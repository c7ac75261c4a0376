/*
 * Adapts a JSON HTTP callback to an ApiCallback. A transport exception becomes failure code -1
 * with the exception's localized message. A parsed response that BaseResponse does not deem
 * successful becomes a failure carrying the response's own code and message.
 */
package unnamed;

public class ApiResponseCallback extends HttpClient.JsonCallback<ApiResponse> {
	public final ApiClient helper;
	public final ApiCallback callback;

	public ApiResponseCallback(ApiClient helper, ApiCallback callback) {
		this.helper = helper;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception e) {
		if (this.callback != null) {
			this.callback.notifyFailure(-1, e.getLocalizedMessage());
		}
	}

	@Override
	public void onSuccess(boolean isLocalData, ApiResponse data) {
		if (BaseResponse.isSuccess(data)) {
			if (this.callback != null) {
				this.callback.notifySuccess(data);
			}
		} else if (this.callback != null) {
			this.callback.notifyFailure(BaseResponse.getCode(data), BaseResponse.getMessage(data));
		}
	}
}
