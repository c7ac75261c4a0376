package com.melrilin.punch.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.ViewFinder;

/**
 * Binds 62 views of TaskListFragment by id and clears the same 62 in unbind. There are no click
 * listeners, so unbind only drops references. Fields are written directly, so they must stay
 * visible within this package.
 */
public class TaskListFragment_ViewBinding implements Unbinder {
  public TaskListFragment target;

  /**
   * UI thread only. source must be the root that holds every id below. Each quoted string names
   * the field that the lookup fills.
   */
  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    // Field names do not always follow their ids, so search by id when renaming. Examples below:
    // gasTv reads newUser_gas_tv, dailyWatchCountDownTv reads daily_watchTv_countDown_tv, and
    // dailySmashingEggsTv reads daily_smashing_golden_eggs_tv.
    target.newUserTaskTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_task_tv, "field 'newUserTaskTv'", TextView.class);
    target.newUserWelfareTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_welfare_tv, "field 'newUserWelfareTv'", TextView.class);
    target.newUserWechatTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_wechat_tv, "field 'newUserWechatTv'", TextView.class);
    target.newUserSignUpTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_sign_up_tv, "field 'newUserSignUpTv'", TextView.class);
    target.newUserCardTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_card_tv, "field 'newUserCardTv'", TextView.class);
    target.newUserChengyuTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_chengyu_tv, "field 'newUserChengyuTv'", TextView.class);
    target.newUserTurnTableTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_turnTable_tv, "field 'newUserTurnTableTv'", TextView.class);
    target.newUserLotteryTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_lottery_tv, "field 'newUserLotteryTv'", TextView.class);
    target.newUserInviteTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_invite_tv, "field 'newUserInviteTv'", TextView.class);
    target.dailyPhoneFragmentTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_phoneFragment_tv, "field 'dailyPhoneFragmentTv'", TextView.class);
    target.dailyFunCardTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_fun_card_tv, "field 'dailyFunCardTv'", TextView.class);
    target.dailyLuckyTurnTableTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_lucky_turn_table_tv, "field 'dailyLuckyTurnTableTv'", TextView.class);
    target.dailyChengyuTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_chengyu_tv, "field 'dailyChengyuTv'", TextView.class);
    // dailyWatchTvTv is bound to daily_watchTv_tv. The doubled "Tv" comes from the "watchTv" part
    // of that id.
    target.dailyWatchTvTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_watchTv_tv, "field 'dailyWatchTvTv'", TextView.class);
    target.dailyWatchCountDownTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_watchTv_countDown_tv, "field 'dailyWatchCountDownTv'", TextView.class);
    target.newUserBreakEggsTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_break_eggs_tv, "field 'newUserBreakEggsTv'", TextView.class);
    target.dailyShareTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_share_tv, "field 'dailyShareTv'", TextView.class);
    target.dailyShareCountTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_share_count_tv, "field 'dailyShareCountTv'", TextView.class);
    target.dailyShareIv = ViewFinder.findRequiredViewAsType(source, R.id.daily_share_iv, "field 'dailyShareIv'", ImageView.class);
    target.newUserWelfareLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_welfare_layout, "field 'newUserWelfareLayout'", ConstraintLayout.class);
    target.newUserWechatLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_wechat_layout, "field 'newUserWechatLayout'", ConstraintLayout.class);
    target.newUserSignUpLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_sign_up_layout, "field 'newUserSignUpLayout'", ConstraintLayout.class);
    target.newUserCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_card_layout, "field 'newUserCardLayout'", ConstraintLayout.class);
    target.newUserChengyuLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_chengyu_layout, "field 'newUserChengyuLayout'", ConstraintLayout.class);
    target.newUserTurnTableLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_turnTable_layout, "field 'newUserTurnTableLayout'", ConstraintLayout.class);
    target.newUserLotteryLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_lottery_layout, "field 'newUserLotteryLayout'", ConstraintLayout.class);
    // This layout's id carries an "input" part that the related newUserInviteTv and
    // newUserInviteCoinTv ids lack.
    target.newUserInputInviteLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_input_invite_layout, "field 'newUserInputInviteLayout'", ConstraintLayout.class);
    target.newUserBreakEggsLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_break_eggs_layout, "field 'newUserBreakEggsLayout'", ConstraintLayout.class);
    target.newUserInviteCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_invite_coin_tv, "field 'newUserInviteCoinTv'", TextView.class);
    target.newUserWelfareCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_welfare_coin_tv, "field 'newUserWelfareCoinTv'", TextView.class);
    target.newUserWechatCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_wechat_coin_tv, "field 'newUserWechatCoinTv'", TextView.class);
    target.newUserSignUpCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_sign_up_coin_tv, "field 'newUserSignUpCoinTv'", TextView.class);
    target.newUserCardCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_card_coin_tv, "field 'newUserCardCoinTv'", TextView.class);
    target.newUserChengyuCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_chengyu_coin_tv, "field 'newUserChengyuCoinTv'", TextView.class);
    target.newUserTurnTableCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_turnTable_coin_tv, "field 'newUserTurnTableCoinTv'", TextView.class);
    target.newUserLotteryCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_lottery_coin_tv, "field 'newUserLotteryCoinTv'", TextView.class);
    target.newUserBreakEggsCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_break_eggs_coin_tv, "field 'newUserBreakEggsCoinTv'", TextView.class);
    target.dailyWatchCountTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_watch_count_tv, "field 'dailyWatchCountTv'", TextView.class);
    // The field name uses a lowercase "invite" (dailyinviteFriendTv), and every reference must
    // match it exactly.
    target.dailyinviteFriendTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_invite_friend_tv, "field 'dailyinviteFriendTv'", TextView.class);
    target.clDailyWatchVideo = ViewFinder.findRequiredViewAsType(source, R.id.cl_daily_watch_video, "field 'clDailyWatchVideo'", ConstraintLayout.class);
    target.dailyWatchCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_watch_coin_tv, "field 'dailyWatchCoinTv'", TextView.class);
    target.dailyShareCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_share_coin_tv, "field 'dailyShareCoinTv'", TextView.class);
    // These three fields drop the newUser prefix that their ids keep. gasCoinTv, gasTv and
    // gasLayout map to newUser_gas_coin_tv, newUser_gas_tv and newUser_gas_layout. They are
    // distinct from dailyGasTv, which reads daily_gas_tv.
    target.gasCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_gas_coin_tv, "field 'gasCoinTv'", TextView.class);
    target.gasTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_gas_tv, "field 'gasTv'", TextView.class);
    target.dailySmashingEggsTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_smashing_golden_eggs_tv, "field 'dailySmashingEggsTv'", TextView.class);
    target.gasLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_gas_layout, "field 'gasLayout'", ConstraintLayout.class);
    target.dailyGasTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_gas_tv, "field 'dailyGasTv'", TextView.class);
    target.dailyLimitTitleTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_limit_title_tv, "field 'dailyLimitTitleTv'", TextView.class);
    // Unlike the other lookups, the two card views pass no class argument, so no view type is
    // named for them.
    target.dailyLimitDownloadCard = ViewFinder.findRequiredView(source, R.id.daily_limit_download_card, "field 'dailyLimitDownloadCard'");
    target.dailyLimitDownloadCountTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_limit_download_count_tv, "field 'dailyLimitDownloadCountTv'", TextView.class);
    target.dailyLimitDownloadTotalTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_limit_download_total_tv, "field 'dailyLimitDownloadTotalTv'", TextView.class);
    // The action text views drop "action" from their ids: this one reads daily_limit_download_tv,
    // and the watch one below reads daily_limit_watch_tv.
    target.dailyLimitDownloadActionTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_limit_download_tv, "field 'dailyLimitDownloadActionTv'", TextView.class);
    target.dailyLimitWatchCard = ViewFinder.findRequiredView(source, R.id.daily_limit_watch_card, "field 'dailyLimitWatchCard'");
    target.dailyLimitWatchCountTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_limit_watch_count_tv, "field 'dailyLimitWatchCountTv'", TextView.class);
    target.dailyLimitWatchTotalTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_limit_watch_total_tv, "field 'dailyLimitWatchTotalTv'", TextView.class);
    target.dailyLimitWatchActionTv = ViewFinder.findRequiredViewAsType(source, R.id.daily_limit_watch_tv, "field 'dailyLimitWatchActionTv'", TextView.class);
    target.newUserDouyinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_douyin_tv, "field 'newUserDouyinTv'", TextView.class);
    target.newUserDouyinLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_douyin_layout, "field 'newUserDouyinLayout'", ConstraintLayout.class);
    target.newUserDouyinCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_douyin_coin_tv, "field 'newUserDouyinCoinTv'", TextView.class);
    target.newUserWanmieTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_wanmie_tv, "field 'newUserWanmieTv'", TextView.class);
    target.newUserWanmieLayout = ViewFinder.findRequiredViewAsType(source, R.id.newUser_wanmie_layout, "field 'newUserWanmieLayout'", ConstraintLayout.class);
    target.newUserWanmieCoinTv = ViewFinder.findRequiredViewAsType(source, R.id.newUser_wanmie_coin_tv, "field 'newUserWanmieCoinTv'", TextView.class);
  }

  /**
   * Overrides must call through to this method. Clearing this.target first turns a second unbind
   * into an IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This block mirrors the constructor one for one, in the same order. Keep both in step when
    // adding or removing a binding.
    target.newUserTaskTv = null;
    target.newUserWelfareTv = null;
    target.newUserWechatTv = null;
    target.newUserSignUpTv = null;
    target.newUserCardTv = null;
    target.newUserChengyuTv = null;
    target.newUserTurnTableTv = null;
    target.newUserLotteryTv = null;
    target.newUserInviteTv = null;
    target.dailyPhoneFragmentTv = null;
    target.dailyFunCardTv = null;
    target.dailyLuckyTurnTableTv = null;
    target.dailyChengyuTv = null;
    target.dailyWatchTvTv = null;
    target.dailyWatchCountDownTv = null;
    target.newUserBreakEggsTv = null;
    target.dailyShareTv = null;
    target.dailyShareCountTv = null;
    target.dailyShareIv = null;
    target.newUserWelfareLayout = null;
    target.newUserWechatLayout = null;
    target.newUserSignUpLayout = null;
    target.newUserCardLayout = null;
    target.newUserChengyuLayout = null;
    target.newUserTurnTableLayout = null;
    target.newUserLotteryLayout = null;
    target.newUserInputInviteLayout = null;
    target.newUserBreakEggsLayout = null;
    target.newUserInviteCoinTv = null;
    target.newUserWelfareCoinTv = null;
    target.newUserWechatCoinTv = null;
    target.newUserSignUpCoinTv = null;
    target.newUserCardCoinTv = null;
    target.newUserChengyuCoinTv = null;
    target.newUserTurnTableCoinTv = null;
    target.newUserLotteryCoinTv = null;
    target.newUserBreakEggsCoinTv = null;
    target.dailyWatchCountTv = null;
    target.dailyinviteFriendTv = null;
    target.clDailyWatchVideo = null;
    target.dailyWatchCoinTv = null;
    target.dailyShareCoinTv = null;
    target.gasCoinTv = null;
    target.gasTv = null;
    target.dailySmashingEggsTv = null;
    target.gasLayout = null;
    target.dailyGasTv = null;
    target.dailyLimitTitleTv = null;
    target.dailyLimitDownloadCard = null;
    target.dailyLimitDownloadCountTv = null;
    target.dailyLimitDownloadTotalTv = null;
    target.dailyLimitDownloadActionTv = null;
    target.dailyLimitWatchCard = null;
    target.dailyLimitWatchCountTv = null;
    target.dailyLimitWatchTotalTv = null;
    target.dailyLimitWatchActionTv = null;
    target.newUserDouyinTv = null;
    target.newUserDouyinLayout = null;
    target.newUserDouyinCoinTv = null;
    target.newUserWanmieTv = null;
    target.newUserWanmieLayout = null;
    target.newUserWanmieCoinTv = null;
  }
}
