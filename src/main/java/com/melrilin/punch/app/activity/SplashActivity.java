/*
 * Startup screen that waits for the privacy agreement and runtime permissions, then initializes
 * third-party SDKs and loads a splash ad. onCreate calls checkPrivacyAndPermissions, which shows
 * the privacy dialog, waits on a cloud privacy-update check, or requests permissions. Paths that
 * end with permissions held call startAppFlow, and so does onRequestPermissionsResult for request
 * 1024. startAppFlow runs initThirdParty, reportAppStart when the channel enables it, and then
 * loadSplashAd. pendingAction and paused let a Runnable wait until the next onResume.
 */
package com.melrilin.punch.app.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.config.ForegroundNotification;
import com.fodlab.probe.ProbeManager;
import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.utils.PGUtil;
import com.qq.gdt.action.GDTAction;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.mediation.networkconfig.TikTokGlobalConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AdUnits;
import unnamed.AdManager;
import unnamed.CalendarPermissionHelper;
import unnamed.ChannelConfig;
import unnamed.ChannelTracker;
import unnamed.CloudPolicyManager;
import unnamed.DateUtil;
import unnamed.DeviceIdUtils;
import unnamed.KeepLiveListener;
import unnamed.NetworkClock;
import unnamed.PrivacyAgreementHelper;
import unnamed.SplashPrivacyListener;
import unnamed.PushListener;
import unnamed.SdkInitializer;
import unnamed.SpUtil;
import unnamed.SplashAdTrackerListener;
import unnamed.SplashCallback;
import unnamed.TikTokController;

public class SplashActivity extends Activity {

    public ViewGroup splashAdContainer;
    public View splashBg;

    /**
     * Set by loadSplashAd to the ad returned from AdManager.
     */
    public SplashAd splashAd;

    /**
     * Runnable to run once on the next onResume, then cleared.
     */
    public Runnable pendingAction;
    /**
     * True from onPause until the following onResume.
     */
    public boolean paused = false;

    // Static accessors used by the listener classes.
    public static boolean checkPermissionsOf(SplashActivity activity) {
        return activity.checkAndRequestPermissions();
    }

    public static void startAppFlowOf(SplashActivity activity) {
        activity.startAppFlow();
    }

    public static Runnable getPendingAction(SplashActivity activity) {
        return activity.pendingAction;
    }

    public static boolean isPaused(SplashActivity activity) {
        return activity.paused;
    }

    public static void openMainActivityOf(SplashActivity activity) {
        activity.openMainActivity();
    }

    /**
     * Returns the stored value, so a caller can assign and use it in one expression.
     */
    public static Runnable setPendingAction(SplashActivity activity, Runnable pendingAction) {
        activity.pendingAction = pendingAction;
        return pendingAction;
    }

    /**
     * 初始化第三方SDK
     */
    public final void initThirdParty() {
        // Order of setup: statistics tracing, Bugly and upgrade settings, ads, analytics,
        // keep-alive, GDT, push, stat, and finally network time sync.
        StatService.autoTrace(this);

        String appId;
        appId=getString(R.string.bugly_app_id);
        Bugly.init(getApplicationContext(), appId, false);
        Beta.autoCheckUpgrade =true;
        Beta.autoDownloadOn4g =true;
        Beta.upgradeCheckPeriod = 10 * 60 * 1000;// 10分钟检查更新
        // Upgrade prompts are allowed only over MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        initAds();
        initAnalytics();
        startKeepAlive();
        initGdt();
        initPush();
        initStat();
        // 初始化时间校准
        NetworkClock.syncTime();
    }

    public final void initAnalytics() {
        String appKey="YOUR_APP_KEY";
        String channel="YOUR_APP_SECRET";
        SdkInitializer.init(App.getInstance(), appKey, channel);
    }
    /**
     * 接入保活
     */
    public final void startKeepAlive() {
        // The foreground notification uses the app name, a fixed text and the launcher icon; its
        // click callback does nothing.
        ForegroundNotification foregroundNotification = new ForegroundNotification(
                getString(R.string.app_name),
                "打卡领红包",
                R.mipmap.ic_launcher,
                (context, intent) -> { });
        // KeepLive runs in ROGUE mode with a KeepLiveListener that holds this activity.
        KeepLive.startWork(App.getInstance(), KeepLive.RunMode.ROGUE, foregroundNotification, new KeepLiveListener(this));
    }

    public final void initStat() {
        // The tracked value joins "bj" and the device id with an underscore, for example "bj_"
        // followed by the id.
        String deviceId = DeviceIdUtils.getDeviceId(this);
        String channel = "bj";
        ChannelTracker.trackChannel(channel + "_" + deviceId);

    }
    /**
     * 接入广点通
     */
    public final void initGdt() {
        // The GDT action SDK is initialized only when the current channel enables DMP actions,
        // using that channel's set id and secret.
        if (ChannelConfig.getCurrentChannel().enableDmpAction) {
            GDTAction.init(this, ChannelConfig.getCurrentChannel().dmpActionSetId, ChannelConfig.getCurrentChannel().dmpActionSecret);
        }
    }
    /**
     * 信鸽推送
     */
    public final void initPush() {
        XGPushManager.registerPush(this, new PushListener(this));
        // The current channel value serves as both the push account and the push tag.
        XGPushManager.bindAccount(getApplicationContext(), ChannelConfig.currentChannel);
        XGPushManager.setTag(this, ChannelConfig.currentChannel);
    }


    public final void loadSplashAd() {
        // The unit id comes from AdUnits, which initAds sets up, so this must run after
        // initThirdParty.
        splashAd = AdManager.getInstance().loadSplash(this, AdUnits.splashSource.getSplashUnitId(),
                splashAdContainer, new SplashCallback(this));
    }

    public final void reportAppStart() {
        // Nothing is logged without phone permission.
        if(CalendarPermissionHelper.hasPhonePermission(this)){
            JSONObject startParams = null;
            try {
                // Both values from DateUtil.toMillis are divided by 86,400,000 (milliseconds per
                // day), giving whole days. For example, 19000 for the stored launch time and 19001
                // for now gives 1. That is the only case that attaches length_of_stay and
                // claim_type 4. Any other difference leaves startParams null. Exceptions are
                // printed, and START_APP is still logged.
                long durationSec = DateUtil.toMillis(SpUtil.getString("sp_first_launched_time", ""), "1970-01-01 00:00:00", 1) / (1000 * 60 * 60 * 24);
                long duration = DateUtil.toMillis(DateUtil.getCurrentDateTime(), "1970-01-01 00:00:00", 1) / (1000 * 60 * 60 * 24) - durationSec;
                if (duration == 1) {
                    startParams = new JSONObject();
                    startParams.put("length_of_stay", duration);
                    startParams.put("claim_type", 4);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            GDTAction.logAction("START_APP", startParams);
        }
    }

    /**
     * 隐私政策弹窗
     */
    public final void showPrivacyDialog() {
        PrivacyAgreementHelper.Builder builder = new PrivacyAgreementHelper.Builder(this);
        // The dialog's result goes to SplashPrivacyListener, which holds this activity.
        builder.setListener(new SplashPrivacyListener(this));
        builder.build().show2();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash_layout);
        ButterKnife.bind(this);
        // Starts the privacy and permission checks; no SDK setup or ad loading happens here
        // directly.
        checkPrivacyAndPermissions();
        new PGUtil();


    }

    @Override public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1024 matches the code used by checkAndRequestPermissions. grantResults are not read, so
        // the flow continues whatever the user chose.
        if (requestCode == 1024) {
            startAppFlow();
        }
    }

    @Override public void onResume() {
        super.onResume();
        paused = false;
        // Runs the deferred work once and clears it, so it cannot run again on a later resume.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Collects only the missing permissions. It returns true when none are missing; otherwise it
     * requests them with code 1024 and returns false, so callers wait for
     * onRequestPermissionsResult. For example, with phone granted and storage missing, only
     * WRITE_EXTERNAL_STORAGE is requested.
     */
    public final boolean checkAndRequestPermissions() {
        List<String> permissions = new ArrayList<>();
        if (!CalendarPermissionHelper.hasPhonePermission(this)) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!CalendarPermissionHelper.hasStoragePermission(this)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() == 0) {
            return true;
        } else {
            CalendarPermissionHelper.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1024);
            return false;
        }
    }


    public final void startAppFlow() {
        initThirdParty();
        // Uses the same channel flag that gates GDTAction.init, so logAction runs only on channels
        // where GDT was initialized.
        if (ChannelConfig.getCurrentChannel().enableDmpAction) {
            reportAppStart();
        }
        loadSplashAd();

    }

    public final void openMainActivity() {
        // When this activity is not the task root, it just finishes; only a root splash opens
        // MainActivity.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        //跳转到主页面
        MainActivity.start(this);
        finish();
    }

    public final void initAds() {
        // The channel's ad config is set before the ad SDK starts; loadSplashAd later reads its
        // splash unit id from AdUnits.
        AdUnits.init(ChannelConfig.getCurrentChannel().adUnitTag);
        // TorneRelAds gets its logging, GDPR consent and TikTok network config before init is
        // called.
        TorneRelAds.getDefault().setLogEnable(false);
        TorneRelAds.getDefault().setGdprConsent(true);
                // TikTok setting
        TikTokGlobalConfig tikTokConfig =
                        TikTokGlobalConfig.Builder()
                                .setCustomController(new TikTokController(this))
                                .build();
                TorneRelAds.getDefault().setGlobalNetworkConfigs(NetworkConfigs.Builder().addConfig(tikTokConfig).build());
        TorneRelAds.getDefault().init(this, getString(R.string.wesdk_app_id));
        //投放
        ProbeManager.getInstance().init(this);
        ProbeManager.getInstance().registerTrackListener(new SplashAdTrackerListener(this));

    }

    public final void checkPrivacyAndPermissions() {
        // Until the agreement flag is stored, only the privacy dialog is shown.
        if (!SpUtil.getBoolean("sp_is_agree_privacy", false)) {
            showPrivacyDialog();
            return;
        }
        // With the cloud update check enabled, the decision happens in the callback. A new update
        // is saved in sp_privacy_has_update, so the dialog shows again on later launches while
        // that flag stays true.
        if (CloudPolicyManager.getInstance().isPrivacyUpdateEnabled()) {
            new PrivacyAgreementHelper.Builder(this)
                    .build()
                    .requestWithCallback(
                            hasUpdate -> {
                                if (hasUpdate) {
                                    SpUtil.putBoolean("sp_privacy_has_update", true);
                                    showPrivacyDialog();
                                } else if (SpUtil.getBoolean("sp_privacy_has_update", false)) {
                                    showPrivacyDialog();
                                } else if (checkAndRequestPermissions()) {
                                    startAppFlow();
                                }
                            }
                    );
            return;
        }
        // If permissions had to be requested, the flow resumes from onRequestPermissionsResult.
        if (checkAndRequestPermissions()) {
            startAppFlow();
            return;
        }
    }
}
