/*
 * Lists today's exchangeable turntable activity and opens it on tap. loadActs takes, from the
 * activities supplied by AbTestManager, the first whose exchange date falls on the same day as the
 * network clock. setupRecycler shows that in a one-column list; its click handler logs an
 * analytics event and starts TurntableActivity, or shows an upgrade toast. The activity also
 * handles exit-ad events tagged with its own class name to load or show the exit interstitial, and
 * it always finishes with result code 2.
 */
package com.melrilin.punch.app.acts.turntableold.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.turntableold.adapter.TurntableExchangeActsAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AbTestManager;
import unnamed.ActItem;
import unnamed.AdUnits;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.DebugLog;
import unnamed.NetworkClock;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtil;
import unnamed.Zya;
import unnamed.hza;

public class TurntableActsActivity extends _BaseActivity {

    public TurntableExchangeActsAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turntable_activity_acts);
        // Binding must run before setupRecycler, because recyclerView is only assigned by the
        // generated binding.
        ButterKnife.bind(this);
        // Paired with Zya.a().d(this) in onDestroy.
        Zya.a().c(this);
        setupRecycler();
    }

    public static List<TurntableExchangeActsAdapter.ExchangeActItem> loadActs() {
        List<TurntableExchangeActsAdapter.ExchangeActItem> list = new ArrayList<>();
        List<ActItem> data = AbTestManager.getInstance().getActs();
        if (data == null || data.isEmpty()) {
            return list;
        }
        for (ActItem info : data) {
            try {
                Date act_zpk = ActItem.DATE_FORMAT.parse(info.exchangeDate);

                if (NetworkClock.isSameDay(NetworkClock.now(), act_zpk)) {
                    TurntableExchangeActsAdapter.ExchangeActItem ei = new TurntableExchangeActsAdapter.ExchangeActItem();
                    DebugLog.log("正在兑奖的活动Id = " + info.id);
                    ei.id = info.id;
                    ei.act = info;
                    ei.type = TurntableExchangeActsAdapter.DataTypes.TURNTABLE;
                    list.add(ei);
                    // Returns as soon as one act matches, so the list holds at most one item.
                    return list;
                }
            } catch (Exception e) {
                Log.d("=turntable=", "(MainActivity.showActsDialogIfNeed): error= " + e.getLocalizedMessage());
            }
        }
        return list;
    }

    /**
     * 返回第一个 id 与给定 id 不同的活动，没有则返回 null
     */
    public static TurntableExchangeActsAdapter.ExchangeActItem findOtherAct(String id) {
        // Because loadActs yields at most one item, this returns that item only when its id
        // differs from id, and null otherwise.
        List<TurntableExchangeActsAdapter.ExchangeActItem> acts = loadActs();
        if (acts != null && !acts.isEmpty()) {
            for (TurntableExchangeActsAdapter.ExchangeActItem item : acts) {
                if (!TextUtils.equals(item.id, id)) {
                    return item;
                }
            }
        }
        return null;
    }

    public void clickBack(View view) {
        finish();
    }

    @Override
    public void finish() {
        // Every call to finish, including the one from clickBack, reports result code 2 to the
        // caller.
        setResult(2);
        super.finish();
    }

    public final void setupRecycler() {
        List<TurntableExchangeActsAdapter.ExchangeActItem> acts = loadActs();
        // A span count of 1 with vertical orientation makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TurntableExchangeActsAdapter(this, acts, (view, position, item) -> {
            Map<String, String> map = new HashMap<>();
            // Only a turntable item with an attached act can open, and its status must also be
            // "1"; every other case shows the same upgrade-required toast.
            if (item.type == TurntableExchangeActsAdapter.DataTypes.TURNTABLE && item.act != null) {
                map.put("enter", "comacts_turntable_" + item.id);
                if ("1".equals(item.act.status)) {
                    AnalyticsManager.getInstance().trackEvent("acts_turntable_entry", map);
                    // Passes this class's canonical name, the same string onReceiveAdEvent
                    // compares event.page against.
                    TurntableActivity.start(this, item.act.id, "兑奖界面", TurntableActsActivity.class.getCanonicalName());
                } else {
                    ToastUtil.show("对不起,您的版本过旧,升级版本后才能参加此活动!");
                }
            } else {
                ToastUtil.show("对不起,您的版本过旧,升级版本后才能参加此活动!");
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(this));
    }

    @hza(threadMode = ThreadMode.MAIN)
    public void onReceiveAdEvent(ActExitAdEvent event) {
        //加载广告
        if (event == null) return;
        // Events tagged for other pages are ignored, so only events carrying this class's
        // canonical name act here.
        if (!TextUtils.equals(event.page, TurntableActsActivity.class.getCanonicalName())) {
            return;
        }
        if (event.type == ActExitAdEvent.TYPES.LOAD_AD) {
            DebugLog.log("加载退出插屏");
            AdManager.getInstance().loadInterstitial(TurntableActsActivity.this, AdUnits.instance.exitInterstitialId(), (AdManager.LoadListener) null);
        } else if (event.type == ActExitAdEvent.TYPES.SHOW_AD) {
            //显示广告
            DebugLog.log("显示退出插屏");
            // Showing is skipped once the activity is finishing; loading has no such check.
            if (!isFinishing()) {
                AdManager.getInstance().showInterstitial(TurntableActsActivity.this, AdUnits.instance.exitInterstitialId(), (AdManager.ShowListener) null);
            }
        }
    }

    @Override
    public void onDestroy() {
        Zya.a().d(this);
        super.onDestroy();
    }
}
