package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

import unnamed.ChannelConfig;
import unnamed.PrefsReader;

/**
 * About screen that shows a fixed version string. On the "local" and "xchannel" channels, tapping
 * the version row five times reveals the stored ssid. ButterKnife.bind fills the view fields
 * through AboutActivity_ViewBinding, so it has to run before they are used.
 */
public class AboutActivity extends _BaseActivity {
  public static void start(Context context) {
    Intent starter = new Intent(context, AboutActivity.class);
    context.startActivity(starter);
  }
  public ViewGroup aboutVersionLayout;
  public TextView aboutVersionTv;
  public TextView aboutExtInfoTv;

  public int clickCount = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_about_layout);
    ButterKnife.bind(this);

    aboutVersionTv.setText("1.0.66");

    // 测试渠道下连续点击版本号 5 次显示 ssid
    if (ChannelConfig.currentChannel.equals("local")
        || ChannelConfig.currentChannel.equals("xchannel")) {
      aboutVersionLayout.setOnClickListener(v -> {
        clickCount++;
        // clickCount is never reset, so every tap from the fifth on calls showSsidInfo again and
        // re-reads the ssid.
        if (clickCount >= 5) {
          showSsidInfo();
        }
      });
    }
  }

  public void onBackIvClicked() {
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }


  public final void showSsidInfo() {
    aboutExtInfoTv.setVisibility(View.VISIBLE);
    aboutExtInfoTv.setText("ssid: " + PrefsReader.getSsid());
    // An empty listener makes the info text clickable without any action.
    aboutExtInfoTv.setOnClickListener(v -> {
    });
  }
}
