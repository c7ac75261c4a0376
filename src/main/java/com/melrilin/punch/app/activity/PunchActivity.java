/*
 * Shows a list of punch-card entries with a progress bar and an animated reward box, and lets the
 * user punch a day, or make up a missed one, by tapping its entry. onCreate resets the daily
 * make-up counter when the day changes, then builds the list, starts the box animations and fills
 * the progress bar. A tap goes to punchAt, which remembers the chosen PunchType and hands a
 * PunchListCallback to PunchDataManager; award results come back through showAwardDialog. Closing
 * an award dialog re-reads the records and opens the final-reward dialog once all 20 entries count
 * as done.
 */
package com.melrilin.punch.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.adapter.PunchCardAdapter;
import com.melrilin.punch.app.controler.db.entity.PunchStatus;
import com.melrilin.punch.app.controler.db.entity.PunchType;
import com.melrilin.punch.app.view.HorizontalProgressView;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdUnits;
import unnamed.AwardResult;
import unnamed.CoinConfig;
import unnamed.CoinDoubleDialog;
import unnamed.DensityUtils;
import unnamed.CoinDoubleCallback;
import unnamed.FinalRewardCallback;
import unnamed.DateUtil;
import unnamed.PunchDataManager;
import unnamed.PunchAwardDialogListener;
import unnamed.PunchListCallback;
import unnamed.PunchRecord;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/***
 * 打卡页面
 * */
public class PunchActivity extends _BaseActivity {

    /**
     * PunchActivity_ViewBinding assigns these views during ButterKnife.bind; they are null before
     * binding and after unbind.
     */
    public RecyclerView recyclerView;
    public ImageView boxTipIv;
    public ImageView boxLightIv;
    public TextView progressNumTv;
    public HorizontalProgressView progressView;
    public ImageView boxIv;

    /**
     * initData fills this once with every PunchType in declaration order, and punchAt indexes it
     * by the tapped list position.
     */
    public final List<PunchType> punchTypes = new ArrayList<>();
    public PunchCardAdapter cardAdapter;
    /**
     * initRecyclerView loads these records once for the adapter; updateProgress and
     * checkFinalReward fetch the records again from PunchDataManager instead of reading this list.
     */
    public List<PunchRecord> punchRecords;
    // 当前选中的打卡类型
    public PunchType selectedType;
    // 为true时，关闭奖励弹窗后不再检查最终奖励
    public boolean dismissHandled = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_punch_layout);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        // initData runs first so punchTypes is filled before any click can reach punchAt.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * PunchActivity_ViewBinding wires this to the back button through PunchBackClickListener; any
     * other view id is ignored.
     */
    public void viewClick(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    public final void initData() {
        punchTypes.addAll(Arrays.asList(PunchType.values()));
        // 判断是否跨天重置补签次数
        String punchDate = SpUtil.getString("sp_punch_date", "");
        String today = DateUtil.formatDate(DateUtil.DAY_FORMAT);
        if (!today.equals(punchDate)) {
            // 跨天，重置
            SpUtil.putString("sp_punch_date", DateUtil.formatDate(DateUtil.DAY_FORMAT));
            SpUtil.putInt("sp_punch_make_up_times", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initView() {
        initRecyclerView();
        startBoxAnimation();
        updateProgress();
    }

    public final void initRecyclerView() {
        punchRecords = PunchDataManager.getPunchRecords(this);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardAdapter = new PunchCardAdapter(this, punchRecords);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(cardAdapter);
        // Only three statuses react: canPunch punches normally, canMakeUpCard punches as a
        // make-up, and Pending shows a toast; taps on entries in any other status do nothing.
        cardAdapter.setOnItemClickListener(position -> {
            PunchRecord record = punchRecords.get(position);
            if (record.status == PunchStatus.canPunch.getStatus()) {//普通打卡
                punchAt(position, false);
            } else if (record.status == PunchStatus.canMakeUpCard.getStatus()) {//补签
                punchAt(position, true);
            } else if (record.status == PunchStatus.Pending.getStatus()) {//未到时间点
                ToastUtil.show("打卡时间还未到哦~");
            }
        });
        recyclerView.setFocusable(false);
    }

    /***
     * 更新进度条
     * */
    @SuppressLint("SetTextI18n")
    public final void updateProgress() {
        // Counts both completed and made-up entries as done. Example: 7 done gives the text
        // "7/20", and 7 / 20.0 = 0.35, so the bar is set to 35.
        List<PunchRecord> punchRecords = PunchDataManager.getPunchRecords(this);

        int completeNum = 0;
        for (int i = 0; i < punchRecords.size(); i++) {
            if (punchRecords.get(i).status == PunchStatus.completed.getStatus()
                    || punchRecords.get(i).status == PunchStatus.makeUpCard.getStatus()) {
                completeNum++;
            }
        }
        progressNumTv.setText(completeNum + "/20");
        // 更新进度
        float progress = completeNum / 20.0F;
        progressView.setProgress((int) (progress * 100));
    }

    /***
     * 启动宝箱动画
     * */
    public final void startBoxAnimation() {
        // Moves the tip icon up by 6 dp and back again forever, 600 ms each way, while the light
        // icon runs the rotate animation from resources; openBox stops both.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -DensityUtils.dpToPx(this, 6f));
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setDuration(600);
        boxTipIv.startAnimation(translateAnimation);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        boxLightIv.startAnimation(rotateAnimation);
    }

    /***
     * 打开宝箱，停止宝箱动画
     * */
    public final void openBox() {
        boxIv.setImageResource(R.drawable.box_open_ic);
        // Each icon is cancelled, cleared and hidden only while it still has an animation
        // attached, so a repeated call only sets the open-box image again.
        if (boxTipIv != null && boxTipIv.getAnimation() != null) {
            boxTipIv.getAnimation().cancel();
            boxTipIv.clearAnimation();
            boxTipIv.setVisibility(View.INVISIBLE);
        }
        if (boxLightIv != null && boxLightIv.getAnimation() != null) {
            boxLightIv.getAnimation().cancel();
            boxLightIv.clearAnimation();
            boxLightIv.setVisibility(View.INVISIBLE);
        }
    }

    /***
     * 请求打卡
     *
     * @param position      点击的可以打卡的位置
     * @param makeUpPunched 是否是补签
     * */
    public final void punchAt(int position, boolean makeUpPunched) {
        // 点击位置的类型
        selectedType = punchTypes.get(position);
        // 通过补签标志来区分是否是补签
        PunchDataManager.punch(this, selectedType, new PunchListCallback(this, makeUpPunched));
    }

    /***
     * 显示获得金币弹窗
     * */
    public final void showAwardDialog(AwardResult awardResult) {
        // 开启了金币翻倍时，显示翻倍按钮
        if (CoinConfig.isCoinDoubleEnabled()) {
            // With coin doubling on, the dialog gets an x2 button handled by
            // PunchAwardDialogListener, and the final-reward check on dismiss is skipped while
            // dismissHandled is true.
            AwardCoinDarkDialog awardCoinDark = new AwardCoinDarkDialog(this);
            awardCoinDark.setTitle("恭喜获得 %d 金币", awardResult.data.award.coins);
            awardCoinDark.setTopAd(AdUnits.adSource.getTopAd());
            awardCoinDark.setCoinDoubleAd(AdUnits.adSource.getDoubleAd(), "金币翻倍");
            awardCoinDark.setDoubleButton("x2", true);
            awardCoinDark.setOnDoubleListener(new PunchAwardDialogListener(this, awardResult));
            awardCoinDark.setBottomAd(AdUnits.adSource.getBottomAd());
            awardCoinDark.setOnDismissListener(dialog -> {
                // 只有普通关闭掉以后，才判断是否是最终奖励
                if (!dismissHandled) {
                    // 关闭完成，判断是否是打卡最终奖励
                    checkFinalReward();
                }
            });
            awardCoinDark.show(this);

        } else {
            // Without coin doubling the dialog has only the title and the two ads, and every
            // dismissal runs checkFinalReward.
            AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this);
            dialog.setTitle("恭喜获得 %d 金币", awardResult.data.award.coins);
            dialog.setTopAd(AdUnits.adSource.getTopAd());
            dialog.setBottomAd(AdUnits.adSource.getBottomAd());
            dialog.show(this);
            dialog.setOnDismissListener(dialog1 -> checkFinalReward());
        }
    }

    /***
     * 判断是否全部打卡完成
     * */
    public final void checkFinalReward() {
        // Uses the same done rule as updateProgress; the final reward is requested only when
        // exactly 20 entries are done, so 19 done does nothing.
        int successCount = 0;
        List<PunchRecord> punchRecords = PunchDataManager.getPunchRecords(this);
        // 判断打卡完成
        for (int i = 0; i < punchRecords.size(); i++) {
            if (punchRecords.get(i).status == PunchStatus.makeUpCard.getStatus()
                    || punchRecords.get(i).status == PunchStatus.completed.getStatus()) {
                successCount++;
            }
        }
        // 全部打卡完成，领取打卡最终奖励
        if (successCount == 20) {
            requestFinalReward();
        }
    }

    /***
     * 请求打卡完成最终奖励
     * */
    public final void requestFinalReward() {
        // Opens CoinDoubleDialog for the task "punch_all_card_task" with the configured final
        // reward type; FinalRewardCallback receives the result.
        CoinDoubleDialog.show(
                this,
                "punch_all_card_task",
                CoinConfig.getFinalRewardType(),
                0,
                "打卡最终奖励",
                new FinalRewardCallback(this));
    }

    /***
     * 请求打卡金币翻倍
     * */
    public final void requestCoinDouble(String tk) {
        // The task id comes from the type chosen in the last punchAt, so selectedType must already
        // be set by a punch before this is called.
        CoinDoubleDialog.show(this,
                PunchType.getTaskId(selectedType.getType()),
                tk,
                2,
                "打卡金币翻倍",
                new CoinDoubleCallback(this)
        );
    }
}
