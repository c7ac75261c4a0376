/*
 * Handles the reply to a coin-doubling request. On success it logs an analytics event and shows a
 * dark coin-award dialog over the fragment's activity; on failure it shows a toast with the
 * server's description.
 */
package unnamed;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class DoubleAwardCallback extends ApiCallback<CoinResponse> {
  public final PunchFragment fragment;

  public DoubleAwardCallback(PunchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(CoinResponse result) {
    AnalyticsManager.getInstance().trackEventName("float_coin_double");
    AwardCoinDarkDialog awardCoinDialog = new AwardCoinDarkDialog(fragment.getContext());
    // The %d placeholder takes coinDelta, so a delta of 50 reads as 50 coins.
    awardCoinDialog.setTitle("恭喜获得 %d 金币", result.data.coinDelta);
    awardCoinDialog.setNativeAdUnitId(AdUnits.instance.getNativeAdUnitId());
    awardCoinDialog.setVideoAdUnitId(AdUnits.instance.getVideoAdUnitId());
    awardCoinDialog.show(fragment.getActivity());
  }

  @Override public void onFailure(int code, String desc) {
    ToastUtil.show("翻倍失败：" + desc);
  }
}
