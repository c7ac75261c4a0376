/*
 * Wires the red-packet dialog to its inflated layout. Each view field of the dialog is filled by
 * id, and the cancel button and the six packet images also get click listeners built from this
 * binding and the dialog. The clickable views are also held here, because unbind must detach their
 * listeners after the dialog's own fields are cleared. unbind may run only once.
 */
package com.melrilin.punch.app.acts.turntableold.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.BafangClickListener;
import unnamed.DajiClickListener;
import unnamed.FuguiClickListener;
import unnamed.GiftClickListener;
import unnamed.OldTurntableRedpacketCancelClickListener;
import unnamed.OldTurntableCaiyunHengtongClickListener;
import butterknife.internal.Utils;
import unnamed.ZhaocaiClickListener;

public class TurntableTurnRedpacketDialog_ViewBinding implements Unbinder {
    public TurntableTurnRedpacketDialog target;
    public View cancelView;
    public View giftView;
    public View dajiView;
    public View zhaocaiView;
    public View caiyunView;
    public View bafangView;
    public View fuguiView;

    @UiThread
    public TurntableTurnRedpacketDialog_ViewBinding(TurntableTurnRedpacketDialog target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the described field when the id is
        // missing or the view has another type.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
        target.turnRedPacketTimesTv = Utils.findRequiredViewAsType(source, R.id.turn_redPacket_times_tv, "field 'turnRedPacketTimesTv'", TextView.class);
        target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
        // One local is reused for each clickable view. The view is found once, cast into the
        // dialog field, stored here for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.turn_redPacket_cancel_iv, "field 'cancelIv' and method 'ViewClick'");
        target.cancelIv = Utils.castView(view, R.id.turn_redPacket_cancel_iv, "field 'cancelIv'", ImageView.class);
        // The view is kept apart from target.cancelIv because unbind nulls the dialog fields first
        // and still needs this view afterwards.
        cancelView = view;
        view.setOnClickListener(new OldTurntableRedpacketCancelClickListener(this, target));
        target.turnRedPacketHeaderIv = Utils.findRequiredViewAsType(source, R.id.turn_redPacket_header_iv, "field 'turnRedPacketHeaderIv'", ImageView.class);
        // The six packet images follow the same find, cast, store and listen steps, each with its
        // own listener class.
        view = Utils.findRequiredView(source, R.id.gongxi_facai_iv, "field 'gongxiFacaiIv' and method 'ViewClick'");
        target.gongxiFacaiIv = Utils.castView(view, R.id.gongxi_facai_iv, "field 'gongxiFacaiIv'", ImageView.class);
        giftView = view;
        view.setOnClickListener(new GiftClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.daji_dali_iv, "field 'dajiDaliIv' and method 'ViewClick'");
        target.dajiDaliIv = Utils.castView(view, R.id.daji_dali_iv, "field 'dajiDaliIv'", ImageView.class);
        dajiView = view;
        view.setOnClickListener(new DajiClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.zhaocai_jinbao_iv, "field 'zhaocaiJinbaoIv' and method 'ViewClick'");
        target.zhaocaiJinbaoIv = Utils.castView(view, R.id.zhaocai_jinbao_iv, "field 'zhaocaiJinbaoIv'", ImageView.class);
        zhaocaiView = view;
        view.setOnClickListener(new ZhaocaiClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.caiyun_hengtong_iv, "field 'caiyunHengtongIv' and method 'ViewClick'");
        target.caiyunHengtongIv = Utils.castView(view, R.id.caiyun_hengtong_iv, "field 'caiyunHengtongIv'", ImageView.class);
        caiyunView = view;
        view.setOnClickListener(new OldTurntableCaiyunHengtongClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.bafang_laicai_iv, "field 'bafangLaicaiIv' and method 'ViewClick'");
        target.bafangLaicaiIv = Utils.castView(view, R.id.bafang_laicai_iv, "field 'bafangLaicaiIv'", ImageView.class);
        bafangView = view;
        view.setOnClickListener(new BafangClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fugui_youyu_iv, "field 'fuguiYouyuIv' and method 'ViewClick'");
        target.fuguiYouyuIv = Utils.castView(view, R.id.fugui_youyu_iv, "field 'fuguiYouyuIv'", ImageView.class);
        fuguiView = view;
        view.setOnClickListener(new FuguiClickListener(this, target));
        // scrollView takes no listener, like rootLayout, the two text views and the header image.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableTurnRedpacketDialog target = this.target;
        // A cleared target means unbind already ran, so a second call fails here before touching
        // the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the dialog's references to the layout views.
        target.rootLayout = null;
        target.turnRedPacketTimesTv = null;
        target.countDownTv = null;
        target.cancelIv = null;
        target.turnRedPacketHeaderIv = null;
        target.gongxiFacaiIv = null;
        target.dajiDaliIv = null;
        target.zhaocaiJinbaoIv = null;
        target.caiyunHengtongIv = null;
        target.bafangLaicaiIv = null;
        target.fuguiYouyuIv = null;
        target.scrollView = null;

        // Removing each listener leaves the view with no click handling, and then the stored
        // reference is cleared.
        cancelView.setOnClickListener(null);
        cancelView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        dajiView.setOnClickListener(null);
        dajiView = null;
        zhaocaiView.setOnClickListener(null);
        zhaocaiView = null;
        caiyunView.setOnClickListener(null);
        caiyunView = null;
        bafangView.setOnClickListener(null);
        bafangView = null;
        fuguiView.setOnClickListener(null);
        fuguiView = null;
    }
}
