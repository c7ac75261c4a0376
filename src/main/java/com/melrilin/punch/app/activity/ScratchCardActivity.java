/*
 * Runs one scratch card. It reads the card passed as JSON in the launch Intent, builds a six-cell
 * symbol grid, and picks a big or small coin amount. The grid holds one randomly chosen prize
 * icon, once or twice, among distinct filler icons. The amount depends on the hour and on how many
 * cards are already scratched. Back navigation is refused until topScratched and bottomScratched
 * are both true, one flag for each ScratchView layer. After that, showRewardDialog, claimReward,
 * showDoubleCoinDialog and showExitAd form the later stages, and each dialog's dismissal leads to
 * showExitAd unless its finished flag is set. bottomWinTv is the only place those later stages
 * read the reward amount from, so it must always hold a plain integer string.
 */
package com.melrilin.punch.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.ScratchView;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AdUnits;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.BottomEraseListener;
import unnamed.CardInfoResponse;
import unnamed.ClaimCallback;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DateUtil;
import unnamed.DialogClaimListener;
import unnamed.DoubleCoinListener;
import unnamed.DoubleRewardCallback;
import unnamed.JsonUtil;
import unnamed.LightGridAdapter;
import unnamed.NetworkClock;
import unnamed.RewardVideoHelper;
import unnamed.ScratchCardCloseCallback;
import unnamed.ScratchGridAdapter;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.TopEraseListener;
import unnamed.UserManager;

/**
 * The view fields are public and stay null until ButterKnife.bind runs the matching binding in
 * onCreate, so any method that touches them must run after that.
 */
public class ScratchCardActivity extends _BaseActivity {

    // ============================================================================================
    // 视图绑定 —— 由 ScratchCardActivity_ViewBinding 注入
    // ============================================================================================

    /**
     * 卡片图标网格
     */
    public GridView mGridView;

    /**
     * 高亮装饰网格
     */
    public GridView lightGridView;

    /**
     * 顶部刮刮层
     */
    public ScratchView mScratchTopView;

    /**
     * 底部刮刮层
     */
    public ScratchView mScratchBottomView;

    /**
     * 刮刮引导手势图标
     */
    public ImageView handIconIv;

    /**
     * "金币" 文本（带金色渐变）
     */
    public TextView goldTv;

    /**
     * 底部奖励数额文本
     */
    public TextView bottomWinTv;

    /**
     * 根滚动容器 -- 用于拦截/放行触摸事件
     */
    public NestedScrollView scrollView;

    /**
     * 当前金币总量文本
     */
    public TextView currCoinTv;

    /**
     * 奖品说明文本 -- 如 "10金币" / "20元"
     */
    public TextView awardInfoTv;

    /**
     * 中奖图标
     */
    public ImageView winSignIv;

    // ============================================================================================
    // 静态资源 -- 填充图标与中奖图标
    // ============================================================================================

    /**
     * 填充用小图标资源（12 种）
     */
    public final int[] decorationIcons = {
        R.drawable.small_1, R.drawable.small_2, R.drawable.small_3,
        R.drawable.small_4, R.drawable.small_5, R.drawable.small_6,
        R.drawable.small_7, R.drawable.small_8, R.drawable.small_9,
        R.drawable.small_10, R.drawable.small_11, R.drawable.small_12
    };

    /**
     * 中奖图标资源（7 种）
     */
    public final int[] bigPrizeIcons = {
        R.drawable.world_cup_small, R.drawable.rolls_royce_small, R.drawable.gift_small,
        R.drawable.make_fortune_small, R.drawable.god_wealth_small, R.drawable.shop_car_small,
        R.drawable.money_tree_small
    };

    // ============================================================================================
    // 卡片配置数据
    // ============================================================================================

    /**
     * 刮刮卡的图标列表 -- 6 个位置中含 1-2 个中奖图标 + 其余填充图标
     */
    public final List<Integer> cardSymbols = new ArrayList<>();

    /**
     * 高亮占位图标列表 -- 6 个
     */
    public final List<Integer> lightSymbols = new ArrayList<>();

    /**
     * 从上一页面（列表页）传递过来的卡片数据
     */
    public CardInfoResponse.CardInfo cardInfo;

    // ============================================================================================
    // 刮卡状态
    // ============================================================================================

    /**
     * 顶部刮刮层是否已刮完
     */
    public boolean topScratched = false;

    /**
     * 底部刮刮层是否已刮完
     */
    public boolean bottomScratched = false;

    /**
     * 当前卡片是否为大奖卡
     */
    public boolean bigPrize;

    /**
     * 奖励领取流程是否已进行（为 true 时关闭奖励对话框不展示退出广告）
     */
    public boolean firstRewardFinished = false;

    /**
     * 翻倍领取流程是否已进行（为 true 时关闭翻倍对话框不展示退出广告）
     */
    public boolean secondRewardFinished = false;

    /**
     * 中奖图标在网格中的位置列表
     */
    public final List<Integer> winPosition = new ArrayList<>();

    // ============================================================================================
    // 适配器实例
    // ============================================================================================

    /**
     * 高亮装饰网格适配器
     */
    public LightGridAdapter lightAdapter;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated first, because the binding looks up every view by id inside
        // it.
        setContentView(R.layout.scratch_card_layout);
        // Must run after setContentView and before initView, since every view field is null until
        // it runs.
        ButterKnife.bind(this);
        // Parsing comes before initView because updateAwardInfo reads cardInfo.
        parseCardFromIntent();
        initView();
        initData();

        // 每刮 4 张卡播放一次激励视频
        int scratchTimes = SpUtil.getInt("sp_scratch_card_times", 0);
        // A reward video plays when the stored count is 3, 7, 11 and so on, which is one less than
        // a multiple of four; a count of 0 never plays one.
        if (((scratchTimes + 1) % 4 == 0) && scratchTimes != 0) {
            showRewardVideo();
        }
    }

    // ============================================================================================
    // 数据注入与解析
    // ============================================================================================

    /**
     * 从 Intent 中解析 CardInfoResponse.CardInfo 配置数据
     */
    public final void parseCardFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // cardInfo stays null only when getIntent returns null; updateAwardInfo checks for
            // null before using it.
            CardInfoResponse.CardInfo cardInfo = JsonUtil.fromJson(intent.getStringExtra("card_obj"), CardInfoResponse.CardInfo.class);
            this.cardInfo = cardInfo;
        }
    }

    // ============================================================================================
    // 视图初始化
    // ============================================================================================

    public final void initView() {
        // Runs first and relies on cardInfo having been parsed already.
        updateAwardInfo();
        initTouchListeners();
        initScratchViews();
        setupGoldEffects();
    }

    // ============================================================================================
    // 数据加载与生命周期
    // ============================================================================================

    /** 构建卡片图标与奖励数额 */
    public final void initData() {
        setupCards();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化两个刮刮层的擦除监听、背景图、橡皮擦大小与完成比例
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initScratchViews() {
        // Both layers share eraser size 200 and threshold 65; they differ only in their erase
        // listener and background image.
        this.mScratchTopView.setEraseStatusListener(new TopEraseListener(this));
        this.mScratchTopView.setWatermark(R.drawable.scratch_top_bg);
        this.mScratchTopView.setEraserSize(200.0F);
        this.mScratchTopView.setMaxPercent(65);

        this.mScratchBottomView.setEraseStatusListener(new BottomEraseListener(this));
        this.mScratchBottomView.setWatermark(R.drawable.scratch_bottom_bg);
        this.mScratchBottomView.setEraserSize(200.0F);
        this.mScratchBottomView.setMaxPercent(65);
    }

    /**
     * 更新金币余额和奖品说明文本
     */
    public final void updateAwardInfo() {
        // The coin total becomes text by string concatenation; when cardInfo is null the prize
        // line keeps its layout text.
        this.currCoinTv.setText(UserManager.getCoins() + "");
        if (cardInfo != null) {
            // isCash selects the unit suffix: a count of 20 shows as "20元", otherwise as "20金币".
            if (this.cardInfo.isCash) {
                this.awardInfoTv.setText(cardInfo.count + "元");
            } else {
                this.awardInfoTv.setText(cardInfo.count + "金币");
            }
        }
    }

    /**
     * 设置触摸事件拦截策略 -- "未刮完前抢下，刮完后放行"
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initTouchListeners() {
        // 顶部刮刮层若未刮完，抢下触摸事件；刮完则释放让父容器滚动
        this.mScratchTopView.setOnTouchListener((v, event) -> {
            // Without the scroll container there is nothing to hold back, so the event is simply
            // left unhandled.
            if (this.scrollView == null) {
                return false;
            }
            // While this layer is unfinished, every non-UP event asks the NestedScrollView not to
            // intercept, so a drag erases instead of scrolling; an UP event, or any event once the
            // layer is done, hands control back.
            if (!topScratched && event.getAction() != MotionEvent.ACTION_UP) {
                this.scrollView.requestDisallowInterceptTouchEvent(true);
            } else {
                this.scrollView.requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event unconsumed, so the ScratchView's own touch handling
            // still runs.
            return false;
        });
        this.mScratchBottomView.setOnTouchListener((v, event) -> {
            // Same rule as the top layer, keyed on bottomScratched.
            if (!bottomScratched && event.getAction() != MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(true);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    // ============================================================================================
    // 激励视频
    // ============================================================================================

    /**
     * 触发激励视频播放
     */
    public final void showRewardVideo() {
        RewardVideoHelper.logRequest("刮卡看激励视频");
        // A failed show only posts a toast; preload runs in both cases so the next request has a
        // video loading.
        if (RewardVideoHelper.show(AdUnits.INSTANCE.getRewardVideoAdId(), this)) {
            RewardVideoHelper.logShown("刮卡看激励视频");
        } else {
            ToastUtil.show("视频正在加载中, 请稍等");
        }
        RewardVideoHelper.preload(AdUnits.INSTANCE.getRewardVideoAdId(), this);
    }

    // 返回按钮点击
    public void viewClick(View view) {
        if (view.getId() == R.id.back_iv) {
            // Once both layers are scratched the back icon leads to the exit ad, which may finish
            // the screen; before that it only shows the reminder toast, matching onBackPressed.
            if (topScratched && bottomScratched) {
                showExitAd();
            } else {
                ToastUtil.show("刮完这张卡～现金奖励等着你哟!");
            }
        }
    }

    // ============================================================================================
    // 卡片构建 -- 随机决定中奖图标 + 填充图标
    // ============================================================================================

    /**
     * 刮奖核心：抽中图标、填充网格、洗牌，并触发奖励数额计算
     */
    public final void setupCards() {
        // 随机选取 1 个中奖图标
        Random rand0 = new Random();
        // nextInt(7) yields 0 to 6, one index per entry of bigPrizeIcons.
        int bigPrizeIndex = rand0.nextInt(7);
        int winIcon = this.bigPrizeIcons[bigPrizeIndex];
        winSignIv.setImageResource(winIcon);
        // 掷骰子：决定中奖图标出现 1 次还是 2 次
        Random rand1 = new Random();
        // dice is 1 or 2 with equal odds and sets how many copies of the prize icon go on the
        // card.
        int dice = rand1.nextInt(2) + 1;
        if (dice == 1) {

            this.cardSymbols.add(winIcon);

        } else {

            cardSymbols.add(winIcon);
            cardSymbols.add(winIcon);

        }
        // 补齐 6 个位置（随机填充图标，不与已有图标重复）
        while (this.cardSymbols.size() < 6) {
            Random random = new Random();
            int decoIndex = random.nextInt(12);
            int decoIcon = this.decorationIcons[decoIndex];
            // Only filler icons are deduplicated, and they are separate drawables from the prize
            // icons, so both prize copies stay. With 12 fillers and at most 5 slots to fill,
            // unused fillers are always available.
            if (!this.cardSymbols.contains(decoIcon)) {
                this.cardSymbols.add(decoIcon);
            }
        }
        ScratchGridAdapter gridAdapter = new ScratchGridAdapter(this, this.cardSymbols);
        this.mGridView.setAdapter(gridAdapter);

        // 同时填充 6 个高亮占位
        for (int i = 0; i < 6; i++) {
            // Six identical light placeholders, one per symbol cell.
            this.lightSymbols.add(R.drawable.light_small);
        }
        // 初始化高亮适配器
        lightAdapter = new LightGridAdapter(this, this.lightSymbols);
        lightGridView.setAdapter(lightAdapter);
        // 洗牌
        Collections.shuffle(this.cardSymbols);
        // 记录中奖图标的位置列表
        recordWinPositions(winIcon);
        // setupWinAmount fills only bigPrize and bottomWinTv and does not depend on the grid
        // contents.
        setupWinAmount();
    }

    /**
     * 记录中奖图标在网格中的所有位置索引
     */
    public final void recordWinPositions(int winIconId) {
        for (int i = 0; i < this.cardSymbols.size(); i++) {
            // The Integer element is unboxed for the comparison, so resource ids compare by value;
            // the list ends with one or two indices, matching the dice roll.
            if (this.cardSymbols.get(i) == winIconId) {
                winPosition.add(i);
            }
        }
    }

    // ============================================================================================
    // 奖励数额计算与显示
    // ============================================================================================

    /**
     * 判断本卡是否为大奖卡，并显示对应的奖励金币数额
     */
    public final void setupWinAmount() {
        int timeFlag;
        // The hour-minute text is read as a float, in the same hour.minute form the list screen
        // splits on the dot. So 18.30 gives 18.3 > 18 and flag 1, while exactly 18.00 or any
        // earlier time gives 0.
        if (Float.parseFloat(NetworkClock.formatNow(DateUtil.FORMAT_HOUR_MINUTE)) > 18f) {
            timeFlag = 1;
        } else {
            timeFlag = 0;
        }
        // The scratched count includes the current card, because the list screen sets its
        // isScratch flag and saves the list before launching this screen.
        boolean isBigNow = CoinConfig
                .isBigPrize(timeFlag, countScratchedCards());
        this.bigPrize = isBigNow;
        if (this.bigPrize) {
            int bigAmount = CoinConfig.getBigPrizeCoins(timeFlag);
            // The amount is stored only as this text; showRewardDialog, claimReward and
            // showDoubleCoinDialog all parse it back with Integer.parseInt.
            bottomWinTv.setText(String.valueOf(bigAmount));
        } else {
            int smallAmount = CoinConfig.getSmallPrizeCoins(timeFlag);
            bottomWinTv.setText(String.valueOf(smallAmount));
        }
    }

    /**
     * 从 SP 中读取已刮卡的数量
     */
    public final int countScratchedCards() {
        // Falls back to the bundled card_json resource when nothing is stored yet, the same
        // default the list screen uses.
        String cardJson = SpUtil.getString("sp_scratch_card_info", getString(R.string.card_json));
        CardInfoResponse response = JsonUtil.fromJson(cardJson, CardInfoResponse.class);
        List<CardInfoResponse.CardInfo> cardList = response.cardInfo;
        int count = 0;
        // Example: with 20 stored cards of which 3 have isScratch set, the result is 3.
        for (int i = 0; i < cardList.size(); i++) {
            if (cardList.get(i).isScratch) {
                count++;
            }
        }
        return count;
    }

    /**
     * 设置金色文字的渐变效果（"金币" 文本 / 底部奖额）
     */
    public final void setupGoldEffects() {
        // The gradient runs vertically over one text size of goldTv, from the first color to the
        // second; CLAMP holds the end colors beyond that span.
        LinearGradient gradient = new LinearGradient(
                0.0F, 0.0F, 0.0F, goldTv.getPaint().getTextSize(),
                Color.parseColor("#FFE901"),
                Color.parseColor("#FBB701"),
                Shader.TileMode.CLAMP);
        goldTv.getPaint().setShader(gradient);
        // bottomWinTv shares the same shader, so its gradient is sized by goldTv's text size
        // rather than its own.
        bottomWinTv.getPaint().setShader(gradient);
    }

    // ============================================================================================
    // 返回拦截
    // ============================================================================================

    /**
     * 展示退出广告 -- 未能展示时直接 finish，随后预加载下一次退出广告
     */
    public final void showExitAd() {
        // A false return means no exit ad was shown, so the screen closes at once; otherwise what
        // follows is left to the ScratchCardCloseCallback passed here.
        if (!AdManager.getInstance().showAd(this, AdUnits.INSTANCE.getExitAdId(),
                new ScratchCardCloseCallback(this))) {
            finish();
        }
        // The next exit ad is requested whether or not one was shown, with no load listener.
        AdManager.getInstance().loadAd((Activity) this, AdUnits.INSTANCE.getExitAdId(), (AdManager.LoadListener) null);
    }

    /**
     * 拦截系统返回键 -- 未刮完时提示 toast，已刮完后正常返回
     */
    @Override
    public void onBackPressed() {
        // System back is blocked until both layers are marked scratched.
        if (topScratched && bottomScratched) {
            super.onBackPressed();
        } else {
            ToastUtil.show("刮完这张卡～现金奖励等着你哟!");
        }
    }

    /**
     * Static forwarders to this activity's instance members, callable with only an activity
     * reference.
     */
    public static LightGridAdapter getLightAdapter(ScratchCardActivity scratchCardActivity) {
        return scratchCardActivity.lightAdapter;
    }

    public static void callShowRewardDialog(ScratchCardActivity scratchCardActivity) {
        scratchCardActivity.showRewardDialog();
    }

    public static void callClaimReward(ScratchCardActivity scratchCardActivity) {
        scratchCardActivity.claimReward();
    }

    public static void callShowExitAd(ScratchCardActivity scratchCardActivity) {
        scratchCardActivity.showExitAd();
    }

    // ============================================================================================
    // 奖励对话框 → 领取
    // ============================================================================================

    /**
     * 弹出看视频领取金币的奖励对话框
     */
    public final void showRewardDialog() {
        // Throws NumberFormatException unless bottomWinTv holds a plain integer, so setupWinAmount
        // must have run first.
        int rewardAmount = Integer.parseInt(bottomWinTv.getText().toString());
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
        dialog.setAdId(AdUnits.INSTANCE.getDialogAdId());
        String rewardVideoAdId = AdUnits.INSTANCE.getRewardVideoAdId();
        // The amount fills the %d in the button label; for example, 30 gives 看视频领取30金币.
        dialog.setVideoAction(rewardVideoAdId, "看视频领取%d金币", new Object[]{rewardAmount});
        dialog.setActionButton("领取", true);
        dialog.setOnActionListener(new DialogClaimListener(this));
        dialog.show(this);
        // The dismiss listener is attached after show; if the dialog closes while
        // firstRewardFinished is still false, the exit ad follows.
        dialog.setOnDismissListener(dialogInterface -> {
            if (!firstRewardFinished) {
                showExitAd();
            }
        });
    }

    /**
     * 领取刮卡奖励 —— 调用金币领取接口并上报
     */
    public final void claimReward() {
        // Sets the list screen's static flag before the claim request, whatever the request's
        // outcome.
        ScratchCardListActivity.cardLimitReached = true;

        int winAmount = Integer.parseInt(this.bottomWinTv.getText().toString());
        // Big-prize cards claim under a separate task key; the amount claimed is the one
        // displayed.
        String taskKey = bigPrize ? "scratch_big_prize_card_task" : "scratch_card_task";
        CoinDoubleDialog.addCoins(this, taskKey, winAmount, 0, "刮卡奖励",
                new ClaimCallback(this));
        AnalyticsManager.getInstance().trackEventName("scratch_card_report");
    }

    /**
     * 领取翻倍奖励
     */
    public final void claimDoubleReward(String type) {
        // Doubling uses the regular task key with multiplier 2; showDoubleCoinDialog offers it
        // only for non-big cards, which claim under that same key.
        CoinDoubleDialog.doubleCoins(this,
                "scratch_card_task",
                type,
                2, "刮卡翻倍", new DoubleRewardCallback(this));
    }

    public static void callShowDoubleCoinDialog(ScratchCardActivity scratchCardActivity, String type) {
        scratchCardActivity.showDoubleCoinDialog(type);
    }

    public static void callClaimDoubleReward(ScratchCardActivity scratchCardActivity, String type) {
        scratchCardActivity.claimDoubleReward(type);
    }

    /**
     * 上报刮卡次数事件
     */
    public final void reportTimesEvent(int times) {
        // Before 18:00, a count of exactly 20 sends the first-20 event; each check formats the
        // current time afresh.
        if (Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR_MINUTE)) < 18.0f
                && times == 20) {
            AnalyticsManager.getInstance().trackEventName(
                    "scratch_card_times_first_20");
        }
        // Strictly after 18.00, a count of 21 sends the come-again event; at exactly 18.00 neither
        // time test passes.
        if (Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR_MINUTE)) > 18.0f
                && times == 21) {
            AnalyticsManager.getInstance().trackEventName(
                    "scratch_card_come_again");
        }
        // Before 18:00, every multiple of five also sends a counted event. At 20 it fires together
        // with the first-20 event, while 15 at 10.30 sends only this one, with times=15.
        if (Float.parseFloat(DateUtil.formatNow(DateUtil.FORMAT_HOUR_MINUTE)) < 18.0f && times % 5 == 0) {
            Map<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("times", String.valueOf(times));
            AnalyticsManager.getInstance().trackEvent(
                    "scratch_card_times_first", hashMap);
        }
    }

    public static void callReportTimesEvent(ScratchCardActivity scratchCardActivity, int times) {
        scratchCardActivity.reportTimesEvent(times);
    }

    /**
     * 展示获得金币对话框；可翻倍且非大奖卡时带 "x2" 翻倍按钮
     */
    public final void showDoubleCoinDialog(String type) {
        // The x2 path needs doubling enabled in CoinConfig and a non-big card; otherwise a plain
        // congratulation dialog is shown.
        if (CoinConfig.isDoubleEnabled() && !this.bigPrize) {
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
            dialog.setAdId(AdUnits.INSTANCE.getDialogAdId());
            int rewardAmount = Integer.parseInt(bottomWinTv.getText().toString());
            dialog.setTitleText("恭喜获得+%d金币", new Object[]{rewardAmount});
            String rewardVideoAdId = AdUnits.INSTANCE.getRewardVideoAdId();
            dialog.setVideoAction(rewardVideoAdId, "金币翻倍", new Object[0]);
            dialog.setActionButton("x2", true);
            dialog.setOnActionListener(new DoubleCoinListener(this, type));
            dialog.show(this);
            // Closing the doubling dialog leads to the exit ad unless secondRewardFinished has
            // been set.
            dialog.setOnDismissListener(dialogInterface -> {
                if (!secondRewardFinished) {
                    showExitAd();
                }
            });
        } else if (this.bottomWinTv != null) {
            // If bottomWinTv is null, neither dialog appears and no exit ad is triggered from
            // here.
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
            dialog.setAdId(AdUnits.INSTANCE.getDialogAdId());
            int rewardAmount = Integer.parseInt(bottomWinTv.getText().toString());
            dialog.setTitleText("恭喜获得+%d金币", new Object[]{rewardAmount});
            dialog.show(this);
            // The plain dialog has no action, so its dismissal always goes to the exit ad.
            dialog.setOnDismissListener(dialogInterface -> showExitAd());
        }
    }

    /**
     * 页面入口 -- 从列表页（ScratchCardListActivity）跳转进来
     * 携带 CardInfoResponse.CardInfo 对象到当前页面
     */
    public static void launch(Activity activity, CardInfoResponse.CardInfo cardInfo) {
        Intent intent = new Intent(activity, ScratchCardActivity.class);
        // The card travels as JSON under card_obj, the key parseCardFromIntent reads.
        intent.putExtra("card_obj", JsonUtil.toJson(cardInfo));
        activity.startActivity(intent);
    }
}
