/*
 * Lists the day's unscratched cards from a JSON list kept in SharedPreferences. The list is reset
 * on a new day and restored once after 18:00, and a countdown runs until that evening refresh.
 * Tapping a card marks it scratched, saves the list and opens ScratchCardActivity. onResume
 * rebuilds the list so scratched cards drop out, with one feed ad merged in once loaded. finish is
 * overridden so that, until exitToMain sets shouldFinish, closing goes through the exit-guide
 * dialog and exitToMain, which either finishes or returns to MainActivity.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.base.ActExitAdEvent;
import com.melrilin.punch.app.acts.base.ActExitGuideDialog;
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskListDialog;
import com.melrilin.punch.app.adapter.ScratchCardHomeAdapter;
import com.melrilin.punch.app.acts.turntable.view.TimerTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdUnits;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.CardInfoResponse;
import unnamed.DateUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.JsonUtil;
import unnamed.RewardVideoHelper;
import unnamed.SpUtil;

public class ScratchCardListActivity extends _BaseActivity {

    /**
     * A card's cover is picked by its index in the full stored list modulo 20, so each card keeps
     * the same cover as others are scratched away.
     */
    public static final int[] coverIcons = {
        R.drawable.card_cover_1, R.drawable.card_cover_2, R.drawable.card_cover_3,
        R.drawable.card_cover_4, R.drawable.card_cover_5, R.drawable.card_cover_6,
        R.drawable.card_cover_7, R.drawable.card_cover_8, R.drawable.card_cover_9,
        R.drawable.card_cover_10, R.drawable.card_cover_11, R.drawable.card_cover_12,
        R.drawable.card_cover_13, R.drawable.card_cover_14, R.drawable.card_cover_15,
        R.drawable.card_cover_16, R.drawable.card_cover_17, R.drawable.card_cover_18,
        R.drawable.card_cover_19, R.drawable.card_cover_20
    };

    /**
     * 刮卡次数是否为 20 或 40
     */
    public static boolean cardLimitReached;

    // ============================================================================================
    // 视图绑定 —— 由 ButterKnife 生成的绑定代码注入
    // ============================================================================================

    /**
     * 卡片列表
     */
    public RecyclerView scratchRecycler;

    /**
     * 倒计时区域布局，18 点后或倒计时结束时隐藏
     */
    public RelativeLayout refreshTimeRl;

    /**
     * 倒计时文字，倒计时结束时隐藏倒计时区域
     */
    public TimerTextView refreshTimeTv;

    /**
     * 提示文本（刮卡次数为 20 或 40 时显示）
     */
    public TextView tipTv;

    /**
     * 最终刷新时间文本（18 点后显示）
     */
    public TextView finalRefreshTime;

    // ============================================================================================
    // 交互状态
    // ============================================================================================

    /**
     * 信息流广告加载器 —— 每次 loadFeedAd 时重建
     */
    public AdManager.AdLoader adLoader = null;

    /**
     * 已加载成功的广告 —— 交给 refreshCardList 插入列表
     */
    public AdManager.AdLoader cachedAd = null;

    /**
     * 是否首次插入广告（影响广告插入列表的位置）
     */
    public boolean firstLoad = true;

    public ScratchCardHomeAdapter homeAdapter;

    /**
     * 从 SharedPreferences 解析出的完整卡片数据列表
     */
    public List<CardInfoResponse.CardInfo> cardList;

    /**
     * 为 true 时 finish() 直接关闭页面，否则先尝试弹出退出引导
     */
    public boolean shouldFinish = false;

    // 启动入口
    public static void launch(Context context, String launchFromName, String from) {

        // The LOAD_AD event goes out before the screen starts, carrying the caller name that
        // exitToMain later sends with SHOW_AD.
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.LOAD_AD, launchFromName));
        Intent intent = new Intent(context, ScratchCardListActivity.class);
        if (!TextUtils.isEmpty(launchFromName)) {
            // Only a non-empty caller name is stored; exitToMain compares it against the guide and
            // tiger dialog class names.
            intent.putExtra("LAUNCH_FROM_NAME", launchFromName);
        }
        context.startActivity(intent);
        // Analytics failures are swallowed so they cannot disturb the launch that has already been
        // started.
        try {
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("from", from);
            AnalyticsManager.getInstance()
                    .trackEvent("scratch_card_entry", hashMap);
        } catch (Exception e) {
        }
    }

    /**
     * 提示文本是否隐藏（刮卡次数不为 20 且不为 40）
     */
    public static boolean isTipHidden() {
        // The tip shows only at exactly 20 or 40; for example, 21 hides it.
        if (SpUtil.getInt("sp_scratch_card_times", 0) == 20
                || SpUtil.getInt("sp_scratch_card_times", 0) == 40) {
            return false;
        }
        return true;
    }

    public final void initView() {
    }

    // ============================================================================================
    // 生命周期
    // ============================================================================================

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_scratch_card_list_layout);
        ButterKnife.bind(this);
        // Must precede initData so the list is parsed from the reset or restored JSON.
        resetDailyCards();
        initView();
        initData();
        // The list stays empty until onResume calls refreshCardList, and the first successful ad
        // load rebuilds it again.
        preloadVideo();
        loadFeedAd();
        // Recomputed on every creation from the stored count, overwriting any value the card
        // screen set.
        cardLimitReached = !isTipHidden();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 退出流程 —— 发送退出广告事件，按来源决定直接关闭还是回到首页
     */
    public final void exitToMain(boolean showAd) {
        // fromName is null when the screen was launched with an empty caller name.
        String fromName = getIntent().getStringExtra("LAUNCH_FROM_NAME");
        EventBus.getDefault().post(new ActExitAdEvent(ActExitAdEvent.TYPES.SHOW_AD,
                fromName));
        boolean isExitGuide = TextUtils.equals(fromName,
                ActExitGuideDialog.class.getCanonicalName());
        // Set before the branches so the finish() calls below pass straight to the system instead
        // of re-entering the exit guide.
        shouldFinish = true;
        // A TigerTaskListDialog caller just closes. When showAd is true or the caller is the exit
        // guide, MainActivity is started instead; CLEAR_TOP closes the activities above an
        // existing MainActivity in the task.
        if (TextUtils.equals(fromName,
                TigerTaskListDialog.class.getCanonicalName())) {
            finish();
        } else if (showAd || isExitGuide) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    // ============================================================================================
    // 每日重置
    // ============================================================================================

    /**
     * 跨天时重置刮卡数据和次数；当天 18 点后再刷新一次卡片数据
     */
    public final void resetDailyCards() {
        String storedDate = SpUtil.getString("sp_scratch_card_date", "");
        String currentDate = DateUtil.formatNow(DateUtil.FORMAT_DATE);
        // On a new day, the card data, the evening refresh, the stored date and the count are all
        // reset together.
        if (!storedDate.equals(currentDate)) {
            SpUtil.putString("sp_scratch_card_info",
                    getString(R.string.card_json));
            SpUtil.putBoolean("sp_scratch_is_refresh", false);
            SpUtil.putString("sp_scratch_card_date",
                    DateUtil.formatNow(DateUtil.FORMAT_DATE));
            SpUtil.putInt("sp_scratch_card_times", 0);
        } else if (Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR_MINUTE)) >= 18.0f
                && !SpUtil.getBoolean("sp_scratch_is_refresh", false)) {
            // Same day at or after 18.00, done once: the cards are restored but
            // sp_scratch_card_times keeps counting. sp_scratch_is_refresh blocks a second restore
            // until the next day clears it; opening at exactly 18.00 already qualifies.
            SpUtil.putString("sp_scratch_card_info",
                    getString(R.string.card_json));
            SpUtil.putBoolean("sp_scratch_is_refresh", true);
        }
    }

    // ============================================================================================
    // 数据加载 —— 从 SharedPrefs 读取 JSON，解析为 List<CardInfoResponse.CardInfo>
    // ============================================================================================

    /** 加载卡片数据并初始化列表与点击处理 */
    public final void initData() {
        // 从 SharedPrefs 读取卡片数据，解析为 CardInfoResponse.CardInfo 列表
        cardList = JsonUtil.fromJson(SpUtil.getString("sp_scratch_card_info",
                getString(R.string.card_json)), CardInfoResponse.class).cardInfo;
        // The adapter starts with no data; refreshCardList fills it.
        homeAdapter = new ScratchCardHomeAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        scratchRecycler.setLayoutManager(linearLayoutManager);
        scratchRecycler.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, position) -> {
            // Ad rows are ignored; only card items open the card screen.
            Object object = baseQuickAdapter.getData().get(position);
            if (!(object instanceof ScratchCardHomeAdapter.ScratchCardItem)) {
                return;
            }
            CardInfoResponse.CardInfo cardInfo = ((ScratchCardHomeAdapter.ScratchCardItem) object).getCard();
            if (cardInfo == null) {
                return;
            }
            // The flag is set, then the whole cardList is written back in the {"cardInfo": [...]}
            // shape that initData and countScratchedCards parse.
            cardInfo.isScratch = true;
            // 保存已刮状态后进入刮卡页
            SpUtil.putString("sp_scratch_card_info", "{\"cardInfo\":" + JsonUtil.toJson(ScratchCardListActivity.this.cardList) + "}");
            ScratchCardActivity.launch(ScratchCardListActivity.this, cardInfo);
            // Records a one-time marker that a card has been opened.
            if (SpUtil.getInt("sp_task_user_card", 0) == 0) {
                SpUtil.putInt("sp_task_user_card", 1);
            }
        });
    }

    /**
     * 18 点后显示最终刷新时间，否则显示到下一次刷新的倒计时
     */
    public final void refreshCountdown() {
        try {
            // The hour-minute text is split on the dot into hour and minute; any parse or index
            // failure lands in the catch block and hides the countdown.
            String[] parts = DateUtil.formatNow(DateUtil.FORMAT_HOUR_MINUTE).split("\\.");
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            // From 18:00 on, the countdown area hides and the final refresh time shows instead.
            if (hour >= 18) {
                refreshTimeRl.setVisibility(View.GONE);
                finalRefreshTime.setVisibility(View.VISIBLE);
                return;
            }
            refreshTimeRl.setVisibility(View.VISIBLE);
            // For 14:20: 3 × 3,600,000 + 40 × 60,000 = 13,200,000 ms, which counts down to 18:00.
            long remainMillis = ((17 - hour) * 60 * 60 * 1000) + ((60 - minute) * 60 * 1000);
            // When the countdown ends its area is hidden; the next onResume recalculates it.
            refreshTimeTv.startCountdown(Math.abs(remainMillis),
                    () -> refreshTimeRl.setVisibility(View.GONE), true);
        } catch (Exception exception) {
            refreshTimeRl.setVisibility(View.GONE);
        }
    }

    /**
     * 加载信息流广告 —— 加载成功后插入列表，回调时重新加载下一条
     */
    public final void loadFeedAd() {
        String adId = AdUnits.INSTANCE.getFeedAdId();
        // Each call replaces adLoader with a new loader for the feed ad id.
        adLoader = AdManager.getInstance().createFeedAdLoader(this, adId,
                AdLayoutFactory.createLuckCardAd(this, adId));
        // Only a successful load is cached. The first one is merged into the list at once; a later
        // one waits for the next refresh, since showing it loads the next ad.
        adLoader.setOnLoadListener(success -> {
            if (success) {
                boolean first = cachedAd == null;
                cachedAd = adLoader;
                if (first) {
                    refreshCardList();
                }
            }
        });
        // Showing an ad starts loading the next one, which becomes cachedAd on success.
        adLoader.setOnShowListener(() -> loadFeedAd());
    }

    // ============================================================================================
    // 视图控制
    // ============================================================================================

    /**
     * 刷新 RecyclerView 列表 —— 合并未刮卡片 + 广告
     */
    public final void refreshCardList() {
        ArrayList<ScratchCardHomeAdapter.ScratchCardItem> listItems = new ArrayList<>();
        if (cardList != null && cardList.size() > 0) {
            for (int i = 0; i < cardList.size(); i++) {
                // Only unscratched cards are listed, each with the cover of its original index.
                if (!cardList.get(i).isScratch) {
                    listItems.add(ScratchCardHomeAdapter.ScratchCardItem.fromCard(cardList.get(i), coverIcons[i % coverIcons.length]));
                }
            }
        }
        if (cachedAd != null) {
            // First insertion: with 5 cards the ad goes to position 1, after the first card, and
            // with no cards to position 0. Later refreshes put it at 0 unless 18 or more cards
            // remain, and then at 1.
            if (firstLoad) {
                listItems.add(listItems.size() < 1 ? 0 : 1, ScratchCardHomeAdapter.ScratchCardItem.fromAd(cachedAd));
            } else {
                listItems.add(listItems.size() < 18 ? 0 : 1, ScratchCardHomeAdapter.ScratchCardItem.fromAd(cachedAd));
            }
            // Cleared after the first insertion, so every later refresh uses the 18-card rule.
            firstLoad = false;
        }
        // setNewData replaces the adapter's whole item list.
        homeAdapter.setNewData(listItems);
    }

    /**
     * 预加载激励视频
     */
    public final void preloadVideo() {
        RewardVideoHelper.preload(AdUnits.INSTANCE.getRewardVideoAdId(), this);
    }

    // ============================================================================================
    // 退出流程
    // ============================================================================================
    @Override
    public void finish() {
        // Once exitToMain has set shouldFinish, finishing proceeds normally.
        if (shouldFinish) {
            super.finish();
            return;
        }
        // A false return means no guide dialog appeared, so exit proceeds without the ad flag. If
        // the dialog did appear, its callback dismisses it and exits with the flag set.
        if (!ActExitGuideDialog.showIfNeeded(this, 4, guideDialog -> {
            guideDialog.dismiss();
            exitToMain(true);
        })) {
            exitToMain(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every return, so a card scratched in the card screen no longer appears.
        refreshCardList();
        // Same 20-or-40 rule as isTipHidden.
        if (SpUtil.getInt("sp_scratch_card_times", 0) == 20
                || SpUtil.getInt("sp_scratch_card_times", 0) == 40) {
            tipTv.setVisibility(View.VISIBLE);
        } else {
            tipTv.setVisibility(View.GONE);
        }
        refreshCountdown();
    }
}
