package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's envelope: code 0 is success, any other code fails with msg. A missing (null)
 * response counts as a failure with code -1.
 */
public class BaseResponse {
    @SerializedName("code")
    public int code = -1;

    @SerializedName("msg")
    public String msg;

    public static boolean isSuccess(BaseResponse response) {
        return response != null && response.code == 0;
    }

    public static int getCode(BaseResponse response) {
        return response == null ? -1 : response.code;
    }

    public static String getMessage(BaseResponse response) {
        return response == null ? "empty response" : response.msg;
    }
}
