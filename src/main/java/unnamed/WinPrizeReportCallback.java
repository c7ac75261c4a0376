/*
 * An empty or null value saves scenario:name under com_act_user_win_a_prize; a non-empty value
 * saves nothing. Failures are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 中奖上报: 用户第一次兑奖成功时记下中奖(此后抽奖使用中过奖的概率)
 */
public class WinPrizeReportCallback extends ApiCallback<String> {
    public final String name;
    public final String scenario;
    public final Context context;

    public WinPrizeReportCallback(String name, String scenario, Context context) {
        this.name = name;
        this.scenario = scenario;
        this.context = context;
    }

    @Override
    public void onSuccess(String value) {
        if (TextUtils.isEmpty(value)) {
            // For example, scenario "turntable" and name "phone" store "turntable:phone"; the save
            // passes no callback.
            ApiClient.getInstance().saveUserData(context, "com_act_user_win_a_prize", scenario + ":" + name, null);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        DebugLog.log("中奖上报失败: " + msg);
    }
}
