/*
 * Connects the lottery-count dialog to its inflated layout. Three required views go into the
 * dialog's fields, and four clickable views each get their own listener object built from this
 * binding and the dialog. Each clickable view is kept so unbind can detach its listener. unbind
 * nulls every field set here and throws if called a second time.
 */
package com.melrilin.punch.app.acts.turntable.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.AwardVideoGetClickListener;
import unnamed.CancelClickListener;
import unnamed.CoinGetClickListener;
import unnamed.VideoGetClickListener;
import butterknife.internal.Utils;

public class TurntableGetLotteryCountDialog_ViewBinding implements Unbinder {
    public TurntableGetLotteryCountDialog target;

    public View videoGetView;
    public View coinGetView;
    public View awardVideoGetView;
    public View cancelView;

    @UiThread
    public TurntableGetLotteryCountDialog_ViewBinding(final TurntableGetLotteryCountDialog target,
            View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain every view listed here.
        target.getLotteryAdContainer = Utils.findRequiredViewAsType(source, R.id.get_lottery_ad_container, "field 'getLotteryAdContainer'", RelativeLayout.class);
        target.videoAndCoinGroup = Utils.findRequiredViewAsType(source, R.id.video_and_coin_group, "field 'videoAndCoinGroup'", Group.class);
        target.onlyAwardVideoGroup = Utils.findRequiredViewAsType(source, R.id.only_award_video_group, "field 'onlyAwardVideoGroup'", Group.class);
        // The description strings are used only in the lookup's error message.
        view = Utils.findRequiredView(source, R.id.video_get_iv, "method 'viewClick'");
        videoGetView = view;
        view.setOnClickListener(new VideoGetClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.coin_get_iv, "method 'viewClick'");
        coinGetView = view;
        view.setOnClickListener(new CoinGetClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.award_video_get_lottery_iv, "method 'viewClick'");
        awardVideoGetView = view;
        view.setOnClickListener(new AwardVideoGetClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.get_lottery_cancel_iv, "method 'viewClick'");
        cancelView = view;
        view.setOnClickListener(new CancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first, so a second call fails fast while the
        // dialog's references are still released this time.
        TurntableGetLotteryCountDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getLotteryAdContainer = null;
        target.videoAndCoinGroup = null;
        target.onlyAwardVideoGroup = null;

        // Listeners are removed so the views no longer reach the dialog through them.
        videoGetView.setOnClickListener(null);
        videoGetView = null;
        coinGetView.setOnClickListener(null);
        coinGetView = null;
        awardVideoGetView.setOnClickListener(null);
        awardVideoGetView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
