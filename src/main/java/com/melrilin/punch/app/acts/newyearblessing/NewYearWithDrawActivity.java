/*
 * Runs the cash-out screen for the event. onCreate checks for a bound WeChat account and reads
 * record_key from the launch intent, then initView checks that event tasks exist and builds the
 * agreement link. A tap on the withdraw button picks a token from recordKey; startWithDraw checks
 * the agreement box, the name and the ID number, and requestWithDraw hands them to
 * CoinDoubleDialog with a NewYearWithdrawCallback. claimWithDrawTask maps the token to a report
 * key and marks the task at index recordKey complete, and launch is the way in, setting that index
 * and logging a page-show event.
 */
package com.melrilin.punch.app.acts.newyearblessing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity._BaseActivity;

import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.CoinDoubleDialog;
import unnamed.IdCardValidator;
import unnamed.NewYearWithdrawCallback;
import unnamed.SpanTextFactory;
import unnamed.TaskItem;
import unnamed.ToastUtil;
import unnamed.UserInfo;
import unnamed.UserManager;
import unnamed.WeChatLoginHelper;
import unnamed.WechatAuthCallback;

public class NewYearWithDrawActivity extends _BaseActivity {

  public ImageView withDrawClickImageView1;

  public EditText withDrawNameEditText;

  public EditText withDrawIdCardEditText;
  public ConstraintLayout authorizationRootView;
  public TextView weChatCheckStatusText;
  public TextView withdrawAgreeUrl;
  public ImageView read;

  /**
   * Toggled by taps on the read view; it must be true before any withdraw request is sent.
   */
  public boolean agreementChecked;
  public boolean wechatAuthorized;
  /**
   * Set from the record_key extra. 0 selects the _3 token and any other value selects the _6
   * token, and the same value indexes the event task list.
   */
  public int recordKey = 0;

  public static boolean accessSetWechatAuthorized(NewYearWithDrawActivity activity, boolean authorized) {
    activity.wechatAuthorized = authorized;
    return authorized;
  }

  public final void startWithDraw(String token) {
    if (!agreementChecked) {
      ToastUtil.show("请先同意用户服务协议,隐私政策以及结算协议");
      return;
    }
    // All spaces are stripped from the name, including inner ones, while the ID number is only
    // trimmed at both ends.
    String name = withDrawNameEditText.getText().toString().replace(" ", "");
    if (TextUtils.isEmpty(name)) {
      ToastUtil.show("请输入您的实名姓名");
      return;
    }
    String idCard = withDrawIdCardEditText.getText().toString().trim();
    if (TextUtils.isEmpty(idCard)) {
      ToastUtil.show("请输入您的身份证号码");
      return;
    }
    if (!IdCardValidator.isValid(idCard)) {
      ToastUtil.show("请输入有效的身份证号码");
      return;
    }
    // The analytics event is logged once the request has been handed off, not once it succeeds.
    requestWithDraw(this, name, idCard, token);
    AnalyticsManager.getInstance().trackEventName("lantern_withdraw_button_click");
  }
  
  /**
   * recordKey indexes the task list. Any exception here, such as an index past the list end, is
   * swallowed.
   */
  public final void claimWithDrawTask(String token) {
    try {
      // Only the two known tokens claim a task, and any other token does nothing. Each branch
      // reports its own task key and then submits the same recordKey entry as successful.
      if (token.equals("lantern_blessing_with_2020_3")) {
        CoinDoubleDialog.reportTask(this, false, "lantern_with_draw_task_03", 0, 0, null, null);
        List<TaskItem> newYearTasks = NewYearHelper.getInstance().getNewYearTasks();
        if (newYearTasks != null && newYearTasks.size() > 0) {
          Long subTaskId = newYearTasks.get(recordKey).getId();
          NewYearHelper.getInstance().submitTask(subTaskId, true);
        }
      } else if (token.equals("lantern_blessing_with_2020_6")) {
        CoinDoubleDialog.reportTask(this, false, "lantern_with_draw_task_06", 0, 0, null, null);
        List<TaskItem> newYearTasks = NewYearHelper.getInstance().getNewYearTasks();
        if (newYearTasks != null && newYearTasks.size() > 0) {
          Long subTaskId = newYearTasks.get(recordKey).getId();
          NewYearHelper.getInstance().submitTask(subTaskId, true);
        }
      }
    } catch (Exception e) {
    }
  }

  public final void requestWechatAuth() {
    // Without WeChat installed, the user sees a toast and an analytics event is logged; a failure
    // while logging is only printed, so the method still returns.
    if (!App.getWxApi().isWXAppInstalled()) {
      ToastUtil.show("未检测到您有安装微信，请先安装微信，再绑定");
      try {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("scene", "提现授权");
        AnalyticsManager.getInstance().trackEvent("wechat_not_install", properties);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return;
    }
    WeChatLoginHelper.loginWithListener(this, new WechatAuthCallback(this));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_year_with_draw_layout);
    ButterKnife.bind(this);
    UserInfo userInfo = UserManager.getUserInfo();
    if (userInfo == null || userInfo.wechatOpenId == null) {
      ToastUtil.show("您还未绑定微信,请先去[我的]界面,绑定微信");
      // finish() does not stop this method, so the intent is still read and initView still runs.
      finish();
    }
    Intent intent = getIntent();
    if (intent != null) {
      recordKey = intent.getIntExtra("record_key", 0);
    }
    initView();
  }

  public final void initView() {
    List<TaskItem> newYearTasks = NewYearHelper.getInstance().getNewYearTasks();
    // As in onCreate, execution continues past finish(), so the agreement link is still set up.
    if (null == newYearTasks || newYearTasks.size() <= 0) {
      ToastUtil.show("您还没有可提现金额");
      finish();
    }
    // Only the agreement title inside the text is clickable, and a tap opens it in
    // CommonWebActivity. The LinkMovementMethod set on the next line is what lets the span receive
    // taps.
    withdrawAgreeUrl.setText(SpanTextFactory.createClickableSpan("我已阅读，理解并同意八戒打卡结算协议",
        Color.parseColor("#FFF9B234"), 1.0f, view -> CommonWebActivity
            .start(this, "结算协议", "http://www.agreements.example/remoteconf_files/withdraw_agreement.html", -1), new String[]{"结算协议"}));
    withdrawAgreeUrl.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv: {
        finish();
      }
      break;
      case R.id.authorization_root_view: {
        requestWechatAuth();
      }
      break;
      case R.id.read: {
        // XOR with true flips the flag, and the check image then follows the new state.
        agreementChecked ^= true;
        if (agreementChecked) {
          read.setImageResource(R.drawable.read_select);
        } else {
          read.setImageResource(R.drawable.read_unselect);
        }
      }
      break;
      case R.id.with_draw_click_imageView_1: {
        if (recordKey == 0) {
          startWithDraw("lantern_blessing_with_2020_3");
        } else {
          startWithDraw("lantern_blessing_with_2020_6");
        }
      }
      break;
      default:
        break;
    }
  }

  /**
   * Static wrapper that calls claimWithDrawTask on the given activity.
   */
  public static void accessClaimWithDrawTask(NewYearWithDrawActivity activity, String token) {
    activity.claimWithDrawTask(token);
  }

  /**
   * The page-show event is logged with its source before the screen starts, so it fires even if
   * the screen then closes itself.
   */
  public static void launch(Context context, String from, int recordKey) {
    HashMap<String, String> properties = new HashMap<>();
    properties.put("from", from);
    AnalyticsManager.getInstance().trackEvent("lantern_withdraw_page_show", properties);

    Intent intent = new Intent(context, NewYearWithDrawActivity.class);
    intent.putExtra("record_key", recordKey);
    context.startActivity(intent);
  }
  
  public final void requestWithDraw(final Context context, String realName, String idCard, final String token) {
    // The context argument and the token go to NewYearWithdrawCallback, while this activity is
    // passed separately as the request's host.
    CoinDoubleDialog.requestWithdraw(this, token, realName, idCard, new NewYearWithdrawCallback(this, context, token));
  }
}
