/*
 * Shows a dialog with up to two New Year task rows, each with its date and withdraw state, then
 * loads an ad into a card and moves a countdown close control around it. The constructor inflates
 * the layout, binds the views through ButterKnife and fills the rows at once from NewYearHelper's
 * task list. show() wires the close button, starts a timer that is handed the dialog, and posts
 * loadAd. loadAd's result listener calls showAd only when an ad exists. countDownFinished is
 * shared by the ad-ready callback and the close button's touch listener. viewClick maps the first
 * or second image id to task index 0 or 1.
 */
package com.melrilin.punch.app.acts.newyearblessing.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;
import com.melrilin.punch.app.acts.newyearblessing.NewYearWithDrawActivity;

import java.util.List;

import unnamed.AdIdHolder;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.CloudPolicyManager;
import unnamed.DensityUtils;
import unnamed.DateUtil;
import unnamed.ThreadHelper;
import unnamed.TaskItem;
import unnamed.WithdrawCountDownTimer;

public class WithdrawGodDialog extends Dialog {

    public ConstraintLayout firstWithdrawLayout;
    public ConstraintLayout secondWithDrawLayout;
    public TextView firstDateTv;
    public TextView secondDateTv;
    public View divider;
    public CardView adContainer;
    public RelativeLayout rlContainer;

    public TextView firstWithDrawTv;
    public TextView secondWithDrawTv;
    public ImageView firstWithDrawIv;
    public ImageView secondWithDrawIv;
    /**
     * Null until loadAd runs. showAd dereferences it, so showAd is only reached through this
     * loader's result listener.
     */
    public AdManager.AdLoader adHolder;
    /**
     * Holds the CloudPolicyManager verdict for the current ad. When true, the close button starts
     * unclickable and is gated by the touch listener in showAd.
     */
    public boolean adShown = false;
    public ViewGroup countDownCloseRl;
    public TextView countDownCloseTimeTv;
    public ImageView countDownCloseBtn;
    /**
     * Written by both the ad-ready callback and the touch listener. Once it is true, the next
     * touch on the close button makes the button clickable.
     */
    public boolean countDownFinished = false;


    public WithdrawGodDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark);
    }

    public WithdrawGodDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Binding must come before showWithdrawStatus, which writes to the bound fields.
        // ButterKnife.bind runs WithdrawGodDialog_ViewBinding, which also attaches click listeners
        // to the images; that listener call makes them clickable, so showWithdrawStatus can only
        // turn clicking off afterwards.
        View contentView = View.inflate(context, R.layout.dialog_wealth_withdraw_layout, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Replaces the theme's window background with transparency, so only the inflated layout
        // draws. The width then spans the screen and the height wraps the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The task list is read once here. Later changes to it are not shown unless this method is
        // called again.
        showWithdrawStatus();
    }

    public final void showWithdrawStatus() {
        List<TaskItem> newYearTasks = NewYearHelper.getInstance().getNewYearTasks();
        // With a null or empty list both rows stay as inflated: visible, with their layout's own
        // text and clickability.
        if (newYearTasks == null || newYearTasks.size() <= 0) {
            return;
        }
        // Example: a single withdrawn task changes the first label, makes the first image
        // unclickable, hides the second row and divider, and formats task 0's date.
        if (newYearTasks.size() == 1) {
            if (newYearTasks.get(0).isWithdraw) {
                firstWithDrawTv.setText("已提现");
                firstWithDrawIv.setClickable(false);
            }
            secondWithDrawLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            firstDateTv.setText(DateUtil.formatDate(newYearTasks.get(0).date, DateUtil.DEFAULT_PATTERN));
        } else {
            if (newYearTasks.get(0).isWithdraw) {
                firstWithDrawTv.setText("已提现");
                firstWithDrawIv.setClickable(false);
            }
            if (newYearTasks.get(1).isWithdraw) {
                secondWithDrawTv.setText("已提现");
                secondWithDrawIv.setClickable(false);
            }
            firstDateTv.setText(DateUtil.formatDate(newYearTasks.get(0).date, DateUtil.DEFAULT_PATTERN));
            secondDateTv.setText(DateUtil.formatDate(newYearTasks.get(1).date, DateUtil.DEFAULT_PATTERN));
        }
    }

    public final void loadAd() {
        String adId = AdIdHolder.INSTANCE.getAdId();
        // The loader stays in adHolder so showAd can read its type, source and style later.
        adHolder = AdManager.getInstance().loadAd(getContext(), adId, adContainer, AdLayoutFactory.createAlertBottomAd(getContext(), adId));
        // The ready callback forces the close button clickable and sets countDownFinished,
        // overriding the touch gate that showAd may have installed.
        adHolder.setOnAdReadyListener(() -> {
            countDownFinished = true;
            countDownCloseBtn.setClickable(true);
        });
        // When hasAd is false nothing changes, and the ad container keeps whatever visibility the
        // layout gave it.
        adHolder.setOnAdResultListener(hasAd -> {
            if (hasAd) {
                showAd();
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void showAd() {
        String adId = AdIdHolder.INSTANCE.getAdId();
        // The result decides whether the close button is touch-gated below. It is computed before
        // the views are revealed but takes no effect until the gate is set.
        adShown = CloudPolicyManager.getInstance().isFlAdPfAllowed(adId, adHolder.getAdType(), adHolder.getAdSource());
        adContainer.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.VISIBLE);
        adHolder.showIn(adContainer);
        // Grows the card vertically from nothing to full size over 300 ms.
        ObjectAnimator adContainerScaleAnimator = ObjectAnimator.ofFloat(adContainer, "scaleY", 0f, 1.0f);
        adContainerScaleAnimator.setDuration(300);
        adContainerScaleAnimator.start();
        if (adHolder.isBottomStyle()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) countDownCloseRl.getLayoutParams();
            // Both vertical anchors are cleared before one is set, so an anchor left by an earlier
            // call cannot remain. Bottom style pins the close row's bottom to rl_container with a
            // 12 dp margin. Otherwise the row sits just below rl_container with no gap.
            // setLayoutParams makes the change take effect.
            layoutParams.bottomToBottom = ConstraintSet.UNSET;
            layoutParams.topToBottom = ConstraintSet.UNSET;
            layoutParams.bottomToBottom = R.id.rl_container;
            layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 12);
            countDownCloseRl.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) countDownCloseRl.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintSet.UNSET;
            layoutParams.topToBottom = ConstraintSet.UNSET;
            layoutParams.topToBottom = R.id.rl_container;
            layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 0);
            countDownCloseRl.setLayoutParams(layoutParams);
        }
        if (adShown) {
            // The first touch only arms the close button; a later touch makes it clickable.
            countDownCloseBtn.setClickable(false);
            countDownCloseBtn.setOnTouchListener((v, event) -> {
                if (countDownFinished) {
                    countDownCloseBtn.setClickable(true);
                } else {
                    countDownFinished = true;
                }
                // Returning false leaves the touch unconsumed, so normal click handling still runs
                // once the button is clickable.
                return false;
            });
        }
    }

    public final void startCountDown() {
        // A new timer, handed this dialog, 3 * 1000 and 1000, is created and started on every
        // call. No reference is kept, so nothing here cancels it.
        WithdrawCountDownTimer countDownTimer = new WithdrawCountDownTimer(this, 3 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(), so each show replaces the previous listener. This is the only
        // dismissal path wired here.
        countDownCloseBtn.setOnClickListener(v -> {
            dismissDialog();
        });
        startCountDown();
        // loadAd is posted with a delay of 100 rather than called inline, so the listener setup
        // and countdown above come first.
        ThreadHelper.getInstance().postDelayed(this::loadAd, 100);
    }

    public void viewClick(View view) {
        List<TaskItem> newYearTasks = NewYearHelper.getInstance().getNewYearTasks();
        // The list is checked again at click time. Example: with one task the second row is
        // hidden, but its id would still launch with index 1.
        if (newYearTasks == null || newYearTasks.size() <= 0) {
            return;
        }
        int id = view.getId();
        if (id == R.id.first_withdraw_iv) {
            // Both rows pass the same escaped string. Only the final argument, 0 or 1, tells them
            // apart.
            NewYearWithDrawActivity.launch(getContext(), "\u4e2d\u5956\u7eaa\u5f55\u5f39\u7a97", 0);
        } else if (id == R.id.second_withdraw_iv) {
            NewYearWithDrawActivity.launch(getContext(), "\u4e2d\u5956\u7eaa\u5f55\u5f39\u7a97", 1);
        }
    }

    public final void dismissDialog() {
        dismiss();
    }
}
