/*
 * Feedback screen with a back button and an entry point to Udesk online chat. openFeedback
 * initializes the Udesk SDK once per process, guarded by the static sdkInitialized flag, and then
 * starts this activity. Tapping the service row builds a chat config from the device id and user
 * id and opens the chat. initView finds the views by hand, and onClick tells them apart by id.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.DebugLog;
import unnamed.DeviceIdUtils;
import unnamed.UserManager;

public class UdeskFeedbackActivity extends _BaseActivity implements View.OnClickListener {

  /**
   * Set to true just before initApiKey is called; once set, it stays true for the life of the
   * process.
   */
  public static boolean sdkInitialized;

  @Override public boolean shouldSetupStatusBar() {
    return true;
  }

  public LinearLayout onlineServiceLayout;
  public ImageView backButton;

  public static void openFeedback(Context context, String serviceDomain, String registrationId,
      String registrationKey) {
    if (!UdeskFeedbackActivity.sdkInitialized) {
      DebugLog.log("初始化 Udesk");
      UdeskFeedbackActivity.sdkInitialized = true;
      UdeskSDKManager.getInstance()
          .initApiKey(App.getInstance(), serviceDomain, registrationKey, registrationId);
    }
    Intent starter = new Intent(context, UdeskFeedbackActivity.class);
    context.startActivity(starter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.udeskfeedback_activity_layout);
    initView();
  }

  /**
   * Looks up the application's label resource. Any failure, such as a labelRes of 0, is printed
   * and returns an empty string.
   */
  public String getAppLabel() {
    try {
      int labelres =
          this.getPackageManager().getPackageInfo(this.getPackageName(), 0).applicationInfo.labelRes;
      return this.getResources().getString(labelres);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public final void launchOnlineChat() {
    // UserManager.getUserInfo() must be non-null here. For example, label "X" and user id "42"
    // give the nickname "X_42". The device id is used both as sdk_token and as the chat token.
    String userId = UserManager.getUserInfo().userId;
    String sdkToken = DeviceIdUtils.getDeviceId(UdeskFeedbackActivity.this);
    String nickName = getAppLabel() + "_" + userId;
    Map<String, String> info = new HashMap<>();
    info.put("sdk_token", sdkToken);
    info.put("nick_name", nickName);
    UdeskConfig.Builder builder = new UdeskConfig.Builder();
    builder.setDefaultUserInfo(info);
    builder.setUseVoice(false);
    builder.setUsecamera(false);
    UdeskConfig config = builder.build();
    UdeskSDKManager.getInstance()
        .entryChat(getApplicationContext(), config, sdkToken);
  }

  public final void initView() {
    backButton = findViewById(R.id.iv_back);
    onlineServiceLayout = findViewById(R.id.tv_online_service);
    backButton.setOnClickListener(this);
    onlineServiceLayout.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Matches by id, so the two views need distinct ids.
    if (view.getId() == backButton.getId()) {
      finish();
    } else if (view.getId() == onlineServiceLayout.getId()) {
      launchOnlineChat();
    }
  }
}
