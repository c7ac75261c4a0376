/*
 * Adapts an HTTP JSON callback into an ApiCallback. Transport errors and server-side rejections
 * both end in notifyFailure, and only responses that BaseResponse accepts reach notifySuccess.
 */
package unnamed;

public class ResponseForwarder extends HttpClient.JsonCallback<ApiResponse> {

  public final ApiClient handle;
  public final ApiCallback callback;

  public ResponseForwarder(ApiClient handle, ApiCallback callback) {
    this.handle = handle;
    this.callback = callback;
  }

  /**
   * Transport errors carry no server code, so -1 is reported with the exception's localized
   * message.
   */
  @Override public void onFailure(Exception e) {
    if (callback != null) {
      callback.notifyFailure(-1, e.getLocalizedMessage());
    }
  }

  /**
   * isFromCache is not checked, and a null callback drops the result.
   */
  @Override public void onSuccess(boolean isFromCache, ApiResponse result) {
    boolean isOk = BaseResponse.isSuccess(result);
    if (isOk) {
      if (callback != null) {
        callback.notifySuccess(result);
      }
    } else {
      if (callback != null) {
        callback.notifyFailure(BaseResponse.getCode(result), BaseResponse.getMessage(result));
      }
    }
  }
}
