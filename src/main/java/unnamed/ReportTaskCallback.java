package unnamed;

/**
 * A reported slot machine task: no more reports of its game today.
 */
public class ReportTaskCallback extends ApiCallback<BaseResponse> {
    public final TigerManager owner;
    public final int gameType;

    public ReportTaskCallback(TigerManager owner, int gameType) {
        this.owner = owner;
        this.gameType = gameType;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        owner.saveReportTimes(gameType);
    }

    @Override
    public void onFailure(int code, String msg) {
        DebugLog.log(msg);
    }
}
