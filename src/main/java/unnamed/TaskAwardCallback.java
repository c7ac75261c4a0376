/*
 * After a rewarded task video award, counts the watch and stores when the cool-down ends. It shows
 * the server's coin amount in an award dialog, refreshes the fragment's coin and daily-watch views
 * and logs an analytics event. Failures show a toast.
 */
package unnamed;

import com.melrilin.punch.app.fragment.TaskListFragment;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

public class TaskAwardCallback extends ApiCallback<AwardResult> {
	public final TaskListFragment fragment;

	public TaskAwardCallback(TaskListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(AwardResult result) {
		SpUtil.put("sp_task_award_video_times", SpUtil.getInt("sp_task_award_video_times", 0) + 1);
		// Stores an end time, not a duration: now plus CoinConfig's task video cool-down.
		SpUtil.put("sp_task_award_video_cool_times", DateUtil.currentTime() + CoinConfig.getTaskVideoCoolDown());
		AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.fragment.getContext());
		dialog.setNativeAdId(AdUnits.instance.getTaskVideoNativeAdId());
		dialog.setCloseAdId(AdUnits.instance.getTaskVideoCloseAdId());
		dialog.setCoinText("观看视频+%d金币", result.data.award.coins);
		dialog.show(this.fragment.getActivity());
		this.fragment.refreshCoinTexts();
		this.fragment.refreshDailyWatch();
		AnalyticsManager.getInstance().trackEventName("daily_limit_watch_task_click");
	}

	@Override
	public void onFailure(int code, String message) {
		// Codes -7 and -8 set the stored watch count to 9 before the toast.
		if (code == -7 || code == -8) {
			SpUtil.put("sp_task_award_video_times", 9);
		}
		ToastUtil.show("奖励领取失败：" + message);
	}
}
