/*
 * Adapts an HTTP JSON callback to an ApiCallback. A response counts as success only when the
 * transport reports success and the body's status check passes.
 */
package unnamed;

public class NetworkCallback extends HttpClient.JsonCallback<ApiResponse> {

	public final ApiClient api;
	public final ApiCallback callback;

	public NetworkCallback(ApiClient api, ApiCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void onFailure(Exception e) {
		// With no callback attached, both outcomes are dropped silently.
		if (callback != null) {
			// Transport exceptions use the fixed code -1 together with the exception's localized
			// message.
			callback.notifyFailure(-1, e.getLocalizedMessage());
		}
	}

	@Override
	public void onSuccess(boolean isSuccess, ApiResponse data) {
		if (callback != null) {
			if (isSuccess && BaseResponse.isSuccess(data)) {
				// Success carries no payload, so the callback receives null.
				callback.notifySuccess(null);
			} else {
				callback.notifyFailure(BaseResponse.getCode(data), BaseResponse.getMessage(data));
			}
		}
	}
}
