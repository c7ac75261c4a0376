package unnamed;

import com.melrilin.punch.app.activity.PunchActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * A doubled punch award: shows the extra coins, and its closing runs the final-reward check that
 * the first dialog skipped.
 */
public class CoinDoubleCallback extends ApiCallback<CoinResponse> {
    public final PunchActivity activity;

    public CoinDoubleCallback(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CoinResponse result) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.setTitle("恭喜获得 %d 金币", result.data.coinDelta);
        dialog.setTopAd(AdUnits.adSource.getTopAd());
        dialog.setBottomAd(AdUnits.adSource.getBottomAd());
        dialog.show(activity);
        dialog.setOnDismissListener(d -> activity.checkFinalReward());
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg);
    }
}
