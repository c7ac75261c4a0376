/*
 * Handles a successful float coin award on PunchFragment. It stops and hides the collected coin's
 * view, records when the award happened and how many float coins were claimed, and shows a coin
 * award dialog. It then sets the claimed flag for coins 0 to 3 and reports the claim through
 * PunchFragment.trackFloatCoin. A failure only shows a toast of message and code.
 */
package unnamed;

import android.view.View;

import com.melrilin.punch.app.fragment.PunchFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class PunchFloatCoinAwardCallback extends ApiCallback<AwardResult> {
	public final PunchFragment fragment;
	public final int index;
	public final int coinAmount;

	public PunchFloatCoinAwardCallback(PunchFragment fragment, int index, int coinAmount) {
		this.fragment = fragment;
		this.index = index;
		this.coinAmount = coinAmount;
	}

	@Override
	public void onSuccess(AwardResult result) {
		// Only a view that still has an animation is stopped and hidden. index
		// must be within floatCoinGroup, or this throws.
		if (this.fragment.floatCoinGroup[this.index].getAnimation() != null) {
			this.fragment.floatCoinGroup[this.index].getAnimation().cancel();
			this.fragment.floatCoinGroup[this.index].clearAnimation();
			this.fragment.floatCoinGroup[this.index].setVisibility(View.GONE);
		}
		// Stores the time of this award, then a running count read as 0 when absent and
		// incremented, so 2 becomes 3.
		SpUtil.put("sp_float_coin_award_timestamp", DateUtil.currentTime());
		SpUtil.put("sp_has_get_float_count", SpUtil.getInt("sp_has_get_float_count", 0) + 1);
		// With doubling enabled, the dialog adds a double-coins button, an x2 badge and an
		// AwardCoinDialogCallback built from this callback and the server result; otherwise it has
		// only the coin text and ad ids.
		if (CoinConfig.isFloatCoinDoubleEnabled()) {
			AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.fragment.getContext());
			dialog.setCoinText("恭喜获得 %d 金币", this.coinAmount);
			dialog.setNativeAdId(AdUnits.instance.getFloatCoinNativeAdId());
			dialog.setDoubleButton(AdUnits.instance.getFloatCoinDoubleAdId(), "金币翻倍");
			dialog.setDoubleBadge("x2", true);
			dialog.setListener(new AwardCoinDialogCallback(this, result));
			dialog.setCloseAdId(AdUnits.instance.getFloatCoinCloseAdId());
			dialog.show(this.fragment.getActivity());
		} else {
			AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.fragment.getContext());
			dialog.setCoinText("恭喜获得 %d 金币", this.coinAmount);
			dialog.setNativeAdId(AdUnits.instance.getFloatCoinNativeAdId());
			dialog.setCloseAdId(AdUnits.instance.getFloatCoinCloseAdId());
			dialog.show(this.fragment.getActivity());
		}
		// Each index from 0 to 3 sets its own flag key; any other index sets none but is still
		// tracked below.
		if (this.index == 0) {
			SpUtil.put("sp_first_coin_is_award", true);
		}
		if (this.index == 1) {
			SpUtil.put("sp_second_coin_is_award", true);
		}
		if (this.index == 2) {
			SpUtil.put("sp_third_coin_is_award", true);
		}
		if (this.index == 3) {
			SpUtil.put("sp_forth_coin_is_award", true);
		}
		PunchFragment.trackFloatCoin(this.fragment, this.index);
	}

	@Override
	public void onFailure(int code, String message) {
		ToastUtil.show(message + "  " + code);
	}
}
