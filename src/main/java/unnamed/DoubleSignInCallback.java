/*
 * Answers TaskFragment's request to double today's sign-in coins, updating the stored state before
 * the views.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * Today's sign-in doubled: status 2 (no more doubling today), the strip redrawn, the coins shown.
 */
public class DoubleSignInCallback extends ApiCallback<CoinResponse> {
    public final TaskFragment fragment;

    public DoubleSignInCallback(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinResponse result) {
        // The status is stored before refreshSignInViews so that the redrawn strip reads 2.
        SpUtil.putInt("sp_sign_in_status", 2);
        TaskFragment.refreshSignInViews(fragment);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setTitleText("签到翻倍，恭喜获得 %d 金币", result.data.coinDelta);
        dialog.setDialogAdUnit(AdUnits.INSTANCE.getDialogAdUnit());
        // hideSubtitle runs before showIn, so the dialog first appears without the subtitle.
        dialog.hideSubtitle();
        dialog.showIn(fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failure leaves the stored status and the views untouched.
        ToastUtil.show("翻倍失败：" + msg);
    }
}
