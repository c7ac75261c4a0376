/*
 * Binds the task-list screen's views into a TaskListFragment. The constructor looks up each
 * required view by resource id in the inflated root and writes it directly into a field of the
 * fragment; unbind later nulls every one of those fields. No click listeners are attached here, so
 * the binding keeps no views of its own. It keeps only the fragment reference, which also records
 * whether unbind has run. The constructor runs on the UI thread; unbind may be called once, and a
 * second call throws.
 */
package com.melrilin.punch.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets a caller release this binding through that interface alone.
 */
public class TaskListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads and clears it to detect a repeated call.
   */
  public TaskListFragment target;

  /**
   * Performs the lookups in the order written. The first id missing from source, or a view of the
   * wrong class, throws IllegalStateException with the quoted field name. The fragment then keeps
   * the fields assigned before that point, and the rest stay at their previous values.
   */
  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    // Stored before the lookups; the fields written below are exactly the ones unbind clears.
    this.target = target;

    // Each typed lookup casts the found view to the given class, so the fragment field must be
    // declared as that class or a supertype and be reachable from this package.
    target.newUserTaskTv = Utils.findRequiredViewAsType(source, R.id.newUser_task_tv, "field 'newUserTaskTv'", TextView.class);
    target.newUserWelfareTv = Utils.findRequiredViewAsType(source, R.id.newUser_welfare_tv, "field 'newUserWelfareTv'", TextView.class);
    target.newUserWechatTv = Utils.findRequiredViewAsType(source, R.id.newUser_wechat_tv, "field 'newUserWechatTv'", TextView.class);
    target.newUserSignUpTv = Utils.findRequiredViewAsType(source, R.id.newUser_sign_up_tv, "field 'newUserSignUpTv'", TextView.class);
    target.newUserCardTv = Utils.findRequiredViewAsType(source, R.id.newUser_card_tv, "field 'newUserCardTv'", TextView.class);
    target.newUserChengyuTv = Utils.findRequiredViewAsType(source, R.id.newUser_chengyu_tv, "field 'newUserChengyuTv'", TextView.class);
    target.newUserTurnTableTv = Utils.findRequiredViewAsType(source, R.id.newUser_turnTable_tv, "field 'newUserTurnTableTv'", TextView.class);
    target.newUserLotteryTv = Utils.findRequiredViewAsType(source, R.id.newUser_lottery_tv, "field 'newUserLotteryTv'", TextView.class);
    target.newUserInviteTv = Utils.findRequiredViewAsType(source, R.id.newUser_invite_tv, "field 'newUserInviteTv'", TextView.class);
    // Daily-task views begin here but are interleaved with new-user ones further down, so the
    // order follows the lookup list rather than the two groups.
    target.dailyPhoneFragmentTv = Utils.findRequiredViewAsType(source, R.id.daily_phoneFragment_tv, "field 'dailyPhoneFragmentTv'", TextView.class);
    target.dailyFunCardTv = Utils.findRequiredViewAsType(source, R.id.daily_fun_card_tv, "field 'dailyFunCardTv'", TextView.class);
    target.dailyLuckyTurnTableTv = Utils.findRequiredViewAsType(source, R.id.daily_lucky_turn_table_tv, "field 'dailyLuckyTurnTableTv'", TextView.class);
    target.dailyChengyuTv = Utils.findRequiredViewAsType(source, R.id.daily_chengyu_tv, "field 'dailyChengyuTv'", TextView.class);
    target.dailyWatchTvTv = Utils.findRequiredViewAsType(source, R.id.daily_watchTv_tv, "field 'dailyWatchTvTv'", TextView.class);
    target.dailyWatchCountDownTv = Utils.findRequiredViewAsType(source, R.id.daily_watchTv_countDown_tv, "field 'dailyWatchCountDownTv'", TextView.class);
    target.newUserBreakEggsTv = Utils.findRequiredViewAsType(source, R.id.newUser_break_eggs_tv, "field 'newUserBreakEggsTv'", TextView.class);
    target.dailyShareTv = Utils.findRequiredViewAsType(source, R.id.daily_share_tv, "field 'dailyShareTv'", TextView.class);
    target.dailyShareCountTv = Utils.findRequiredViewAsType(source, R.id.daily_share_count_tv, "field 'dailyShareCountTv'", TextView.class);
    target.dailyShareIv = Utils.findRequiredViewAsType(source, R.id.daily_share_iv, "field 'dailyShareIv'", ImageView.class);
    // Row containers are bound as ConstraintLayout. If a row's root element in the layout changes
    // to another class, this cast fails at bind time rather than later.
    target.newUserWelfareLayout = Utils.findRequiredViewAsType(source, R.id.newUser_welfare_layout, "field 'newUserWelfareLayout'", ConstraintLayout.class);
    target.newUserWechatLayout = Utils.findRequiredViewAsType(source, R.id.newUser_wechat_layout, "field 'newUserWechatLayout'", ConstraintLayout.class);
    target.newUserSignUpLayout = Utils.findRequiredViewAsType(source, R.id.newUser_sign_up_layout, "field 'newUserSignUpLayout'", ConstraintLayout.class);
    target.newUserCardLayout = Utils.findRequiredViewAsType(source, R.id.newUser_card_layout, "field 'newUserCardLayout'", ConstraintLayout.class);
    target.newUserChengyuLayout = Utils.findRequiredViewAsType(source, R.id.newUser_chengyu_layout, "field 'newUserChengyuLayout'", ConstraintLayout.class);
    target.newUserTurnTableLayout = Utils.findRequiredViewAsType(source, R.id.newUser_turnTable_layout, "field 'newUserTurnTableLayout'", ConstraintLayout.class);
    target.newUserLotteryLayout = Utils.findRequiredViewAsType(source, R.id.newUser_lottery_layout, "field 'newUserLotteryLayout'", ConstraintLayout.class);
    target.newUserInputInviteLayout = Utils.findRequiredViewAsType(source, R.id.newUser_input_invite_layout, "field 'newUserInputInviteLayout'", ConstraintLayout.class);
    target.newUserBreakEggsLayout = Utils.findRequiredViewAsType(source, R.id.newUser_break_eggs_layout, "field 'newUserBreakEggsLayout'", ConstraintLayout.class);
    // Coin-amount text views follow, one per new-user row above. Each pairs with the row layout of
    // the same prefix, for example newUser_card_layout with newUser_card_coin_tv.
    target.newUserInviteCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_invite_coin_tv, "field 'newUserInviteCoinTv'", TextView.class);
    target.newUserWelfareCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_welfare_coin_tv, "field 'newUserWelfareCoinTv'", TextView.class);
    target.newUserWechatCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_wechat_coin_tv, "field 'newUserWechatCoinTv'", TextView.class);
    target.newUserSignUpCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_sign_up_coin_tv, "field 'newUserSignUpCoinTv'", TextView.class);
    target.newUserCardCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_card_coin_tv, "field 'newUserCardCoinTv'", TextView.class);
    target.newUserChengyuCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_chengyu_coin_tv, "field 'newUserChengyuCoinTv'", TextView.class);
    target.newUserTurnTableCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_turnTable_coin_tv, "field 'newUserTurnTableCoinTv'", TextView.class);
    target.newUserLotteryCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_lottery_coin_tv, "field 'newUserLotteryCoinTv'", TextView.class);
    target.newUserBreakEggsCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_break_eggs_coin_tv, "field 'newUserBreakEggsCoinTv'", TextView.class);
    target.dailyWatchCountTv = Utils.findRequiredViewAsType(source, R.id.daily_watch_count_tv, "field 'dailyWatchCountTv'", TextView.class);
    target.dailyinviteFriendTv = Utils.findRequiredViewAsType(source, R.id.daily_invite_friend_tv, "field 'dailyinviteFriendTv'", TextView.class);
    target.clDailyWatchVideo = Utils.findRequiredViewAsType(source, R.id.cl_daily_watch_video, "field 'clDailyWatchVideo'", ConstraintLayout.class);
    target.dailyWatchCoinTv = Utils.findRequiredViewAsType(source, R.id.daily_watch_coin_tv, "field 'dailyWatchCoinTv'", TextView.class);
    target.dailyShareCoinTv = Utils.findRequiredViewAsType(source, R.id.daily_share_coin_tv, "field 'dailyShareCoinTv'", TextView.class);
    // The gas fields drop the newUser prefix that their ids carry, so a search by field name will
    // not find these ids.
    target.gasCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_gas_coin_tv, "field 'gasCoinTv'", TextView.class);
    target.gasTv = Utils.findRequiredViewAsType(source, R.id.newUser_gas_tv, "field 'gasTv'", TextView.class);
    target.dailySmashingEggsTv = Utils.findRequiredViewAsType(source, R.id.daily_smashing_golden_eggs_tv, "field 'dailySmashingEggsTv'", TextView.class);
    target.gasLayout = Utils.findRequiredViewAsType(source, R.id.newUser_gas_layout, "field 'gasLayout'", ConstraintLayout.class);
    target.dailyGasTv = Utils.findRequiredViewAsType(source, R.id.daily_gas_tv, "field 'dailyGasTv'", TextView.class);
    target.dailyLimitTitleTv = Utils.findRequiredViewAsType(source, R.id.daily_limit_title_tv, "field 'dailyLimitTitleTv'", TextView.class);
    // The two limit cards are looked up without a type, so any view class is accepted and the
    // fragment fields must be declared as View or Object. Their child text views are still checked
    // as TextView.
    target.dailyLimitDownloadCard = Utils.findRequiredView(source, R.id.daily_limit_download_card, "field 'dailyLimitDownloadCard'");
    target.dailyLimitDownloadCountTv = Utils.findRequiredViewAsType(source, R.id.daily_limit_download_count_tv, "field 'dailyLimitDownloadCountTv'", TextView.class);
    target.dailyLimitDownloadTotalTv = Utils.findRequiredViewAsType(source, R.id.daily_limit_download_total_tv, "field 'dailyLimitDownloadTotalTv'", TextView.class);
    target.dailyLimitDownloadActionTv = Utils.findRequiredViewAsType(source, R.id.daily_limit_download_tv, "field 'dailyLimitDownloadActionTv'", TextView.class);
    // Mirrors the download card: a card View followed by count, total and action text views, in
    // the same order.
    target.dailyLimitWatchCard = Utils.findRequiredView(source, R.id.daily_limit_watch_card, "field 'dailyLimitWatchCard'");
    target.dailyLimitWatchCountTv = Utils.findRequiredViewAsType(source, R.id.daily_limit_watch_count_tv, "field 'dailyLimitWatchCountTv'", TextView.class);
    target.dailyLimitWatchTotalTv = Utils.findRequiredViewAsType(source, R.id.daily_limit_watch_total_tv, "field 'dailyLimitWatchTotalTv'", TextView.class);
    target.dailyLimitWatchActionTv = Utils.findRequiredViewAsType(source, R.id.daily_limit_watch_tv, "field 'dailyLimitWatchActionTv'", TextView.class);
    // The last two rows are each bound as a title text, a ConstraintLayout row and a coin text,
    // the same triple used by the earlier new-user rows.
    target.newUserDouyinTv = Utils.findRequiredViewAsType(source, R.id.newUser_douyin_tv, "field 'newUserDouyinTv'", TextView.class);
    target.newUserDouyinLayout = Utils.findRequiredViewAsType(source, R.id.newUser_douyin_layout, "field 'newUserDouyinLayout'", ConstraintLayout.class);
    target.newUserDouyinCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_douyin_coin_tv, "field 'newUserDouyinCoinTv'", TextView.class);
    target.newUserWanmieTv = Utils.findRequiredViewAsType(source, R.id.newUser_wanmie_tv, "field 'newUserWanmieTv'", TextView.class);
    target.newUserWanmieLayout = Utils.findRequiredViewAsType(source, R.id.newUser_wanmie_layout, "field 'newUserWanmieLayout'", ConstraintLayout.class);
    target.newUserWanmieCoinTv = Utils.findRequiredViewAsType(source, R.id.newUser_wanmie_coin_tv, "field 'newUserWanmieCoinTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListFragment target = this.target;
    // The target is null only after a completed unbind, so a second call is rejected with
    // IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so the guard trips on any later call; the local copy is
    // still used below.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order. A new lookup there
    // needs a matching line here, or the fragment keeps a reference to a view from a released
    // layout.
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
    // Card references are nulled along with their text views; none of these views had listeners,
    // so nothing else needs detaching.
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
    // Last field assigned in the constructor and last cleared; after this the binding holds no
    // views and has attached no listeners.
    target.newUserWanmieCoinTv = null;
  }
}
