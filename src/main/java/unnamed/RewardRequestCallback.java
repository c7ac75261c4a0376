/*
 * Adapts a JSON HTTP callback to an ApiCallback, reporting either one string value or an error
 * code and message; if callback is null, every outcome is dropped.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public class RewardRequestCallback extends HttpClient.JsonCallback<NetworkResponse> {

    public final ApiClient host;
    public final ApiCallback callback;

    public RewardRequestCallback(ApiClient host, ApiCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        if (this.callback != null) {
            // Errors from the request itself report code -1 with the exception's localized
            // message.
            this.callback.notifyFailure(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(boolean respApi, NetworkResponse response) {
        if (this.callback != null) {
            if (respApi && BaseResponse.isSuccess(response)) {
                // data is parsed generically into a LinkedTreeMap, so value is read by key; null
                // data yields a null value, not a failure.
                String value = response.data == null ? null : (String) ((LinkedTreeMap) response.data).get("value");
                this.callback.notifySuccess(value);

            } else {
                this.callback.notifyFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
            }
        }
    }
}
