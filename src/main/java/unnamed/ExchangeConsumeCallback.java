/*
 * API callback that only writes a debug log line on success, or a line with the server message on
 * failure; it changes no state.
 */
package unnamed;

public class ExchangeConsumeCallback extends ApiCallback<ApiResponse> {
    public final TurntableHelper owner;

    public ExchangeConsumeCallback(TurntableHelper turntableHelper) {
        this.owner = turntableHelper;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        DebugLog.log("消耗集齐奖品数量 成功");
    }

    @Override
    public void onFailure(int code, String msg) {
        DebugLog.log("消耗集齐奖品数量 失败: " + msg);
    }
}
