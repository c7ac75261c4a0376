package unnamed;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * The doubled punch coins: a dialog with the granted coins, or a toast with the server's message.
 */
public class DoublePunchCoinCallback extends ApiCallback<CoinResponse> {
    public final PunchFragment fragment;

    public DoublePunchCoinCallback(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CoinResponse result) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setTitleText("恭喜获得 %d 金币", result.data.coinDelta);
        dialog.setDialogAdUnit(AdUnits.INSTANCE.getDialogAdUnit());
        dialog.showIn(fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String desc) {
        ToastUtil.show("翻倍失败：" + desc);
    }
}
