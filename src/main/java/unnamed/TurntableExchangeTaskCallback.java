/*
 * Handles the server's answer to a turntable prize exchange started from
 * TurntableExchangeActivity. On success it claims the prize when a transaction id is present,
 * stores the awarded key and value, logs two analytics events and spends coins. It then either
 * refreshes the award when no stock is left, or confirms the exchange on screen, caches an
 * exchange request under the activity's key and disables the button. On failure, code -7 either
 * shows a toast or refreshes the award, depending on remaining stock; any other code shows the
 * server message and logs the failure.
 */
package unnamed;

import android.text.TextUtils;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.acts.turntableold.activitys.TurntableExchangeActivity;

public class TurntableExchangeTaskCallback extends ApiCallback<AwardResult> {
    public final TurntableExchangeActivity activity;
    public final String transactionId;
    public final int coin;
    public final AwardBundle award;
    public final int totalCoin;
    public final String awardName;

    public TurntableExchangeTaskCallback(TurntableExchangeActivity activity, String transactionId, int coin, AwardBundle award, int totalCoin, String awardName) {
        this.activity = activity;
        this.transactionId = transactionId;
        this.coin = coin;
        this.award = award;
        this.totalCoin = totalCoin;
        this.awardName = awardName;
    }

    @Override
    public void onSuccess(AwardResult data) {
        // TextUtils.isEmpty is true for both null and "", so either skips the claim; the claim
        // passes no callback, so its result is not handled here.
        if (!TextUtils.isEmpty(transactionId)) {
            ApiClient.getInstance().claimPrize(App.getInstance(), transactionId, null);
        }
        AwardResult.AwardData awardData = data.data;
        // UserManager.saveUserValue writes the pair straight into preferences as a string under
        // awardData.key.
        UserManager.saveUserValue(awardData.key, awardData.value);
        AnalyticsManager.getInstance().trackEntryEvent("acts_turntable_ex_reduce_cion", "acts_turntable_group",
                "success coin=" + coin + " award=" + award.name);
        AnalyticsManager.getInstance().trackEntryEvent("acts_turntable_ex_btn_click", "acts_turntable_group",
                "exchange");
        CoinManager.getInstance().spendCoin(totalCoin - coin, awardName, "活动兑换奖品消耗");
        // Zero or negative stock goes to refreshAward and leaves dismissing the loading to that
        // path; any positive stock takes the confirmation branch.
        if (award.remaining <= 0) {
            TurntableExchangeActivity.refreshAward(activity, award);
        } else {
            activity.dismissLoading();
            ToastUtil.show("您已成功兑换" + award.name);
            TurntableExchangeActivity.showWinUsers(activity, activity);
            // Of the cached request's fields, only name carries the award; type, channel, account
            // and remark are saved as empty strings.
            ExchangeRequest request = new ExchangeRequest();
            request.type = "";
            request.channel = "";
            request.account = "";
            request.remark = "";
            request.name = award.name;
            ApiClient.getInstance().saveConfig(activity, ExchangeKeys.exchangeCacheKey(TurntableExchangeActivity.getActId(activity)), JsonUtil.toJson(request), null);
            TurntableExchangeActivity.setButtonStatus(activity, award, TurntableExchangeActivity.BtnStatus.NOT);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Order matters: -7 with stock left is tested first, so the second branch only sees -7
        // with stock at zero or below.
        if (code == -7 && award.remaining > 0) {
            activity.dismissLoading();
            ToastUtil.show("您已经兑换过该奖品,无法重复兑换");
        } else if (code == -7) {
            TurntableExchangeActivity.refreshAward(activity, award);
        } else {
            activity.dismissLoading();
            ToastUtil.show(msg);
            AnalyticsManager.getInstance().trackEntryEvent("acts_turntable_ex_reduce_cion", "acts_turntable_group",
                    "onFailed coin=" + coin + " award=" + award.name + " msg=" + code + " " + msg);
            AnalyticsManager.getInstance().trackEntryEvent("acts_turntable_ex_btn_click", "acts_turntable_group",
                    "modify");
        }
    }
}
