package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer with an untyped data object, as {"value": ...} for a saved user value.
 */
public class NetworkResponse extends BaseResponse {
    @SerializedName("data")
    public Object data;
}
