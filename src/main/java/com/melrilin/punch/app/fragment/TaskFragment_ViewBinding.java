/*
 * Binds the task screen's views into a TaskFragment. The constructor looks up each required view
 * by resource id in the inflated root. It stores single views and seven-element groups in the
 * fragment's fields, and it attaches click listeners to eleven views whose references it keeps
 * here. unbind reverses this: it nulls the fragment's fields, detaches those listeners and drops
 * the kept views. unbind may run once per binding; a second call throws. The constructor runs on
 * the UI thread after the layout exists, and unbind runs before those views are discarded.
 */
package com.melrilin.punch.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.R;

import unnamed.TaskFragmentClickListener;
import unnamed.TaskFragmentFourLottieClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound fragment and the clickable views so that unbind can clear them later. A null
 * target marks the binding as already released.
 */
public class TaskFragment_ViewBinding implements Unbinder {
  public TaskFragment target;

  /**
   * The seven lottie fields are kept only so unbind can detach their listeners. They hold the same
   * view objects that are later placed in the fragment's lottieViewList, because both lookups use
   * the same ids in the same root.
   */
  public View oneLottieView;

  public View twoLottieView;

  public View threeLottieView;

  public View fourLottieView;

  public View fiveLottieView;

  public View sixLottieView;

  public View sevenLottieView;

  /**
   * The banner and countdown views are clickable but are not stored on the fragment, so these
   * fields are the binding's only references to them.
   */
  public View scratchBannerView;

  public View lotteryBannerView;

  public View breakEggBannerView;

  public View countDownView;

  /**
   * Every view is fetched through ButterKnife's required lookups. These throw
   * IllegalStateException, quoting the description string, when an id is missing or, for the typed
   * form, when the view has another class. Lookups run top to bottom, so a failure leaves earlier
   * fragment fields assigned and later ones untouched.
   */
  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    // Stored before any lookup; unbind relies on it being non-null to tell a live binding from a
    // released one.
    this.target = target;

    // Typed lookups assign straight into the fragment's fields, so those fields must be reachable
    // from this package and declared with the matching view type or a supertype.
    target.coinCountTv = Utils.findRequiredViewAsType(source, R.id.coin_count_tv, "field 'coinCountTv'", TextView.class);
    target.cashTv = Utils.findRequiredViewAsType(source, R.id.cash_tv, "field 'cashTv'", TextView.class);
    target.signInDayCountTv = Utils.findRequiredViewAsType(source, R.id.sign_day_count_tv, "field 'signInDayCountTv'", TextView.class);
    target.tomorrowCoinTv = Utils.findRequiredViewAsType(source, R.id.tomorrow_coin_tv, "field 'tomorrowCoinTv'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    target.catBanner = Utils.findRequiredViewAsType(source, R.id.cat_banner, "field 'catBanner'", FrameLayout.class);
    // Clickable views are fetched as plain View because only setOnClickListener is needed. The
    // string naming viewClick is used only in the error message for a missing id.
    oneLottieView = Utils.findRequiredView(source, R.id.one_lottie_view, "method 'viewClick'");
    // Each listener receives this binding and the fragment, and a fresh instance is created for
    // every view rather than shared.
    oneLottieView.setOnClickListener(new TaskFragmentClickListener(this, target));
    twoLottieView = Utils.findRequiredView(source, R.id.two_lottie_view, "method 'viewClick'");
    twoLottieView.setOnClickListener(new TaskFragmentClickListener(this, target));
    threeLottieView = Utils.findRequiredView(source, R.id.three_lottie_view, "method 'viewClick'");
    threeLottieView.setOnClickListener(new TaskFragmentClickListener(this, target));
    fourLottieView = Utils.findRequiredView(source, R.id.four_lottie_view, "method 'viewClick'");
    // The fourth lottie view is the only one wired to TaskFragmentFourLottieClickListener; every
    // other clickable view uses TaskFragmentClickListener.
    fourLottieView.setOnClickListener(new TaskFragmentFourLottieClickListener(this, target));
    fiveLottieView = Utils.findRequiredView(source, R.id.five_lottie_view, "method 'viewClick'");
    fiveLottieView.setOnClickListener(new TaskFragmentClickListener(this, target));
    sixLottieView = Utils.findRequiredView(source, R.id.six_lottie_view, "method 'viewClick'");
    sixLottieView.setOnClickListener(new TaskFragmentClickListener(this, target));
    sevenLottieView = Utils.findRequiredView(source, R.id.seven_lottie_view, "method 'viewClick'");
    sevenLottieView.setOnClickListener(new TaskFragmentClickListener(this, target));
    scratchBannerView = Utils.findRequiredView(source, R.id.scratch_banner_iv, "method 'viewClick'");
    scratchBannerView.setOnClickListener(new TaskFragmentClickListener(this, target));
    lotteryBannerView = Utils.findRequiredView(source, R.id.lottery_banner_iv, "method 'viewClick'");
    lotteryBannerView.setOnClickListener(new TaskFragmentClickListener(this, target));
    breakEggBannerView = Utils.findRequiredView(source, R.id.break_egg_banner_iv, "method 'viewClick'");
    breakEggBannerView.setOnClickListener(new TaskFragmentClickListener(this, target));
    countDownView = Utils.findRequiredView(source, R.id.count_down_iv, "method 'viewClick'");
    countDownView.setOnClickListener(new TaskFragmentClickListener(this, target));
    // Each group is built as a seven-element array ordered by the ids' one-to-seven prefixes, then
    // passed through arrayFilteringNull. Every required lookup either returns a view or throws, so
    // no null remains. Each list therefore keeps all seven entries, and index 0 is the "one" slot
    // in every group.
    target.signClList = Utils.arrayFilteringNull(new ConstraintLayout[]{
        Utils.findRequiredViewAsType(source, R.id.one_double_sign_cl, "field 'signClList'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.two_double_sign_cl, "field 'signClList'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.three_double_sign_cl, "field 'signClList'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.four_double_sign_cl, "field 'signClList'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.five_double_sign_cl, "field 'signClList'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.six_double_sign_cl, "field 'signClList'", ConstraintLayout.class),
        Utils.findRequiredViewAsType(source, R.id.seven_double_sign_cl, "field 'signClList'", ConstraintLayout.class)});
    target.signCoinList = Utils.arrayFilteringNull(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.one_sign_day_iv, "field 'signCoinList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.two_sign_day_iv, "field 'signCoinList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.three_sign_day_iv, "field 'signCoinList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.four_sign_day_iv, "field 'signCoinList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.five_sign_day_iv, "field 'signCoinList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.six_sign_day_iv, "field 'signCoinList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.seven_sign_day_iv, "field 'signCoinList'", ImageView.class)});
    target.signTvList = Utils.arrayFilteringNull(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.one_sign_day_tv, "field 'signTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.two_sign_day_tv, "field 'signTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.three_sign_day_tv, "field 'signTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.four_sign_day_tv, "field 'signTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.five_sign_day_tv, "field 'signTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.six_sign_day_tv, "field 'signTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.seven_sign_day_tv, "field 'signTvList'", TextView.class)});
    target.signAwardTvList = Utils.arrayFilteringNull(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.one_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.two_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.three_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.four_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.five_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.six_sign_award_tv, "field 'signAwardTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.seven_sign_award_tv, "field 'signAwardTvList'", TextView.class)});
    target.signDoubleTvList = Utils.arrayFilteringNull(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.one_double_tv, "field 'signDoubleTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.two_double_tv, "field 'signDoubleTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.three_double_tv, "field 'signDoubleTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.four_double_tv, "field 'signDoubleTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.five_double_tv, "field 'signDoubleTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.six_double_tv, "field 'signDoubleTvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.seven_double_tv, "field 'signDoubleTvList'", TextView.class)});
    // Re-fetches the seven clickable lottie views with their concrete type. The fragment gets
    // these typed references, while the binding keeps the untyped ones for removing listeners.
    target.lottieViewList = Utils.arrayFilteringNull(new LottieAnimationView[]{
        Utils.findRequiredViewAsType(source, R.id.one_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        Utils.findRequiredViewAsType(source, R.id.two_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        Utils.findRequiredViewAsType(source, R.id.three_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        Utils.findRequiredViewAsType(source, R.id.four_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        Utils.findRequiredViewAsType(source, R.id.five_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        Utils.findRequiredViewAsType(source, R.id.six_lottie_view, "field 'lottieViewList'", LottieAnimationView.class),
        Utils.findRequiredViewAsType(source, R.id.seven_lottie_view, "field 'lottieViewList'", LottieAnimationView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // A null target means unbind already ran. A second call fails here instead of reaching the
    // nulled view fields below, where setOnClickListener would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that the guard above catches any later call.
    this.target = null;

    // Nulls every fragment field the constructor assigned, so the fragment no longer refers to the
    // views bound here.
    target.coinCountTv = null;
    target.cashTv = null;
    target.signInDayCountTv = null;
    target.tomorrowCoinTv = null;
    target.countDownTv = null;
    target.catBanner = null;
    target.signClList = null;
    target.signCoinList = null;
    target.signTvList = null;
    target.signAwardTvList = null;
    target.signDoubleTvList = null;
    target.lottieViewList = null;

    // Each listener holds this binding and the fragment, so it is detached to break the link from
    // the view back to them. The field is nulled only after the call because the call needs it.
    oneLottieView.setOnClickListener(null);
    oneLottieView = null;
    twoLottieView.setOnClickListener(null);
    twoLottieView = null;
    threeLottieView.setOnClickListener(null);
    threeLottieView = null;
    fourLottieView.setOnClickListener(null);
    fourLottieView = null;
    fiveLottieView.setOnClickListener(null);
    fiveLottieView = null;
    sixLottieView.setOnClickListener(null);
    sixLottieView = null;
    sevenLottieView.setOnClickListener(null);
    sevenLottieView = null;
    scratchBannerView.setOnClickListener(null);
    scratchBannerView = null;
    lotteryBannerView.setOnClickListener(null);
    lotteryBannerView = null;
    breakEggBannerView.setOnClickListener(null);
    breakEggBannerView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
  }
}
