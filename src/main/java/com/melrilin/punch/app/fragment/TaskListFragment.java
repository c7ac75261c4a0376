/*
 * Builds the task screen: new-user task rows driven by per-task integer flags in SpUtil, daily
 * tasks whose counters reset by date, and two rows whose content comes from cloud config (an
 * account-follow task and an app-install task). onViewCreated calls initDailyTasks, which loads
 * the row drawables, resets daily counters, fills coin labels, refreshes the new-user rows and
 * wires daily clicks, then 800 ms later loads the follow config and the install row. onResume
 * re-reads the flags so work finished in launched activities shows up, and onStart checks the
 * return from the follow jump. The listener and callback classes all receive this fragment and act
 * back on it.
 */
package com.melrilin.punch.app.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity.ScratchCardListActivity;
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity;
import com.melrilin.punch.app.acts.dailyturntable.DailyTurntableActivity;
import com.melrilin.punch.app.acts.gas.GasActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity;
import com.melrilin.punch.app.dialog.DouyinNotCompleteDialog;
import com.walkfun.cloudmatch.CloudMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.ToastUtil;
import unnamed.ShareUtils;
import unnamed.CoinDoubleDialog;
import unnamed.DebugLog;
import unnamed.NewUserCardListener;
import unnamed.NewUserChengyuListener;
import unnamed.NewUserTurnTableListener;
import unnamed.NewUserLotteryListener;
import unnamed.NewUserGasListener;
import unnamed.UserInfo;
import unnamed.NewUserBreakEggsListener;
import unnamed.UserManager;
import unnamed.AwardTaskListener;
import unnamed.WechatBindListener;
import unnamed.WanmieAwardListener;
import unnamed.RewardVideoHelper;
import unnamed.AbTestManager;
import unnamed.WatchVideoAdListener;
import unnamed.InstallObserver;
import unnamed.DouyinAwardListener;
import unnamed.TaskListCallback;
import unnamed.WeChatLoginHelper;
import unnamed.TaskAwardCallback;
import unnamed.AnalyticsManager;
import unnamed.DouyinAttentionConfig;
import unnamed.VideoCooldownTimer;
import unnamed.DailyShareListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.NewUserWelfareListener;
import unnamed.NewUserWechatListener;
import unnamed.CloudAwardData;
import unnamed.AdUnits;
import unnamed.NewUserSignUpListener;
import unnamed.SignUpReminderDialog;
import unnamed.ApiClient;
import unnamed.DateUtil;
import unnamed.ShareSuccessEvent;
import unnamed.JsonUtil;
import unnamed.CalendarPermissionHelper;
import unnamed.CoinConfig;
import unnamed.SpUtil;

public class TaskListFragment extends _BaseFragment{

    /**
     * SharedPreferences key holding the comma-joined ids of accounts already followed. It is also
     * the server key for getUserValue and saveUserData. When it is absent, the value "default" is
     * read, which makes fetchCompletedAccounts ask the server.
     */
    public final String attentionSpKey = "task_attention_completed";

    @BindView(R.id.daily_phone_fragment_tv)
    public TextView dailyPhoneFragmentTv;

    @BindView(R.id.daily_share_iv)
    public ImageView dailyShareIv;

    @BindView(R.id.daily_share_tv)
    public TextView dailyShareTv;

    @BindView(R.id.daily_share_coin_tv)
    public TextView dailyShareCoinTv;

    @BindView(R.id.daily_share_count_tv)
    public TextView dailyShareCountTv;

    @BindView(R.id.daily_watch_tv_tv)
    public TextView dailyWatchTvTv;

    @BindView(R.id.daily_watch_count_down_tv)
    public TextView dailyWatchCountDownTv;

    @BindView(R.id.daily_watch_coin_tv)
    public TextView dailyWatchCoinTv;

    @BindView(R.id.daily_watch_count_tv)
    public TextView dailyWatchCountTv;

    @BindView(R.id.daily_gas_tv)
    public TextView dailyGasTv;

    @BindView(R.id.daily_fun_card_tv)
    public TextView dailyFunCardTv;

    @BindView(R.id.daily_lucky_turn_table_tv)
    public TextView dailyLuckyTurnTableTv;

    @BindView(R.id.daily_chengyu_tv)
    public TextView dailyChengyuTv;

    @BindView(R.id.daily_smashing_eggs_tv)
    public TextView dailySmashingEggsTv;

    @BindView(R.id.daily_invite_friend_tv)
    public TextView dailyinviteFriendTv;

    @BindView(R.id.cl_daily_watch_video)
    public ConstraintLayout clDailyWatchVideo;

    @BindView(R.id.daily_limit_task_title_tv)
    public TextView dailyLimitTitleTv;

    @BindView(R.id.daily_limit_task_download_card)
    public View dailyLimitDownloadCard;

    @BindView(R.id.tv_download_app_coin)
    public TextView dailyLimitDownloadTotalTv;

    @BindView(R.id.tv_task_download_count)
    public TextView dailyLimitDownloadCountTv;

    @BindView(R.id.tv_download_action)
    public TextView dailyLimitDownloadActionTv;

    @BindView(R.id.daily_limit_task_watch_card)
    public View dailyLimitWatchCard;

    @BindView(R.id.tv_watch_video_coin)
    public TextView dailyLimitWatchTotalTv;

    @BindView(R.id.tv_task_watch_count)
    public TextView dailyLimitWatchCountTv;

    @BindView(R.id.tv_watch_action)
    public TextView dailyLimitWatchActionTv;

    /*****************新人任务*******************/

    @BindView(R.id.iv_title)
    public TextView newUserTaskTv;

    @BindView(R.id.new_user_welfare_tv)
    public TextView newUserWelfareTv;

    @BindView(R.id.new_user_wechat_tv)
    public TextView newUserWechatTv;

    @BindView(R.id.new_user_sign_up_tv)
    public TextView newUserSignUpTv;

    @BindView(R.id.new_user_card_tv)
    public TextView newUserCardTv;

    @BindView(R.id.new_user_chengyu_tv)
    public TextView newUserChengyuTv;

    @BindView(R.id.new_user_turn_table_tv)
    public TextView newUserTurnTableTv;

    @BindView(R.id.new_user_lottery_tv)
    public TextView newUserLotteryTv;

    @BindView(R.id.tv_new_user_break_eggs)
    public TextView newUserBreakEggsTv;

    @BindView(R.id.new_user_douyin_tv)
    public TextView newUserDouyinTv;

    @BindView(R.id.new_user_wanmie_tv)
    public TextView newUserWanmieTv;

    @BindView(R.id.tv_task_input_invite)
    public TextView newUserInviteTv;


    @BindView(R.id.new_user_welfare_coin_tv)
    public TextView newUserWelfareCoinTv;

    @BindView(R.id.new_user_wechat_coin_tv)
    public TextView newUserWechatCoinTv;

    @BindView(R.id.new_user_sign_up_coin_tv)
    public TextView newUserSignUpCoinTv;

    @BindView(R.id.new_user_card_coin_tv)
    public TextView newUserCardCoinTv;

    @BindView(R.id.new_user_chengyu_coin_tv)
    public TextView newUserChengyuCoinTv;

    @BindView(R.id.new_user_turn_table_coin_tv)
    public TextView newUserTurnTableCoinTv;

    @BindView(R.id.new_user_lottery_coin_tv)
    public TextView newUserLotteryCoinTv;

    @BindView(R.id.tv_new_user_break_eggs_coin)
    public TextView newUserBreakEggsCoinTv;

    @BindView(R.id.new_user_douyin_coin_tv)
    public TextView newUserDouyinCoinTv;

    @BindView(R.id.new_user_wanmie_coin_tv)
    public TextView newUserWanmieCoinTv;

    @BindView(R.id.tv_task_input_invite_coin)
    public TextView newUserInviteCoinTv;

    @BindView(R.id.tv_gas_coin)
    public TextView gasCoinTv;

    @BindView(R.id.tv_gas_task)
    public TextView gasTv;

    @BindView(R.id.cl_item_gas_task)
    public ConstraintLayout gasLayout;

    @BindView(R.id.cl_video_lottery)
    public ConstraintLayout newUserLotteryLayout;

    @BindView(R.id.cl_new_user_card)
    public ConstraintLayout newUserCardLayout;

    @BindView(R.id.cl_chengyu)
    public ConstraintLayout newUserChengyuLayout;

    @BindView(R.id.cl_turntable)
    public ConstraintLayout newUserTurnTableLayout;

    @BindView(R.id.cl_beak_eggs)
    public ConstraintLayout newUserBreakEggsLayout;

    @BindView(R.id.cl_task_input_invite)
    public ConstraintLayout newUserInputInviteLayout;

    @BindView(R.id.cl_welfare_task)
    public ConstraintLayout newUserWelfareLayout;

    @BindView(R.id.cl_wechat_task)
    public ConstraintLayout newUserWechatLayout;

    @BindView(R.id.cl_sign_up)
    public ConstraintLayout newUserSignUpLayout;

    @BindView(R.id.cl_task_douyin)
    public ConstraintLayout newUserDouyinLayout;

    @BindView(R.id.cl_task_wanmie)
    public ConstraintLayout newUserWanmieLayout;




    public Unbinder unbinder;

    /**
     * Background for rows that are not yet done. It is loaded in initDailyTasks, so it is null
     * until then.
     */
    public Drawable startDrawable;

    /**
     * Background for rows whose reward can be claimed. Like startDrawable, it is null until
     * initDailyTasks runs.
     */
    public Drawable endDrawable;

    /**
     * The only cooldown timer for the watch-video row. startCountDown cancels the previous timer
     * before replacing it, and onDestroyView cancels it.
     */
    public CountDownTimer countDownTimer;

    public DouyinAttentionConfig attentionConfig;

    /**
     * The first configured account not yet followed, chosen in loadDouyinConfig. onDouyinClick,
     * onDouyinRecheckClick and showDouyinNotCompleteDialog read its fields, so they only make
     * sense after an item was chosen.
     */
    public DouyinAttentionConfig.Item douyinItem;

    /**-------------抖音任务---------------*/
    public final String douyinPkg = "com.ss.android.ugc.aweme"; //抖音
    public final String douyinLitePkg = "com.ss.android.ugc.aweme.lite"; //抖音极速版

    /**
     * Wall-clock millis of the last successful jump to the follow target. onStart reads it and
     * resets it to null, so each jump is judged once on return.
     */
    public Long douyinJumpTime = null;

    public final String wanmiePkg = "com.we.yykx.xahaha.app";//玩咩

    /**
     * Re-renders only the new-user rows; the daily rows are left untouched.
     */
    public void refreshTasks() {
        refreshNewUserTasks();
    }


    public boolean pendingRefresh = false;

    /**
     * Watches the install provider URI. refreshWanmie registers it when the install-task app is
     * not yet seen, and onDestroyView unregisters it.
     */
    public ContentObserver installObserver = new InstallObserver(this, new Handler());

    /**
     * Reuses the animation already attached to the view, so repeated refreshes restart one pulse
     * instead of building new ones. Otherwise it builds a scale from 0.9 to 1.1 around the view's
     * centre that lasts 800 ms, reverses and repeats forever.
     */
    public final void startBlink(View view) {
        Animation animation = view.getAnimation();
        if (animation == null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(800);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            animation = scaleAnimation;
        }
        view.startAnimation(animation);
    }

    /**
     * Opens the claim dialog for the daily share with the configured share coin. The reward is
     * then handled by DailyShareListener.
     */
    public final void showShareTask() {
        CoinDoubleDialog.show(this, "daily_share_task", CoinConfig.getShareCoin(), 0, "分享获得奖励", new DailyShareListener(this));
    }

    /**
     * Returns early when detached, because this method uses the activity's content resolver and
     * resources, and it runs 800 ms after initDailyTasks, when the view may already be gone.
     */
    public final void refreshWanmie() {
        if(this.getActivity() == null){
            return;
        }

        // Clears any pulse first, so that only the installed state below pulses.
        stopBlink(newUserWanmieTv);

        // The row is hidden when the cloud config is missing, unparseable or disabled, or when the
        // task was already completed locally.
        if (isWanmieTaskHidden()) {
            newUserWanmieLayout.setVisibility(View.GONE);
        } else {

            newUserWanmieLayout.setVisibility(View.VISIBLE);
            newUserWanmieCoinTv.setText("+"+ getWanmieReward());

            // Installation is judged from the install provider's records, not from the package
            // manager.
            if (isWanmieInstalled()) {
                newUserWanmieTv.setBackground(endDrawable);
                newUserWanmieTv.setText("去领取");
                startBlink(newUserWanmieTv);
                newUserWanmieTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
                newUserWanmieTv.setOnClickListener(this::onWanmieClick);
            } else {

                // Unregistering before registering keeps a single registration across repeated
                // refreshes. notifyForDescendants is true, so changes to child URIs also fire the
                // observer.
                Uri uri = Uri.parse("content://com.melrilin.punch.app.install3partapp.InstallAppsProvider/app_try");
                ContentResolver resolver = this.getActivity().getContentResolver();
                resolver.unregisterContentObserver(installObserver);
                resolver.registerContentObserver(uri, true, installObserver);



                newUserWanmieTv.setBackground(startDrawable);
                newUserWanmieTv.setText("下载并登录");
                stopBlink(newUserWanmieTv);
                newUserWanmieTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wanmie_task), null, null, null);
                newUserWanmieTv.setOnClickListener(this::onWanmieOpenClick);
            }

        }
    }


    /**
     * Each label is rendered as "+N" with the default locale, for example a coin value of 500
     * becomes "+500".
     */
    public final void refreshCoinTexts() {
        /*******refresh COIN TAGS********/
        newUserWelfareCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getWelfareCoin()));
        newUserWechatCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getWechatCoin()));
        newUserSignUpCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getSignUpCoin()));
        newUserCardCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getCardCoin()));
        newUserChengyuCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getChengyuCoin()));
        newUserTurnTableCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getTurnTableCoin()));
        newUserLotteryCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getLotteryCoin()));


        // The watch-video reward depends on how many videos were already watched today, so its
        // label is computed from today's count.
        int times = SpUtil.getInt("sp_task_award_video_times", 0);
        dailyWatchCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getWatchVideoCoin(times)));
        dailyShareCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getShareCoin()));

        newUserInviteCoinTv.setText(String.format(Locale.getDefault(), "+%d", CoinConfig.getInviteCoin()));

	    gasCoinTv.setText("8888");
    }

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_task_list_layout, container, false);
		ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
		return view;
	}

	/**
	 * Tears down, per view, what onCreateView and the refresh methods set up: the timer, so its
	 * ticks stop touching released views; the EventBus subscription; and the install observer.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        EventBus.getDefault().unregister(this);

        if (getActivity() != null) {
            getActivity().getContentResolver().unregisterContentObserver(installObserver);
        }

        if(unbinder != null) {
			unbinder.unbind();
		}

		stopBlink(newUserDouyinTv);
	}

    /**
     * Runs on the main thread because it opens a dialog. Each share-success event offers the share
     * reward once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveShareSucc(ShareSuccessEvent event) {
        showShareTask();
    }

	/**
	 * Request code 1024 comes from requestCalendarPermission. Only the first result,
	 * WRITE_CALENDAR, is checked before the reminders are added. Any other outcome, including a
	 * different request code, shows the failure toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(requestCode == 1024 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			checkSignUpReminder();
		} else {
			ToastUtil.show("签到提醒开启失败，请打开日历权限");
		}
	}

	/**
	 * Re-reading the flags here makes a task finished in a launched activity appear as claimable
	 * on return.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refreshNewUserTasks();
	}

	/**
	 * Handles the return from the follow jump. If the user comes back within 15 s (15 * 1000 ms)
	 * and the not-complete dialog was never shown for this account, the follow is treated as
	 * unfinished and the dialog is shown. Otherwise the row switches to claim. For example, a
	 * return after 10 s shows the dialog, and a return after 20 s makes the row claimable.
	 */
	@Override
	public void onStart() {
		super.onStart();

        if (douyinJumpTime != null) {
            // This flag is stored per account, so the dialog appears at most once per account. A
            // second quick return goes straight to the claim state.
            boolean done = isDouyinDialogShown(douyinItem);
            if (System.currentTimeMillis() - douyinJumpTime < 15 * 1000 && !done) {
                showDouyinNotCompleteDialog();
            } else {
                newUserDouyinTv.setBackground(endDrawable);
                newUserDouyinTv.setText("去领取");
                startBlink(newUserDouyinTv);
                newUserDouyinTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
                newUserDouyinTv.setOnClickListener(this::onDouyinClick);
            }
            // Cleared in both branches, so a later onStart without a new jump does nothing here.
            douyinJumpTime = null;
        }
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initViews();
		initDailyTasks();


		// Preloading here lets the first watch-video click show an ad without waiting.
		String videoType = AdUnits.adSource.getAdId();
		RewardVideoHelper.preload(videoType, this.getActivity());
	}

	public final void initViews() {
	}

	/**
	 * Wires the daily task rows to their activities, passing MainActivity's name as the screen to
	 * return to. It then renders the share and watch rows, which set their own listeners.
	 */
	public final void setupDailyClicks() {
		dailyPhoneFragmentTv.setOnClickListener(v -> {

            // The A/B switch picks between two TurntableActivity classes of the same name and logs
            // an analytics event naming the branch taken.
            if (AbTestManager.getInstance().isOldActs()) {
                HashMap<String,String> param = new HashMap<>();
                param.put("每日任务","old");
                AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new",param);
                DebugLog.log("每日任务, 使用旧代码");
                TurntableActivity.loadAndStart(getActivity(), "每日任务", MainActivity.class.getCanonicalName());
            } else {
                HashMap<String,String> param = new HashMap<>();
                param.put("每日任务","new");
                AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new",param);
                DebugLog.log("每日任务, 使用新代码");
                com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity.loadAndStart(getActivity(),"每日任务",MainActivity.class.getCanonicalName());
            }
		});

		dailyFunCardTv.setOnClickListener(v -> {
			ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "daily_task");
		});

		dailyLuckyTurnTableTv.setOnClickListener(v -> {
            DailyTurntableActivity.launch(getActivity(), "每日任务", MainActivity.class.getCanonicalName());
		});

		dailyChengyuTv.setOnClickListener(v -> {
			GuessIdiomActivity.launch(getActivity(), "每日任务", MainActivity.class.getCanonicalName());
		});

        dailyGasTv.setOnClickListener(v -> {
	        GasActivity.launch(getActivity(), "每日任务");
        });

        dailyinviteFriendTv.setOnClickListener(v -> {
            // Sharing needs the logged-in user's invite code; with no user info the click does
            // nothing.
            UserInfo info = UserManager.getUserInfo();
            if (info != null) {
                ShareUtils.share(getActivity(), info.inviteCode);
            }
        });

        dailySmashingEggsTv.setOnClickListener(v -> {
            BreakEggsActivity.Companion.start(getActivity(), "from_daily_task", MainActivity.class.getCanonicalName());
        });


		refreshDailyShare();
		refreshDailyWatch();
	}

    /**
     * 每日任务中，关闭下载和观看视频的提示
     */
    public final void hideDailyLimitCards() {

        dailyLimitTitleTv.setVisibility(View.GONE);
        dailyLimitDownloadCard.setVisibility(View.GONE);
        dailyLimitWatchCard.setVisibility(View.GONE);

    }

	/**
	 * The share count is reset daily in initDailyTasks. When the count exceeds the maximum, the
	 * maximum is shown and no click listener is set by this call.
	 */
	public final void refreshDailyShare() {
		int times = SpUtil.getInt("sp_task_wechat_share_times", 0);

		int maxTimes = CoinConfig.getMaxShareTimes();
        if (times > maxTimes) {
			dailyShareCountTv.setText(String.valueOf(maxTimes));
			return;
		} else {
			dailyShareCountTv.setText(String.valueOf(times));
        }

		// The listener captures the count read at refresh time, so this method must run again
		// after a share to move the limit. For example, with a maximum of 5, a stored count of 4
		// allows a share, and a count of 5 shows the limit toast.
		dailyShareTv.setOnClickListener(v -> {
			if(times < maxTimes) {
                ShareUtils.share("share_image", BitmapFactory.decodeResource(TaskListFragment.this.getActivity().getResources(), R.drawable.share_friend_ic));
			} else {
				ToastUtil.show("今日分享次数已达上限，明天再来吧~");
			}
		});
	}

	/**
	 * Most rows follow one rule on their SpUtil flag. A flag of 1 makes the row claimable:
	 * endDrawable background, a pulse, and a click that opens CoinDoubleDialog with the row's
	 * listener. A flag of 2 hides the row. Any other value makes a click open the activity where
	 * the task is done. A configured coin of 0 hides a row whatever its flag. hideTaskTitle is set
	 * from allDone only in the break-eggs branch with a flag of 2.
	 */
	public final void refreshNewUserTasks() {
		// 仅当所有新手任务都已完成时隐藏新手任务标题
		boolean hideTaskTitle = false;
		boolean allDone;
		/************************新用户福利*****************************/
		int flag = SpUtil.getInt("SP_task_user_welfare", 0);
		// The welfare row differs from the others: flag 0 means unclaimed, and any nonzero flag
		// ends the claim state, though only 2 hides the row.
		if(flag == 0) {
			newUserWelfareLayout.setVisibility(View.VISIBLE);
			newUserWelfareTv.setBackground(endDrawable);
			newUserWelfareTv.setText("去领取");
			startBlink(newUserWelfareTv);
			newUserWelfareTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
			newUserWelfareTv.setOnClickListener(v -> {
				CoinDoubleDialog.show(this, "new_user_welfare_task", CoinConfig.getWelfareCoin(), 0, "领取新人福利", new NewUserWelfareListener(TaskListFragment.this));
			});
			allDone = false;
		} else {
			if(flag == 2) {
				newUserWelfareLayout.setVisibility(View.GONE);
				stopBlink(newUserWelfareTv);
			}
			allDone = true;
		}

		// A zero coin config hides the row even when its reward is claimable.
		if(CoinConfig.getWelfareCoin() == 0) {
			newUserWelfareLayout.setVisibility(View.GONE);
		}

		/********************微信绑定************************/
		flag = SpUtil.getInt("sp_task_user_wechat", 0);
		UserInfo info = UserManager.getUserInfo();
		// The reward can be claimed only once the user info carries a bound WeChat id. Without
		// one, the click starts WeChat binding instead.
		if (info != null && info.wechatOpenId != null && flag != 2){
			newUserWechatLayout.setVisibility(View.VISIBLE);
			newUserWechatTv.setBackground(endDrawable);
			newUserWechatTv.setText("去领取");
			startBlink(newUserWechatTv);
			newUserWechatTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
			newUserWechatTv.setOnClickListener(v -> {
				CoinDoubleDialog.show(this, "new_user_wechat_task", CoinConfig.getWechatCoin(), 0, "领取微信绑定奖励", new NewUserWechatListener(TaskListFragment.this));
			});
			allDone = false;
		} else if(flag == 2) {
			newUserWechatLayout.setVisibility(View.GONE);
			stopBlink(newUserWechatTv);
		} else {
			// Without a bound id, the click starts binding; WechatBindListener then handles the
			// outcome.
			newUserWechatTv.setOnClickListener(v -> {
				openWechatBind();
			});
			stopBlink(newUserWechatTv);
			allDone = false;
		}

		if(CoinConfig.getWechatCoin() == 0) {
			newUserWechatLayout.setVisibility(View.GONE);
		}


		/********************开启签到提醒************************/

		flag = SpUtil.getInt("sp_task_user_sign_up", 0);
		// Flag 1 is written by checkSignUpReminder once at least one calendar reminder was added.
		if(flag == 1) {
			newUserSignUpLayout.setVisibility(View.VISIBLE);
			newUserSignUpTv.setBackground(endDrawable);
			newUserSignUpTv.setText("去领取");
			startBlink(newUserSignUpTv);
			newUserSignUpTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
			newUserSignUpTv.setOnClickListener(v -> {
				CoinDoubleDialog.show(this, "new_user_sing_up_task", CoinConfig.getSignUpCoin(), 0, "领取开启签到提醒", new NewUserSignUpListener(TaskListFragment.this));
			});
			allDone = false;
		} else if(flag == 2) {
			newUserSignUpLayout.setVisibility(View.GONE);
			stopBlink(newUserSignUpTv);
		} else {
			// Not yet done: the click goes through the calendar permission and then adds the
			// reminders.
			newUserSignUpTv.setOnClickListener(v -> {
				onSignUpClick();
			});
			stopBlink(newUserSignUpTv);
			allDone = false;
		}

		if(CoinConfig.getSignUpCoin() == 0) {
			newUserSignUpLayout.setVisibility(View.GONE);
		}


		/********************刮刮卡************************/
		flag = SpUtil.getInt("sp_task_user_card", 0);
		if(flag == 1) {
			newUserCardLayout.setVisibility(View.VISIBLE);
			newUserCardTv.setBackground(endDrawable);
			newUserCardTv.setText("去领取");
			startBlink(newUserCardTv);
			newUserCardTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
			newUserCardTv.setOnClickListener(v -> {
				CoinDoubleDialog.show(this, "new_user_card_task", CoinConfig.getCardCoin(), 0, "领取体验刮刮卡奖励", new NewUserCardListener(TaskListFragment.this));
			});
			allDone = false;
		} else if(flag == 2) {
			newUserCardLayout.setVisibility(View.GONE);
			stopBlink(newUserCardTv);
		} else {
			// The "new_user_task" source tells the scratch-card list that it was opened from this
			// row.
			newUserCardTv.setOnClickListener(v -> {
				ScratchCardListActivity.launch(getActivity(), MainActivity.class.getCanonicalName(), "new_user_task");
			});
			stopBlink(newUserCardTv);
			allDone = false;
		}

		if(CoinConfig.getCardCoin() == 0) {
			newUserCardLayout.setVisibility(View.GONE);
		}


		/********************猜成语得金币************************/
		flag = SpUtil.getInt("sp_task_user_cahngyu", 0);
		if(flag == 1) {
			newUserChengyuLayout.setVisibility(View.VISIBLE);
			newUserChengyuTv.setBackground(endDrawable);
			newUserChengyuTv.setText("去领取");
			startBlink(newUserChengyuTv);
			newUserChengyuTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
			newUserChengyuTv.setOnClickListener(v -> {
				CoinDoubleDialog.show(this, "new_user_chengyu_task", CoinConfig.getChengyuCoin(), 0, "领取体验猜成语奖励", new NewUserChengyuListener(TaskListFragment.this));
			});
			allDone = false;
		} else if(flag == 2) {
			newUserChengyuLayout.setVisibility(View.GONE);
			stopBlink(newUserChengyuTv);
		} else {
			newUserChengyuTv.setOnClickListener(v -> {
				// Launched with getContext(), while the other rows use getActivity().
				GuessIdiomActivity.launch(getContext(), "新手任务", MainActivity.class.getCanonicalName());
			});
			stopBlink(newUserChengyuTv);
			allDone = false;
		}

		if(CoinConfig.getChengyuCoin() == 0) {
			newUserChengyuLayout.setVisibility(View.GONE);
		}


		/********************幸运大转盘得金币************************/
		flag = SpUtil.getInt("sp_task_user_turn_table", 0);
		if(flag == 1) {
			newUserTurnTableLayout.setVisibility(View.VISIBLE);
			newUserTurnTableTv.setBackground(endDrawable);
			newUserTurnTableTv.setText("去领取");
			startBlink(newUserTurnTableTv);
			newUserTurnTableTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
			newUserTurnTableTv.setOnClickListener(v -> {
				CoinDoubleDialog.show(this, "new_user_turn_table_task", CoinConfig.getTurnTableCoin(), 0, "领取体验大转盘奖励", new NewUserTurnTableListener(TaskListFragment.this));
			});
			allDone = false;
		} else if(flag == 2) {
			newUserTurnTableLayout.setVisibility(View.GONE);
			stopBlink(newUserTurnTableTv);
		} else {
			newUserTurnTableTv.setOnClickListener(v -> {
                DailyTurntableActivity.launch(getActivity(), "新手任务", MainActivity.class.getCanonicalName());
			});
			stopBlink(newUserTurnTableTv);
			allDone = false;
		}

		if(CoinConfig.getTurnTableCoin() == 0) {
			newUserTurnTableLayout.setVisibility(View.GONE);
		}

		/********************抽奖************************/
		flag = SpUtil.getInt("sp_task_user_lottery", 0);
		if(flag == 1) {
			newUserLotteryLayout.setVisibility(View.VISIBLE);
			newUserLotteryTv.setBackground(endDrawable);
			newUserLotteryTv.setText("去领取");
			startBlink(newUserLotteryTv);
			newUserLotteryTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
			newUserLotteryTv.setOnClickListener(v -> {
				CoinDoubleDialog.show(this, "new_user_lottery_task", CoinConfig.getLotteryCoin(), 0, "领取体验抽奖活动奖励", new NewUserLotteryListener(TaskListFragment.this));
			});
			allDone = false;
		} else if(flag == 2) {
			newUserLotteryLayout.setVisibility(View.GONE);
			stopBlink(newUserLotteryTv);
		} else {
			// Uses the same A/B switch as the daily lottery click, but tags the analytics event
			// and launch with the new-user label.
			newUserLotteryTv.setOnClickListener(v -> {
                if (AbTestManager.getInstance().isOldActs()) {
                    HashMap<String,String> param = new HashMap<>();
                    param.put("新手任务","old");
                    AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new",param);
                    DebugLog.log("新手任务, 使用旧代码");
                    TurntableActivity.loadAndStart(getActivity(), "新手任务", MainActivity.class.getCanonicalName());
                } else {
                    HashMap<String,String> param = new HashMap<>();
                    param.put("新手任务","new");
                    AnalyticsManager.getInstance().trackEvent("launch_acts_old_or_new",param);
                    DebugLog.log("新手任务, 使用新代码");
                    com.melrilin.punch.app.acts.turntable.activitys.TurntableActivity.loadAndStart(getActivity(),"新手任务",MainActivity.class.getCanonicalName());
                }
			});
			stopBlink(newUserLotteryTv);
			allDone = false;
		}

		if(CoinConfig.getLotteryCoin() == 0) {
			newUserLotteryLayout.setVisibility(View.GONE);
		}

		/********************加油站************************/

		flag = SpUtil.getInt("sp_task_user_gas", 0);
		if(flag == 1) {
			gasLayout.setVisibility(View.VISIBLE);
			gasTv.setBackground(endDrawable);
			gasTv.setText("去领取");
			startBlink(gasTv);
			gasTv.setOnClickListener(v -> {
				// The gas reward is a fixed 8888, matching the text put in gasCoinTv by
				// refreshCoinTexts.
				CoinDoubleDialog.show(this, "new_user_gas_task", 8888, 0, "领取体验加油站活动奖励", new NewUserGasListener(TaskListFragment.this));
			});
			allDone = false;
		} else if(flag == 2) {
			gasLayout.setVisibility(View.GONE);
			stopBlink(gasLayout);
		} else {
			gasTv.setOnClickListener(v -> {
				GasActivity.launch(getActivity(), "新手任务");
			});
			stopBlink(gasTv);
			allDone = false;
		}

		if(CoinConfig.getLotteryCoin() == 0) {
			gasLayout.setVisibility(View.GONE);
		}


		/********************砸金蛋************************/

		flag = SpUtil.getInt("sp_task_user_bread_eggs", 0);
		if(flag == 1) {
			newUserBreakEggsLayout.setVisibility(View.VISIBLE);
			newUserBreakEggsTv.setBackground(endDrawable);
			newUserBreakEggsTv.setText("去领取");
			startBlink(newUserBreakEggsTv);
			newUserBreakEggsTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.task_coin_ic), null, null, null);
			newUserBreakEggsTv.setOnClickListener(v -> {
				// Like the gas row, the break-eggs reward is a fixed 8888 rather than a CoinConfig
				// value.
				CoinDoubleDialog.show(this, "new_user_break_eggs_task", 8888, 0, "领取体验砸金蛋活动奖励", new NewUserBreakEggsListener(TaskListFragment.this));
			});
		} else if(flag == 2) {
			newUserBreakEggsLayout.setVisibility(View.GONE);
			stopBlink(newUserBreakEggsTv);
			hideTaskTitle = allDone;
		} else {
			newUserBreakEggsTv.setOnClickListener(v -> {
                BreakEggsActivity.Companion.start(getActivity(), "from_new_user_task", MainActivity.class.getCanonicalName());
			});
			stopBlink(newUserBreakEggsTv);
		}

		if(CoinConfig.getLotteryCoin() == 0) {
			newUserBreakEggsLayout.setVisibility(View.GONE);
		}


		// The section title is hidden only when the break-eggs branch copied allDone as true.
		if(hideTaskTitle) {
			newUserTaskTv.setVisibility(View.GONE);
		}

		if(CoinConfig.getLotteryCoin() == 0) {
			newUserTaskTv.setVisibility(View.GONE);
		}
	}

    /**
     * The cooldown end is stored as absolute millis. The remaining time is that end minus now: for
     * example, an end 90,000 ms ahead starts a 90 s countdown, while a stored 0 (the daily reset)
     * gives a negative interval and shows the button.
     */
    public final void refreshDailyWatch() {
		int times = SpUtil.getInt("sp_task_award_video_times", 0);
		dailyWatchCountTv.setText(String.valueOf(times));

        // 距离冷却结束的剩余时间
		long cd = SpUtil.getLong("sp_task_award_video_cool_times", 0L);
        long interval = cd - DateUtil.currentMillis();
		if(interval <= 0) {
			dailyWatchTvTv.setVisibility(View.VISIBLE);
			dailyWatchCountDownTv.setVisibility(View.GONE);
			dailyWatchTvTv.setOnClickListener(v -> {
				// The captured count allows a video only while it is below 9, so at most 9
				// rewarded videos a day.
				if(times < 9) {
                    //观看一个激励视频
                    String eventName = "任务-看视频";
                    RewardVideoHelper.trackStart(eventName);
                    WatchVideoAdListener adListener = new WatchVideoAdListener(this,times);
                    // showAd reports whether an ad was shown. The end event is tracked only on
                    // success; otherwise a loading toast appears.
                    if(RewardVideoHelper.showAd(AdUnits.adSource.getAdId(), this.getActivity(), adListener)) {
                        RewardVideoHelper.trackEnd(eventName);
                    }else {
                        ToastUtil.show("正在加载视频, 请稍后再试");
                    }
                    // Preloads again after every attempt, so the next click has an ad ready
                    // whether or not this one played.
                    RewardVideoHelper.preload(AdUnits.adSource.getAdId(), this.getActivity());
				} else {
					ToastUtil.show("今日看视频次数已达上限，明天再来吧~");
				}
			});
		}else {
			dailyWatchTvTv.setVisibility(View.GONE);
			dailyWatchCountDownTv.setVisibility(View.VISIBLE);
			startCountDown(interval);
		}
	}

	public final void initDailyTasks() {
        // The watch-video card is hidden on the two channels checked here.
        clDailyWatchVideo.setVisibility((App.isVivoChannel() || App.isOppoChannel()) ? View.GONE : View.VISIBLE);
		// The drawables must be loaded before refreshNewUserTasks and refreshWanmie use them as
		// row backgrounds.
		startDrawable = getActivity().getDrawable(R.drawable.task_start_color_bg);
		endDrawable = getActivity().getDrawable(R.drawable.task_end_color_bg);

        // 日期变化时重置
        String date = SpUtil.getString("sp_task_award_video_date", "");
        String current = DateUtil.formatNow(DateUtil.DATE_FORMAT);
        if(!date.equals(current)) {
            SpUtil.put("sp_task_award_video_date", current);
            SpUtil.put("sp_task_award_video_times", 0);
            SpUtil.put("sp_task_award_video_cool_times", 0L);
            SpUtil.put("sp_task_wechat_share_times", 0);
        }

		refreshCoinTexts();
		refreshNewUserTasks();
		setupDailyClicks();

        hideDailyLimitCards();

		/***********************抖音关注**************************/
        newUserDouyinLayout.postDelayed(() -> {
            refreshWanmie();
            loadDouyinConfig();
        }, 800 );
	}

	public final void onSignUpClick(){
        requestCalendarPermission();
    }

	/**
	 * Adds two reminders for today, at 08:00 and 20:00, built from the formatted date plus a fixed
	 * time. If either one is added, the sign-up flag becomes 1 and the row turns claimable. If
	 * both fail, the flag and the row stay as they were.
	 */
	public final void checkSignUpReminder(){
		String date = DateUtil.formatNow(DateUtil.DATE_FORMAT);
		long mor8th = DateUtil.parseMillis(date + " 08:00:00", DateUtil.DATETIME_FORMAT);
		long nigh20th = DateUtil.parseMillis(date + " 20:00:00", DateUtil.DATETIME_FORMAT);
		boolean suc = SignUpReminderDialog.show(getContext(), "[八戒打卡]签到啦，一大波金币等你拿", "每日签到打卡，连续金币领不停", mor8th);
		boolean suc2 = SignUpReminderDialog.show(getContext(), "海量活动开启，亿万金币等你拿！", "海量活动开启，亿万金币等你拿！", nigh20th);
		if(suc || suc2){
			SpUtil.put("sp_task_user_sign_up", 1); // 新手任务的按钮变成“去领取”
			refreshNewUserTasks();
		}
	}

	/**
	 * The coin amount is derived from the count passed in, through CoinConfig.getWatchVideoCoin,
	 * and the claim is handled by TaskAwardCallback.
	 */
	public final void requestVideoAward(int times) {
        CoinDoubleDialog.show(TaskListFragment.this, "daily_watch_tv_task", CoinConfig.getWatchVideoCoin(times), 0, "看视频得奖励",new TaskAwardCallback(TaskListFragment.this));
    }

	/**
	 * Becomes the click listener only in onStart, after a return from the jump. The award key and
	 * coin come from douyinItem, chosen in loadDouyinConfig.
	 */
	public final void onDouyinClick(View view) {
        CoinDoubleDialog.show(null, false, douyinItem.awardKey, getDouyinCoin(douyinItem), 0, "关注抖音靓号", new DouyinAwardListener(TaskListFragment.this));
	}

	/**
	 * Claims the install reward with the amount from getWanmieReward; WanmieAwardListener handles
	 * the result.
	 */
	public final void onWanmieClick(View view) {
		CoinDoubleDialog.show(null, false, "wanmie_inactivate_award", getWanmieReward(), 0, "体验玩咩", new WanmieAwardListener(TaskListFragment.this));
	}

	/**
	 * The jump time is recorded only when jumpToDouyin actually started an activity, so onStart
	 * judges only real jumps. The view argument is unused, so the dialog passes null.
	 */
	public final void onDouyinRecheckClick(View view) {
		if (jumpToDouyin(douyinItem.url, douyinItem.fallbackUrl)) {
			douyinJumpTime = System.currentTimeMillis();
		}
	}

    /**
     * With the permission already granted, the reminders are added at once; otherwise the result
     * comes back to onRequestPermissionsResult with code 1024.
     */
    public final void requestCalendarPermission() {
        if(!CalendarPermissionHelper.hasPermission(getContext())) {
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1024);
        }else {
        	checkSignUpReminder();
        }
    }

    /**
     * Reads the follow-task JSON from cloud config, with "" as the default. If parsing yields
     * null, the method returns and the row is left as laid out.
     */
    public final void loadDouyinConfig() {

        String json = CloudMatch.get().getCloudConfig("task_attention_cloud_key", "");

        attentionConfig = JsonUtil.fromJson(json, DouyinAttentionConfig.class);


        if (attentionConfig == null) {
            return;
        }

        // The callback may arrive later from a server fetch, hence the check for a detached
        // fragment. A non-empty message is an error: it is shown as a toast and the row is left
        // unchanged.
        selectPendingItem(attentionConfig.items, (item, msg) -> {
            if (getActivity() == null) {
                return;
            }
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.show(msg);
                return;
            }

            // A null item covers every case where nothing is to be done: the vivo channel, neither
            // app installed, no configured items, or every account already followed.
            if (item == null) {
                newUserDouyinLayout.setVisibility(View.GONE);
            } else {
                douyinItem = item;

                newUserDouyinLayout.setVisibility(View.VISIBLE);
                newUserDouyinCoinTv.setText("+" + getDouyinCoin(item));

				// The first click only jumps to the account; the claim click replaces it in
				// onStart after the user comes back.
				newUserDouyinTv.setOnClickListener(this::onDouyinRecheckClick);
            }
        });


    }

    /**
     * Acts as a once-a-day limit. It returns true on the first call ever or when more than 24 h
     * (86,400,000 ms) have passed, and it stores the current time whenever it returns true. For
     * example, a last update at 10:00 followed by a check at 09:00 the next day is 23 h apart and
     * gives false.
     */
    public final boolean shouldRefreshDouyin() {
        Long last = SpUtil.getLong("douyin_last_update_time", 0L);
        Long now = System.currentTimeMillis();

        if (last == 0L) {
            SpUtil.put("douyin_last_update_time", now);
            return true;
        }

        if ((now - last) > 1000 * 60 * 60 * 24) {
            SpUtil.put("douyin_last_update_time", now);
            return true;
        }

        return false;
    }


    /**
     * Cancels the attached animation if there is one; a view without an animation is left
     * unchanged.
     */
    public final void stopBlink(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Appends the account to the locally stored list and uploads the list at most once per 24 h
     * through shouldRefreshDouyin. For example, a stored "a,b" with account "c" becomes "a,b,c",
     * and an empty list becomes "c". When the fetch reports an error, it is only logged and
     * nothing is stored.
     */
    public final void reportAttention(DouyinAttentionConfig.Item item) {


        fetchCompletedAccounts(((list, msg) -> {
            if (!TextUtils.isEmpty(msg)) {
                DebugLog.log("更新失败=" + msg);
                return;
            }

            String joined = joinAccounts(list);
            String result;
            if (TextUtils.isEmpty(joined)) {
                result = item.accountId;
            } else {
                result = joined + ("," + item.accountId);
            }

            SpUtil.put(attentionSpKey, result);

            if (shouldRefreshDouyin()) {
                DebugLog.log("符合上报条件, 开始上报服务器");
                ApiClient.getInstance().saveUserData(getActivity(), attentionSpKey, result, null);
            }

        }));


    }

    public final void openWechatBind() {
        WeChatLoginHelper.loginWithCallback(this, "task_list", new WechatBindListener(TaskListFragment.this));
    }

    /**
     * Uses the cloud JSON tiers when they parse: a total of 900000 or more gives coinLow, 800000
     * or more gives coinMid, and anything else gives coin. For example, 850000 gives coinMid. When
     * the config is empty or unparseable, the fixed tiers of wanmieValueFor apply instead.
     */
    public final int getWanmieReward() {
        int coin = UserManager.getTotalCoin();
        String cloudConfig = CloudMatch.get().getCloudConfig("wanmie_cloud_json_key", "");
        if (TextUtils.isEmpty(cloudConfig)) {
            return wanmieValueFor(coin);
        }

        CloudAwardData data = JsonUtil.fromJson(cloudConfig, CloudAwardData.class);
        if (data == null) {
            return wanmieValueFor(coin);
        } else {
            if (coin >= 900000) {
                return data.coinLow;
            }

            if (coin >= 800000) {
                return data.coinMid;
            }

            return data.coin;
        }

    }

    /**
     * The fixed fallback tiers: 950000 gives 8, 800000 gives 88, and 10 gives 888.
     */
    public final int wanmieValueFor(int coin) {
        if (coin >= 900000) {
            return 8;
        }

        if (coin >= 800000) {
            return 88;
        }

        return 888;
    }


    /**
     * Scans the install provider's rows for wanmiePkg in column 1 (package_name). Any exception,
     * including one from a null cursor, yields false, and the finally block closes whatever cursor
     * was returned.
     */
    public final boolean isWanmieInstalled() {

        Cursor cursor = null;
        try {
            String uriString = "content://com.melrilin.punch.app.install3partapp.InstallAppsProvider/app_try";
            Uri uri = Uri.parse(uriString);
            Cursor c = this.getActivity().getContentResolver().query(uri, new String[]{"_id", "package_name", "install_time"}, null, null, null);
            cursor = c;
            while (c.moveToNext()) {
                String pkg = c.getString(1);
                if (TextUtils.equals(pkg, wanmiePkg)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


	/**
	 * If the app is installed, its launch intent is started. Otherwise the url from the same cloud
	 * JSON that drives the reward is opened with ACTION_VIEW. A missing config or empty url only
	 * shows a toast. The row turns claimable later, through installObserver, once the provider
	 * records the app.
	 */
	public final void onWanmieOpenClick(View view) {
		boolean isInstall = AppUtils.isAppInstalled(this.getActivity(), wanmiePkg);
		if(isInstall) {
			Intent intent = this.getActivity().getPackageManager().getLaunchIntentForPackage(wanmiePkg);
			this.getActivity().startActivity(intent);
		}else {
			String wanmieUrl = CloudMatch.get().getCloudConfig("wanmie_cloud_json_key", "");
			CloudAwardData data = JsonUtil.fromJson(wanmieUrl, CloudAwardData.class);
			// data 有效时用浏览器打开该url
			if(data == null || TextUtils.isEmpty(data.url)){
				ToastUtil.show("参数错误,请稍后重试~");
			}else {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri uri = Uri.parse(data.url);
				intent.setData(uri);
				this.getActivity().startActivity(intent);
			}

		}
	}






    /**
     * The tiers run in the opposite direction by name to getWanmieReward's: 799999 gives coinLow,
     * 800000 gives coinMid, and 900000 gives coinHigh.
     */
    public final int getDouyinCoin(DouyinAttentionConfig.Item item) {
        if (UserManager.getTotalCoin() < 800000) {
            return item.coinLow;
        }

        if (UserManager.getTotalCoin() < 900000) {
            return item.coinMid;
        }

        return item.coinHigh;
    }

    /**
     * Splits a comma-joined list: "a,b" gives [a, b]. String.split drops trailing empty parts, so
     * "a," gives [a]. A null or empty input gives null rather than an empty list.
     */
    public List<String> splitAccounts(String accounts) {
        if (!TextUtils.isEmpty(accounts)) {
            String[] array = accounts.split(",");
            ArrayList<String> result = new ArrayList<>();
            for (String item : array) {
                result.add(item);
            }
            return result;
        }
        return null;
    }


    /**
     * The checks run in order and each may end the search with a null item: the vivo channel,
     * neither app installed (after logging which one is present, if any), then an empty or null
     * item list. Only after these does it read the completed accounts.
     */
    public final void selectPendingItem(List<DouyinAttentionConfig.Item> items, @NonNull Callback<DouyinAttentionConfig.Item> callback) {
        if (App.isVivoChannel()) {
            callback.onResult(null, null);
            return;
        }

        boolean hasDouyin = AppUtils.isAppInstalled(getActivity(), douyinPkg);
        boolean hasDouyinLite = AppUtils.isAppInstalled(getActivity(), douyinLitePkg);
        if (!hasDouyin && !hasDouyinLite) {

            HashMap<String, String> param = new HashMap<>();
            param.put("from", "无安装");
            AnalyticsManager.getInstance().trackEvent("douyin_install_stat", param);

            callback.onResult(null, null);
            return;
        } else {
            //记录安装情况
            if (hasDouyin) {
                HashMap<String, String> param = new HashMap<>();
                param.put("from", "抖音");
                AnalyticsManager.getInstance().trackEvent("douyin_install_stat", param);
            } else if (hasDouyinLite) {
                HashMap<String, String> param = new HashMap<>();
                param.put("from", "抖音极速版");
                AnalyticsManager.getInstance().trackEvent("douyin_install_stat", param);
            }

        }

        if (items == null || items.isEmpty()) {
            callback.onResult(null, null);
            return;
        }

        fetchCompletedAccounts((list, msg) -> {
            if (!TextUtils.isEmpty(msg)) {
                callback.onResult(null, msg);
                return;
            }

            // 回调第一个尚未关注的账号
            for (DouyinAttentionConfig.Item item : items) {
                // A null list means nothing has been followed yet. Items are tried in config
                // order, so the config's order sets which account is offered first.
                if (list == null || !list.contains(item.accountId)) {
                    callback.onResult(item, null);
                    return;
                }
            }
            // Every configured account is followed: the row is hidden.
            callback.onResult(null, null);
        });
    }

    /**
     * "default" is the marker for never synced: the server value is fetched asynchronously through
     * TaskListCallback. An empty stored value gives a null list, and anything else is split on
     * commas. Once reportAttention stores a value, the marker is gone and the server is not asked
     * again.
     */
    public final void fetchCompletedAccounts(@NonNull Callback<List<String>> callback) {
        String stored = SpUtil.getString(attentionSpKey, "default");

        if (TextUtils.equals(stored, "default")) {
            DebugLog.log("需要同步服务器数据");
            ApiClient.getInstance().getUserValue(getContext(), attentionSpKey, new TaskListCallback(TaskListFragment.this, callback));
            return;
        }

        if (TextUtils.isEmpty(stored)) {
            callback.onResult(null, null);
            return;
        }

        List<String> list = splitAccounts(stored);
        callback.onResult(list, null);
    }

    /**
     * The inverse of splitAccounts: [a, b] builds "a,b," and the last character is then cut,
     * giving "a,b". A null or empty list gives "".
     */
    public String joinAccounts(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder("");
        for (String item : list) {
            builder.append(item).append(",");
        }

        String result = builder.toString();
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * Returns true only when an activity was actually started. The full app is preferred over the
     * lite one. The url is opened with ACTION_VIEW, restricted to that package. If nothing
     * resolves it, the same intent is retried with fallbackUrl. Every outcome logs a
     * douyin_jump_to event whose "from" value names the case, and every failure also shows a
     * toast.
     */
    public final boolean jumpToDouyin(String url, String fallbackUrl) {

        HashMap<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            param.put("from", "参数错误");
            AnalyticsManager.getInstance().trackEvent("douyin_jump_to", param);

            ToastUtil.show("参数错误");

            return false;
        }

        String target = null;
        boolean hasDouyin = AppUtils.isAppInstalled(getActivity(), douyinPkg);
        boolean hasDouyinLite = AppUtils.isAppInstalled(getActivity(), douyinLitePkg);
        if (hasDouyin) {
            target = douyinPkg;
        } else if (hasDouyinLite) {
            target = douyinLitePkg;
        }
        if (!TextUtils.isEmpty(target)) {
            Intent intent = null;
            try {
                Uri uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(target);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    getActivity().startActivity(intent);

                    param.put("from", "跳转成功");
                    AnalyticsManager.getInstance().trackEvent("douyin_jump_to", param);

                    return true;
                } else {

                    intent.setData(Uri.parse(fallbackUrl));
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        getActivity().startActivity(intent);

                        param.put("from", "跳转成功_长链");
                        AnalyticsManager.getInstance().trackEvent("douyin_jump_to", param);

                        return true;
                    }
                }
            } catch (Exception e) {
                DebugLog.log("启动失败: " + Log.getStackTraceString(e));

                param.put("from", "启动失败");
                AnalyticsManager.getInstance().trackEvent("douyin_jump_to", param);

                ToastUtil.show("启动失败" + "");
                return false;
            }
            DebugLog.log("启动失败");

            param.put("from", "启动失败");
            AnalyticsManager.getInstance().trackEvent("douyin_jump_to", param);

            ToastUtil.show("启动失败");
        } else {
            param.put("from", "没有APP");
            AnalyticsManager.getInstance().trackEvent("douyin_jump_to", param);

            ToastUtil.show("请先安装抖音APP");
        }

        return false;
    }


    /**
     * The task is hidden when the cloud config is empty, unparseable or disabled, or when the
     * local completion flag is set. Only an enabled config with no completion shows it.
     */
    public final boolean isWanmieTaskHidden() {
        String url = CloudMatch.get().getCloudConfig("wanmie_cloud_json_key", "");
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        CloudAwardData data = JsonUtil.fromJson(url, CloudAwardData.class);
        if (data == null) {
            return true;
        }

        if (!data.isEnable) {
            return true;
        }

        return SpUtil.getBoolean("wanmie_inactivate_task_complete",false);
    }

    /**
     * The key is suffixed with the account id, so each account has its own shown flag.
     */
    public final boolean isDouyinDialogShown(DouyinAttentionConfig.Item item) {
        return SpUtil.getBoolean("douyin_last_show_dialog" + item.accountId, false);
    }


    /**
     * Ticks every 1000 ms; VideoCooldownTimer receives this fragment, which holds the views it
     * acts on.
     */
    public final void startCountDown(long interval) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new VideoCooldownTimer(this, interval, 1000);
        countDownTimer.start();
    }

    /**
     * The shown flag is written before the dialog opens, so the next quick return for this account
     * goes to the claim state instead of showing the dialog again. Confirming dismisses the dialog
     * and jumps again, which records a new jump time for onStart.
     */
    public final void showDouyinNotCompleteDialog() {
        SpUtil.put("douyin_last_show_dialog" + douyinItem.accountId, true);


        DouyinNotCompleteDialog dialog = new DouyinNotCompleteDialog(getActivity());
        dialog.setRewardText("" + getDouyinCoin(douyinItem));
        dialog.setConfirmListener(() -> {
            dialog.dismiss();

            onDouyinRecheckClick(null);

        });

        dialog.show();
    }

    /**
     * Passes a message string and 2 to the CoinDoubleDialog overload; the outcome is reported back
     * to AwardTaskListener.
     */
    public final void requestAwardTask(String source, String awardMsg, String awardName) {
        CoinDoubleDialog.show(this, source, awardMsg, 2, awardName,new AwardTaskListener(this));
    }


    /**
     * In the calls shown here, a non-empty msg carries an error and result is then null; an empty
     * msg means result holds the answer, which may itself be null.
     */
    public interface Callback<T> {
        void onResult(T result, String msg);
    }
}
