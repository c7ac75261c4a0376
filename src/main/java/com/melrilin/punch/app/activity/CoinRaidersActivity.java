package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melrilin.punch.app.R;

/**
 * Static screen showing the coin guide layout, whose back view just finishes it; start launches it
 * from any context.
 */
public class CoinRaidersActivity extends _BaseActivity {

  public static void start(Context context) {
    Intent starter = new Intent(context, CoinRaidersActivity.class);
    context.startActivity(starter);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_coin_raiders_layout);
    findViewById(R.id.back).setOnClickListener(v -> finish());
  }
}
