/*
 * Connects the withdrawal layout to its activity. The constructor looks up each required view by
 * id, stores it in the activity's public fields, and gives each clickable view its own
 * TigerWithDrawClickListener holding this binding and the activity. unbind reverses this: it
 * clears the activity's view fields, removes all eight listeners and drops its own references. A
 * second call to unbind throws.
 */
package com.melrilin.punch.app.acts.tigermachine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.TigerWithDrawClickListener;
import butterknife.internal.Utils;

public class TigerWithDrawActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    public TigerWithDrawActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners after the activity fields
     * are cleared; the back view has no activity field at all.
     */
    public View authorizationRootClickView;
    public View readClickView;
    public View withDrawClickView;
    public View llValue1ClickView;
    public View llValue2ClickView;
    public View llValue3ClickView;
    public View llValue4ClickView;
    public View backClickView;

    /**
     * Runs on the UI thread with source as the root to search. The description strings name the
     * field or method in the error raised for a missing or mistyped view.
     */
    @UiThread public TigerWithDrawActivity_ViewBinding(TigerWithDrawActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.authorization_root_view, "field 'authorizationRootView' and method 'onViewClicked'");
        // castView checks the found view against the expected class, so a layout type change fails
        // here.
        target.authorizationRootView = Utils.castView(view, R.id.authorization_root_view, "field 'authorizationRootView'", ConstraintLayout.class);
        authorizationRootClickView = view;
        // A separate listener instance is made for each clickable view, each holding both this
        // binding and the activity.
        view.setOnClickListener(new TigerWithDrawClickListener(this,target));

        // Views that are only read, never clicked, use findRequiredViewAsType, which does the
        // lookup and the cast in one step.
        target.withDrawNameEditText = Utils.findRequiredViewAsType(source, R.id.with_draw_name_EditText, "field 'withDrawNameEditText'", EditText.class);
        target.withDrawIdCardEditText = Utils.findRequiredViewAsType(source, R.id.with_draw_idCard_EditText, "field 'withDrawIdCardEditText'", EditText.class);

        view = Utils.findRequiredView(source, R.id.read, "field 'read' and method 'onViewClicked'");
        target.read = Utils.castView(view, R.id.read, "field 'read'", ImageView.class);
        readClickView = view;
        view.setOnClickListener(new TigerWithDrawClickListener(this,target));

        target.withdrawAgreeUrl = Utils.findRequiredViewAsType(source, R.id.withdraw_agree_url, "field 'withdrawAgreeUrl'", TextView.class);
        target.weChatCheckStatusText = Utils.findRequiredViewAsType(source, R.id.weChatCheckStatusText, "field 'weChatCheckStatusText'", TextView.class);
        target.newYearCashTextView = Utils.findRequiredViewAsType(source, R.id.new_year_cash_TextView, "field 'newYearCashTextView'", TextView.class);
        target.tvWithdrawValueChoose = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_value_choose, "field 'tvWithdrawValueChoose'", TextView.class);

        view = Utils.findRequiredView(source, R.id.with_draw_click_imageView_1, "field 'withDrawClickImageView1' and method 'onViewClicked'");
        target.withDrawClickImageView1 = Utils.castView(view, R.id.with_draw_click_imageView_1, "field 'withDrawClickImageView1'", ImageView.class);
        withDrawClickView = view;
        view.setOnClickListener(new TigerWithDrawClickListener(this,target));

        // These four text views carry the CashMission tags the activity reads, while their parent
        // rows below take the clicks.
        target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'tvValue1'", TextView.class);
        target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'tvValue2'", TextView.class);
        target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'tvValue3'", TextView.class);
        target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value_4, "field 'tvValue4'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_value_1, "field 'llValue1' and method 'onViewClicked'");
        target.llValue1 = Utils.castView(view, R.id.ll_value_1, "field 'llValue1'", LinearLayout.class);
        llValue1ClickView = view;
        view.setOnClickListener(new TigerWithDrawClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.ll_value_2, "field 'llValue2' and method 'onViewClicked'");
        target.llValue2 = Utils.castView(view, R.id.ll_value_2, "field 'llValue2'", LinearLayout.class);
        llValue2ClickView = view;
        view.setOnClickListener(new TigerWithDrawClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.ll_value_3, "field 'llValue3' and method 'onViewClicked'");
        target.llValue3 = Utils.castView(view, R.id.ll_value_3, "field 'llValue3'", LinearLayout.class);
        llValue3ClickView = view;
        view.setOnClickListener(new TigerWithDrawClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.ll_value_4, "field 'llValue4' and method 'onViewClicked'");
        target.llValue4 = Utils.castView(view, R.id.ll_value_4, "field 'llValue4'", LinearLayout.class);
        llValue4ClickView = view;
        view.setOnClickListener(new TigerWithDrawClickListener(this,target));

        target.ctInfo = Utils.findRequiredViewAsType(source, R.id.ct_info, "field 'ctInfo'", ConstraintLayout.class);


        // The back button is only listened to and never stored in the activity.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new TigerWithDrawClickListener(this,target));
    }

    @Override @CallSuper
    public void unbind() {
        TigerWithDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call fails before it touches any view.
        this.target = null;

        target.authorizationRootView = null;
        target.withDrawNameEditText = null;
        target.withDrawIdCardEditText = null;
        target.read = null;
        target.withdrawAgreeUrl = null;
        target.weChatCheckStatusText = null;
        target.newYearCashTextView = null;
        target.tvWithdrawValueChoose = null;
        target.withDrawClickImageView1 = null;
        target.tvValue1 = null;
        target.tvValue2 = null;
        target.tvValue3 = null;
        target.tvValue4 = null;
        target.llValue1 = null;
        target.llValue2 = null;
        target.llValue3 = null;
        target.llValue4 = null;
        target.ctInfo = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        authorizationRootClickView.setOnClickListener(null);
        authorizationRootClickView = null;
        readClickView.setOnClickListener(null);
        readClickView = null;
        withDrawClickView.setOnClickListener(null);
        withDrawClickView = null;
        llValue1ClickView.setOnClickListener(null);
        llValue1ClickView = null;
        llValue2ClickView.setOnClickListener(null);
        llValue2ClickView = null;
        llValue3ClickView.setOnClickListener(null);
        llValue3ClickView = null;
        llValue4ClickView.setOnClickListener(null);
        llValue4ClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
