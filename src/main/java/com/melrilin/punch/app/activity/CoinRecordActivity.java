package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.tigermachine.activity.TigerWithDrawActivity;
import com.melrilin.punch.app.adapter.RecordAdapter;

import unnamed.UserManager;
import unnamed.AdViewHolder;
import unnamed.ReaderManager;
import unnamed.DateUtil;
import unnamed.CoinManager;

/**
 * Coin record screen. It shows the user's total coins and today's coins and lists records in a
 * RecyclerView. Buttons bound by CoinRecordActivity_ViewBinding lead to withdrawal and to the
 * withdrawal history. While this screen is started, the reader ad holder from ReaderManager is
 * hidden and paused; on pause it is shown and restarted.
 */
public class CoinRecordActivity extends _BaseActivity {
  public static void start(Context context) {
    Intent starter = new Intent(context, CoinRecordActivity.class);
    context.startActivity(starter);
  }

  public TextView recordTotalCoinTv;
  public TextView recordTodayCoinTv;
  public ConstraintLayout recordHeadLayout;
  public ImageView recordListHeadIv;
  public RecyclerView recordRecycleView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_coin_record_layout);
    ButterKnife.bind(this);

    // Both calls use the bound views, so they must follow ButterKnife.bind.
    initView();
    setupRecordList();
  }

  public final void setupRecordList() {
    RecordAdapter adapter = new RecordAdapter();
    recordRecycleView.setLayoutManager(new LinearLayoutManager(this));
    recordRecycleView.setAdapter(adapter);

    adapter.setData(CoinManager.getInstance().getRecords(7));
  }

  public final void initView() {
    int totalCoin = UserManager.getTotalCoin();
    recordTotalCoinTv.setText(String.valueOf(totalCoin));
    // Today's key is the current date formatted with DateUtil.dayFormat.
    int todayCoin = CoinManager.getInstance().getCoinsOfDay(DateUtil.format(DateUtil.dayFormat), true);
    recordTodayCoinTv.setText(String.valueOf(todayCoin));
  }

  @Override
  public void onPause() {
    super.onPause();
    // There is no holder when ReaderManager has none, and then nothing is restarted.
    AdViewHolder h = ReaderManager.getInstance().getHolder();
    if (h == null) {
      return;
    }
    h.setVisibility(View.VISIBLE);
    // The holder resumes with what remains of 100: a stored progress of 30 restarts at 70, and 0
    // restarts at the full 100.
    int progress = AdViewHolder.progress;
    if (progress != 0) {
      h.start(100 - progress);
    } else {
      h.start(100);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Pairs with onPause: the holder stays hidden and paused while this screen is started.
    AdViewHolder h = ReaderManager.getInstance().getHolder();
    if (h != null) {
      h.setVisibility(View.GONE);
      h.pause();
    }
  }

  public void onViewClicked() {
    finish();
  }

  public void onWithDrawClicked() {
    TigerWithDrawActivity.launch(this);
  }

  public void onWithDrawRecordClicked() {
    startActivity(new Intent(this, WithdrawRecordsActivity.class));
  }
}
