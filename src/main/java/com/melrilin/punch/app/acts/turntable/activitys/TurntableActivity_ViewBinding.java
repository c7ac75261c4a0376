/*
 * Connects TurntableActivity's view fields and three click listeners to views found under a source
 * view, and later disconnects them. The constructor stores the activity and fills twelve activity
 * fields through ButterKnife's Utils lookups. It then keeps three click-target views on the
 * binding itself and attaches a listener to each. unbind must run at most once after construction:
 * it uses the stored activity to null the same twelve fields, then detaches and drops the three
 * click targets.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.turntable.view.turntable.TurntableCircleLuckyMonkeyPanelView;

import unnamed.TurntableBackClickListener;
import unnamed.TurntableRuleClickListener;
import unnamed.TurntableClickListener;
import butterknife.internal.Utils;

/**
 * Binds TurntableActivity's fields and click handlers to views found under source.
 */
public class TurntableActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it as the sign that the bindings
     * are still live.
     */
    public TurntableActivity activity;
    /**
     * The click targets are held only by the binding, not by the activity, so that unbind can
     * reach them later to remove their listeners.
     */
    public View ruleView;
    public View rewardView;
    public View backView;

    /**
     * Every lookup is required. The description string names the target field or method.
     */
    @UiThread
    public TurntableActivity_ViewBinding(TurntableActivity a, View source) {
        activity = a;
        // If a lookup throws, the constructor stops partway, so fields assigned before it stay set
        // on the activity and no binding object exists to clear them.
        a.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        a.nineWheelBg = Utils.findRequiredViewAsType(source, R.id.nine_wheel_bg, "field 'nineWheelBg'", ImageView.class);
        a.summerTitle = Utils.findRequiredViewAsType(source, R.id.summer_title, "field 'summerTitle'", ImageView.class);
        // vCover is looked up without a target type, so it is assigned as a plain View with no
        // cast.
        a.vCover = Utils.findRequiredView(source, R.id.v_cover, "field 'vCover'");
        a.clActExchange = Utils.findRequiredViewAsType(source, R.id.cl_act_exchange, "field 'clActExchange'", ConstraintLayout.class);
        a.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.summer_activity_start_time_textView, "field 'startTimeTextView'", TextView.class);
        a.exchangeTimeTextView = Utils.findRequiredViewAsType(source, R.id.summer_activity_exchange_time_textView, "field 'exchangeTimeTextView'", TextView.class);
        a.summerLotteryChanceTextView = Utils.findRequiredViewAsType(source, R.id.summer_lottery_chance_textView, "field 'summerLotteryChanceTextView'", TextView.class);
        a.CircleLuckyMonkeyPanelView = Utils.findRequiredViewAsType(source, R.id.CircleLuckyMonkeyPanelView, "field 'CircleLuckyMonkeyPanelView'", TurntableCircleLuckyMonkeyPanelView.class);
        a.ivActBg = Utils.findRequiredViewAsType(source, R.id.iv_act_bg, "field 'ivActBg'", ImageView.class);
        a.collectTitleIV = Utils.findRequiredViewAsType(source, R.id.summer_collect_debris_desc_imageView, "field 'collectTitleIV'", ImageView.class);
        a.luckyUserScroll = Utils.findRequiredViewAsType(source, R.id.lucky_user_scroll, "field 'luckyUserScroll'", RecyclerView.class);
        // All three click targets use the same 'onViewClicked' description, but each gets its own
        // listener class below.
        ruleView = Utils.findRequiredView(source, R.id.summer_rule, "method 'onViewClicked'");
        // Each listener gets both the binding and the activity.
        ruleView.setOnClickListener(new TurntableRuleClickListener(this, a));
        rewardView = Utils.findRequiredView(source, R.id.summer_reward, "method 'onViewClicked'");
        rewardView.setOnClickListener(new TurntableClickListener(this, a));
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new TurntableBackClickListener(this, a));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local lets the field be cleared at once while the old activity
        // is still reachable for the resets below.
        TurntableActivity a = activity;
        // Clearing activity first makes a second unbind throw instead of running again.
        if (a == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        // This list must match the constructor's assignments; a field bound there but missing here
        // would stay on the activity after unbind.
        a.recyclerView = null;
        a.nineWheelBg = null;
        a.summerTitle = null;
        a.vCover = null;
        a.clActExchange = null;
        a.startTimeTextView = null;
        a.exchangeTimeTextView = null;
        a.summerLotteryChanceTextView = null;
        a.CircleLuckyMonkeyPanelView = null;
        a.ivActBg = null;
        a.collectTitleIV = null;
        a.luckyUserScroll = null;
        // Remove the listeners so the views no longer hold the listener objects that reference the
        // activity.
        ruleView.setOnClickListener(null);
        // The listener is removed before the reference is dropped, because calling
        // setOnClickListener on the nulled field would throw.
        ruleView = null;
        rewardView.setOnClickListener(null);
        rewardView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
