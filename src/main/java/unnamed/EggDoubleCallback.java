/*
 * Handles the server response to a golden-egg double request. On success it records an analytics
 * event and shows a dark coin dialog built from the response's coin delta and the current ad
 * source, then attaches a dismiss listener that holds this callback. On failure it shows a toast
 * instead.
 */
package unnamed;

import android.app.Activity;

import com.melrilin.punch.app.acts.breakegg.activity.EggDetailActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public final class EggDoubleCallback extends ApiCallback<CoinResponse> {
    public final EggDetailActivity activity;

    public EggDoubleCallback(EggDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(CoinResponse multiplyTaskResponse) {
        // The event is logged before any UI work, so it is counted even if building the dialog
        // throws.
        AnalyticsManager.getInstance().trackEventName("golden_egg_double");
        AwardCoinDarkDialog awardCoinDarkDialog = new AwardCoinDarkDialog(activity);
        awardCoinDarkDialog.b("恭喜获得 %d 金币", new Object[]{multiplyTaskResponse.data.coinDelta});
        awardCoinDarkDialog.a(AdUnits.adSource.getSourceId());
        awardCoinDarkDialog.a((Activity) activity);
        // The listener gets this callback, so whatever runs on dismiss can reach the owning
        // activity through the field.
        awardCoinDarkDialog.setOnDismissListener(new DismissListener(this));
    }
    
    @Override public void onFailure(int code, String msg) {
        // The server message is appended after the fixed prefix; a null message shows as the text
        // "null".
        ToastUtil.show("翻倍失败：" + msg);
    }
}
