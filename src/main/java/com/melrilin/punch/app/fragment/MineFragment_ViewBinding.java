/*
 * Connects MineFragment to its layout. The constructor looks up six display views and stores them
 * in the fragment's fields, then finds each id in ROWS and gives that view its own click listener.
 * unbind reverses both steps by nulling the fragment's fields and removing the listeners, and it
 * may run only once.
 */
package com.melrilin.punch.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;

import unnamed.MineClickListener;
import butterknife.internal.Utils;

/**
 * Binds the tab's fields; every row's click goes to onViewClicked with its view.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The order here fixes each view's index in rowViews; a new clickable row needs its id here and
   * a matching case in onViewClicked.
   */
  public static final int[] ROWS = {R.id.mine_bind_wechat_tv, R.id.mine_coin_record_layout,
      R.id.mine_friend_layout, R.id.mine_coin_raiders_layout, R.id.mine_qa_layout,
      R.id.mine_feedback_layout, R.id.mine_setting_layout};

  public MineFragment target;

  public final View[] rowViews = new View[ROWS.length];

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view has another
    // type, so a layout change that drops one fails at bind time.
    target.mineAvatarIv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mineAvatarIv'", ImageView.class);
    target.mineNicknameTv = Utils.findRequiredViewAsType(source, R.id.mine_nickname_tv, "field 'mineNicknameTv'", TextView.class);
    target.mineCoinTv = Utils.findRequiredViewAsType(source, R.id.mine_coin_tv, "field 'mineCoinTv'", TextView.class);
    target.mineCashTv = Utils.findRequiredViewAsType(source, R.id.mine_cash_tv, "field 'mineCashTv'", TextView.class);
    target.mineBindWechatTv = Utils.findRequiredViewAsType(source, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv'", TextView.class);
    target.mineInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.mine_invite_code_tv, "field 'mineInviteCodeTv'", TextView.class);
    for (int i = 0; i < ROWS.length; i++) {
      rowViews[i] = Utils.findRequiredView(source, ROWS[i], "method 'onViewClicked'");
      rowViews[i].setOnClickListener(new MineClickListener(this, target));
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // target serves as the bound flag: it is nulled below, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mineAvatarIv = null;
    target.mineNicknameTv = null;
    target.mineCoinTv = null;
    target.mineCashTv = null;
    target.mineBindWechatTv = null;
    target.mineInviteCodeTv = null;
    target = null;

    for (int i = 0; i < rowViews.length; i++) {
      rowViews[i].setOnClickListener(null);
      rowViews[i] = null;
    }
  }
}
