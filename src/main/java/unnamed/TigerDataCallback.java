package unnamed;

import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;

/**
 * The withdrawal tiers of the slot machine's withdraw screen (the invite answer's cash missions): shows them and the cash balance.
 */
public class TigerDataCallback extends ApiCallback<InviteResult> {
    public final TigerWithDrawActivity activity;

    public TigerDataCallback(TigerWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InviteResult response) {
        activity.dismissLoading();
        TigerWithDrawActivity.applyValues(activity, response.data.cashMissions);
        TigerWithDrawActivity.applyCash(activity, UserManager.getCashBalance());
    }

    @Override
    public void onFailure(int code, String msg) {
        activity.dismissLoading();
        ToastUtil.show(msg);
    }
}
