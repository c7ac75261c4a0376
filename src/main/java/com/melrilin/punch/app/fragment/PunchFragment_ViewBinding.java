/*
 * Wires PunchFragment to its inflated layout. The constructor looks up each view by resource id in
 * source, stores typed references in the fragment's fields, and gives every clickable view its own
 * PunchFragmentClickListener built from this binding and the fragment. Clickable views are also
 * kept in this object's view* fields so unbind can detach their listeners later. The constructor
 * must run first. unbind then clears the fragment's fields and those listeners, and a second
 * unbind call throws because target is nulled on the first.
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
import com.melrilin.punch.app.view.HorizontalProgressView;

import unnamed.PunchFragmentClickListener;
import butterknife.internal.Utils;

/**
 * As a butterknife.Unbinder, it lets the fragment hold one object and release every binding
 * through a single unbind call.
 */
public class PunchFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views. It is non-null from construction until the first
     * unbind, and unbind relies on that null to detect a repeat call.
     */
    public PunchFragment target;

    /**
     * Clickable views are held here so unbind can set their click listeners back to null. The
     * first five are also stored in named fragment fields. The eight from viewPunchBtIv on are
     * kept in no single-view fragment field.
     */
    public View viewIvGas;
    public View viewTigerLottie;
    public View viewIvIdioms;
    public View viewLuckyShopIv;
    public View viewScratchCardIv;
    public View viewPunchBtIv;
    public View viewFirstCoinGroup;
    public View viewSecondCoinGroup;
    public View viewThirdCoinGroup;
    public View viewForthCoinGroup;
    public View viewMakeupView;
    public View viewRedpackLv;
    public View viewBubbleLottie;

    @UiThread
    public PunchFragment_ViewBinding(final PunchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from source or the view has another class. A layout that drops any of these ids
        // therefore fails here instead of leaving a null field.
        target.finalGiftIv = Utils.findRequiredViewAsType(source, R.id.final_gift_iv, "field 'finalGiftIv'", ImageView.class);
        target.progressNumTv = Utils.findRequiredViewAsType(source, R.id.progress_num_tv, "field 'progressNumTv'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", HorizontalProgressView.class);
        target.currPunchTv = Utils.findRequiredViewAsType(source, R.id.curr_punch_tv, "field 'currPunchTv'", TextView.class);
        target.nextPunchTimeTv = Utils.findRequiredViewAsType(source, R.id.next_punch_time_tv, "field 'nextPunchTimeTv'", TextView.class);
        target.makeUpTimes = Utils.findRequiredViewAsType(source, R.id.makeup_times_tv, "field 'makeUpTimes'", TextView.class);
        target.makeupCoinIv = Utils.findRequiredViewAsType(source, R.id.makeup_coin_iv, "field 'makeupCoinIv'", ImageView.class);
        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
        target.boxIv = Utils.findRequiredViewAsType(source, R.id.box_iv, "field 'boxIv'", ImageView.class);
        View view;
        // A view that is both a field and a click target is fetched once as a plain View and cast
        // for the fragment field. It is then kept in the matching view* field and only after that
        // given a listener. The local variable is reused for every such view.
        view = Utils.findRequiredView(source, R.id.iv_gas, "field 'ivGas' and method 'viewClick'");
        target.ivGas = Utils.castView(view, R.id.iv_gas, "field 'ivGas'", ImageView.class);
        viewIvGas = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        // These two are stored as plain View, so the lookup checks only that the id exists, not
        // the view's class.
        target.caishenEntrance = Utils.findRequiredView(source, R.id.main_fragment_caishen_entrance, "field 'caishenEntrance'");
        target.caishenProgress = Utils.findRequiredView(source, R.id.main_fragment_caishen_progress_v, "field 'caishenProgress'");
        view = Utils.findRequiredView(source, R.id.tiger_lottie, "field 'tigerLottie' and method 'viewClick'");
        target.tigerLottie = Utils.castView(view, R.id.tiger_lottie, "field 'tigerLottie'", LottieAnimationView.class);
        viewTigerLottie = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        target.caishenProgressTv = Utils.findRequiredViewAsType(source, R.id.main_fragment_caishen_progress_tv, "field 'caishenProgressTv'", TextView.class);
        target.caishengQipaoImageView = Utils.findRequiredViewAsType(source, R.id.caisheng_qipao_imageView, "field 'caishengQipaoImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_idioms, "field 'ivIdioms' and method 'viewClick'");
        target.ivIdioms = Utils.castView(view, R.id.iv_idioms, "field 'ivIdioms'", ImageView.class);
        viewIvIdioms = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.lucky_shop_iv, "field 'luckyShopIv' and method 'viewClick'");
        target.luckyShopIv = Utils.castView(view, R.id.lucky_shop_iv, "field 'luckyShopIv'", ImageView.class);
        viewLuckyShopIv = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.scratch_card_iv, "field 'scratchCardIv' and method 'viewClick'");
        target.scratchCardIv = Utils.castView(view, R.id.scratch_card_iv, "field 'scratchCardIv'", ImageView.class);
        viewScratchCardIv = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        target.adButtonContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'adButtonContainer'", FrameLayout.class);
        // From here, views are bound for clicks only. The description names just the method, and
        // the binding's own field is the only place the view is held for cleanup.
        view = Utils.findRequiredView(source, R.id.punch_bt_iv, "method 'viewClick'");
        viewPunchBtIv = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.first_coin_group, "method 'viewClick'");
        viewFirstCoinGroup = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.second_coin_group, "method 'viewClick'");
        viewSecondCoinGroup = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.third_coin_group, "method 'viewClick'");
        viewThirdCoinGroup = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.forth_coin_group, "method 'viewClick'");
        viewForthCoinGroup = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.makeup_view, "method 'viewClick'");
        viewMakeupView = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.main_fragment_redpack_lv, "method 'viewClick'");
        viewRedpackLv = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.bubble_lottie, "method 'viewClick'");
        viewBubbleLottie = view;
        view.setOnClickListener(new PunchFragmentClickListener(this, target));
        // The four coin groups bound above for clicks are looked up again by the same ids. Entries
        // 0 to 3 are therefore the same view objects as viewFirstCoinGroup to viewForthCoinGroup.
        // Every lookup is required and cannot return null, so arrayFilteringNull keeps all four in
        // first-to-forth order.
        target.floatCoinGroup = Utils.arrayFilteringNull(new ConstraintLayout[]{
                Utils.findRequiredViewAsType(source, R.id.first_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class),
                Utils.findRequiredViewAsType(source, R.id.second_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class),
                Utils.findRequiredViewAsType(source, R.id.third_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class),
                Utils.findRequiredViewAsType(source, R.id.forth_coin_group, "field 'floatCoinGroup'", ConstraintLayout.class)});
        // Float coin labels follow the same first-to-forth order, so floatCoinTv[i] pairs with
        // floatCoinGroup[i].
        target.floatCoinTv = Utils.arrayFilteringNull(new TextView[]{
                Utils.findRequiredViewAsType(source, R.id.first_float_coin_tv, "field 'floatCoinTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.second_float_coin_tv, "field 'floatCoinTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.third_float_coin_tv, "field 'floatCoinTv'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.forth_float_coin_tv, "field 'floatCoinTv'", TextView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing. A second
        // call therefore hits the check and throws instead of touching views that were already
        // released.
        PunchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the hierarchy while the
        // fragment object lives on. Fragment code that reads these fields after unbind gets null.
        target.finalGiftIv = null;
        target.progressNumTv = null;
        target.progressView = null;
        target.currPunchTv = null;
        target.nextPunchTimeTv = null;
        target.makeUpTimes = null;
        target.makeupCoinIv = null;
        target.bgIv = null;
        target.boxIv = null;
        target.ivGas = null;
        target.caishenEntrance = null;
        target.caishenProgress = null;
        target.tigerLottie = null;
        target.caishenProgressTv = null;
        target.caishengQipaoImageView = null;
        target.ivIdioms = null;
        target.luckyShopIv = null;
        target.scratchCardIv = null;
        target.adButtonContainer = null;
        target.floatCoinGroup = null;
        target.floatCoinTv = null;

        // Each listener is set back to null before its reference is dropped, so these views stop
        // dispatching clicks to a fragment whose view fields are now null.
        viewIvGas.setOnClickListener(null);
        viewIvGas = null;
        viewTigerLottie.setOnClickListener(null);
        viewTigerLottie = null;
        viewIvIdioms.setOnClickListener(null);
        viewIvIdioms = null;
        viewLuckyShopIv.setOnClickListener(null);
        viewLuckyShopIv = null;
        viewScratchCardIv.setOnClickListener(null);
        viewScratchCardIv = null;
        viewPunchBtIv.setOnClickListener(null);
        viewPunchBtIv = null;
        viewFirstCoinGroup.setOnClickListener(null);
        viewFirstCoinGroup = null;
        viewSecondCoinGroup.setOnClickListener(null);
        viewSecondCoinGroup = null;
        viewThirdCoinGroup.setOnClickListener(null);
        viewThirdCoinGroup = null;
        viewForthCoinGroup.setOnClickListener(null);
        viewForthCoinGroup = null;
        viewMakeupView.setOnClickListener(null);
        viewMakeupView = null;
        viewRedpackLv.setOnClickListener(null);
        viewRedpackLv = null;
        viewBubbleLottie.setOnClickListener(null);
        viewBubbleLottie = null;
    }
}
