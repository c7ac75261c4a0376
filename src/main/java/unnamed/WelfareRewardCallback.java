package unnamed;

import android.app.Activity;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class WelfareRewardCallback extends ApiCallback<AwardResult> {

    public final WelfareDialogHost dialogHost;

    public WelfareRewardCallback(WelfareDialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onSuccess(AwardResult result) {
        dialogHost.dismiss();

        SpUtil.putInt("SP_task_user_welfare", 2);

        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(dialogHost.getContext());
        dialog.setAdUnitId(AdUnits.INSTANCE.getAwardDialogAdUnitId());
        dialog.setSecondAdUnitId(AdUnits.INSTANCE.getAwardDialogSecondAdUnitId());
        dialog.setCoinText("恭喜获得新人红包+%d金币", new Object[]{result.data.award.coins});
        dialog.show((Activity) WelfareDialogHost.getHostContext(dialogHost));

        AnalyticsManager.getInstance().trackEventName("new_welfare_click");
    }

    @Override
    public void onFailure(int code, String message) {
        if (code == -7 || code == -8) {
            SpUtil.putInt("SP_task_user_welfare", 2);
        }
        ToastUtil.show(message);
    }
}
