package unnamed;

import com.google.gson.annotations.SerializedName;
import com.melrilin.punch.app.acts.turntable.cloud.ActBaseEntity;

import java.util.List;

public class ActBaseListResponse extends BaseResponse {
    @SerializedName("data")
    public List<ActBaseEntity> activities;
}
