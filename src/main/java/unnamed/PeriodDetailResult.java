package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of this answer: the user's exchange records of the period.
 */
public class PeriodDetailResult extends BaseResponse {
    @SerializedName("data")
    public List<ExchangeModels.ExchangeRecord> records;
}
