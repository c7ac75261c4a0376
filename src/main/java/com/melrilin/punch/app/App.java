/*
 * Sets up process-wide state when the app starts, and holds statics that other code reads: the
 * current activity, the first-launch flag, the WeChat API handle, the screen density and the risk
 * flags. onCreate first records first-launch data in SpUtil and registers three lifecycle callback
 * objects. It then starts analytics and attribution, tracking SDKs, CloudMatch and the WeChat API,
 * in that order. Each activity start refreshes the network clock, may send a one-time retention
 * event and posts SessionStartTask on EventBus. reportSessionEnd posts SessionEndTask with the
 * time elapsed since the last start.
 */
package com.melrilin.punch.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.mediation.networkconfig.TMSGlobalConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.walkfun.cloudmatch.CloudMatch;

import java.util.HashMap;
import java.util.Map;

import unnamed.WxAppReceiver;
import unnamed.CloudPolicyManager;
import unnamed.AppsFlyerListener;
import unnamed.ActivityLifecycleListener;
import unnamed.ChannelConfig;
import unnamed.SessionTracker;
import unnamed.AnalyticsManager;
import unnamed.ActivityMonitor;
import org.greenrobot.eventbus.EventBus;
import unnamed.DensityUtils;
import unnamed.NetworkClock;
import unnamed.DateUtil;
import unnamed.AntiDetector;
import unnamed.SpUtil;
import unnamed.StringUtils;

public class App extends Application {

  /**
   * Set at the top of onCreate, so getInstance returns null to anything that runs before that.
   */
  public static App instance;
  public static Activity currentActivity;
  /**
   * True only in the first process after install, because onCreate reads the stored flag with
   * default true and immediately stores false.
   */
  public static boolean firstLaunch;

  public static IWXAPI wxApi;
  public static float density;
  /**
   * Changed only through the static helpers below, which the lifecycle listener class calls with
   * this instance.
   */
  public int activeActivityCount = 0;

  public static Activity getCurrentActivity() {
    return currentActivity;
  }

  public static Activity setCurrentActivity(Activity activity) {
    currentActivity = activity;
    return activity;
  }

  /**
   * Post-increment, so this returns the count before the change: it gives 0 when the count goes
   * from 0 to 1.
   */
  public static int incrementActivityCount(App app) {
    return app.activeActivityCount++;
  }

  /**
   * Likewise returns the value before the decrement.
   */
  public static int decrementActivityCount(App app) {
    return app.activeActivityCount--;
  }

  public static int getActivityCount(App app) {
    return app.activeActivityCount;
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Density is computed once per process from the base context, and a positive value already
    // stored is kept.
    if (density <= 0) {
      density = DensityUtils.getDensity(base);
    }
    // MultiDex.install belongs in attachBaseContext so that classes in secondary dex files can be
    // loaded by the time onCreate runs.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // This must come before initServices, because initAnalytics and initWxApi obtain the context
    // through getInstance.
    instance = this;
    ChannelConfig.init(this);
    // 设置一个空的 VmPolicy
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      builder.detectFileUriExposure();
    }
    firstLaunch = SpUtil.getBoolean("sp_first_launch", true);
    SpUtil.putBoolean("sp_first_launch", false);
    // The first-launch timestamp is written only while empty, so it keeps the very first start;
    // reportRetention uses it as day zero.
    if (StringUtils.isEmpty(SpUtil.getString("sp_first_launched_time", ""))) {
      SpUtil.putString("sp_first_launched_time", DateUtil.getCurrentDateTime());
    }
    // The field is initialized before onCreate's body runs, so it is non-null here; callbacks fire
    // in registration order.
    registerActivityLifecycleCallbacks(lifecycleCallbacks);
    registerActivityLifecycleCallbacks(new ActivityShowTimeTracker());
    registerActivityLifecycleCallbacks(new ActivityMonitor());
    // Runs after ChannelConfig.init because the analytics setup and CloudMatch read the current
    // channel.
    initServices();
    AppInfo.init();
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
  }

  public static App getInstance() {
    return instance;
  }

  public static String getChannelName() {
    return AppInfo.getChannel();
  }

  public static IWXAPI getWxApi() {
    return wxApi;
  }

  /**
   * True only when the channel config requests it, the channel name is exactly "oppo", and
   * CloudPolicyManager reports a valid store pass for that channel; the vivo and yingyongbao
   * checks differ only in the name.
   */
  public static boolean isOppoChannel() {
    return ChannelConfig.getCurrentChannel().needPassAllAdByCfg
        && StringUtils.equals("oppo", ChannelConfig.currentChannel)
        && CloudPolicyManager.getInstance().isStorePassValid(ChannelConfig.currentChannel);
  }

  public static boolean isVivoChannel() {
    return ChannelConfig.getCurrentChannel().needPassAllAdByCfg
        && StringUtils.equals("vivo", ChannelConfig.currentChannel)
        && CloudPolicyManager.getInstance().isStorePassValid(ChannelConfig.currentChannel);
  }

  public static boolean isYingyongbaoChannel() {
    return ChannelConfig.getCurrentChannel().needPassAllAdByCfg
        && StringUtils.equals("yingyongbao", ChannelConfig.currentChannel)
        && CloudPolicyManager.getInstance().isStorePassValid(ChannelConfig.currentChannel);
  }

  /** A store audit in progress (any of the three stores): acts give no ad outcomes. */
  /** Set when the anti-fraud SDK finds the device behind a VPN. */
  public static boolean riskDevice;
  /** Nothing in this app marks a user as risky; the turntable reads it with the device flag. */
  public static boolean riskUser;

  public static boolean isRiskDevice() {
    return riskDevice;
  }

  public static boolean isRiskUser() {
    return riskUser;
  }

  public static boolean isNoAdMode() {
    return isOppoChannel() || isVivoChannel() || isYingyongbaoChannel();
  }

  /** The audits that take no reward videos, as the task list hides its video task for them. */
  public static boolean isNoVideoMode() {
    // Same as isNoAdMode except that the yingyongbao channel is left out.
    return isVivoChannel() || isOppoChannel();
  }

  public final void initServices() {
    initAnalytics();
    initTracking();
    CloudMatch.get().init(this, ChannelConfig.currentChannel, getString(R.string.cloud_match_alias));
    initWxApi();
  }

  public final void initAnalytics() {
    if (TextUtils.isEmpty("YOUR_APPSFLYER_DEV_KEY")) return;
    // The listener sets riskDevice asynchronously, so isRiskDevice reads false until the detector
    // reports.
    AntiDetector inst = AntiDetector.init(getInstance());
    inst.setDebug(false);
    inst.setEnabled(true);
    inst.setListener(isVpnDetected -> {
      Log.d("StepGoldApp", "AntiDetector: " + isVpnDetected);
      riskDevice = isVpnDetected;
    });
    // A status saved earlier under sp_af_status is passed back to the detector on startup, when
    // one exists.
    String status = SpUtil.getString("sp_af_status", "");
    if (!TextUtils.isEmpty(status)) {
      AntiDetector.getInstance().setStatus(status);
    }
    AppsFlyerListener appsFlyerListener = new AppsFlyerListener(this);
    // The out-of-store name is applied only when the channel config supplies one, before the SDK's
    // init call.
    if (!StringUtils.isEmpty(ChannelConfig.getCurrentChannel().afStoreName)) {
      AppsFlyerLib.getInstance().setOutOfStore(ChannelConfig.getCurrentChannel().afStoreName);
    }
    AppsFlyerLib.getInstance().setCollectOaid(true);
    AppsFlyerLib.getInstance().setCollectAndroidID(true);
    AppsFlyerLib.getInstance().setCollectIMEI(true);
    // init has to precede startTracking; AppsFlyerListener receives the SDK's conversion
    // callbacks.
    AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", appsFlyerListener, getApplicationContext());
    AppsFlyerLib.getInstance().startTracking(getInstance());
  }

  public final void initTracking() {
    AnalyticsManager.getInstance().initSdks();
  }

  public final void initWxApi() {
    String APP_ID = getString(R.string.wx_appid);
    // The handle is created from the wx_appid string resource and registered under that same id;
    // getWxApi returns null until this has run.
    wxApi = WXAPIFactory.createWXAPI(App.getInstance(), APP_ID, true);
    wxApi.registerApp(APP_ID);
    registerReceiver(new WxAppReceiver(this, APP_ID),
        new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
  }

  // 首次启动一天以后上报一次留存
  public final void reportRetention() {
    // Both timestamps become whole days since the epoch by integer division by 86,400,000 ms. For
    // example, 172,800,000 ms gives day 2 and 259,300,000 ms gives day 3, a difference of 1, so
    // the event is reported.
    try {
      String fl = SpUtil.getString("sp_first_launched_time", "");
      long fld = DateUtil.toMillis(fl, "1970-01-01 00:00:00", 1) / (24 * 60 * 60 * 1000);
      long now = DateUtil.toMillis(DateUtil.getCurrentDateTime(), "1970-01-01 00:00:00", 1) / (24 * 60 * 60 * 1000);
      long day = now - fld;
      // Starts on the same day (difference 0) return without reporting.
      if (day < 1) {
        return;
      }
      // The flag is stored before trackEvent, so the event goes at most once per install. The
      // catch below makes any parse failure skip reporting silently.
      if (!SpUtil.getBoolean("sp_retention_reported", false)) {
        SpUtil.putBoolean("sp_retention_reported", true);
        HashMap<String, String> params = new HashMap<>();
        params.put("day", day + "");
        AnalyticsManager.getInstance().trackEvent("retention_report", params);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleListener(this);


  /**
   * Time of the last onActivityStart; reportSessionEnd measures from it, and it is 0 if no start
   * has happened yet.
   */
  public long resumeTime = 0L;

  public static void onActivityStart(App app, Activity activity) {
    app.onActivityStart(activity);
  }

  /**
   * Runs on every activity start, so the retention check and SessionStartTask happen on each
   * start, not once per session.
   */
  public final void onActivityStart(Activity activity) {
    NetworkClock.refresh();
    reportRetention();

    resumeTime = System.currentTimeMillis();
    EventBus.getDefault().post(new SessionStartTask());
  }

  /**
   * Sets up the TMS network globally, using the given key as both the account id and the login
   * key. It turns test mode off and installs a config set whose only entry is this one.
   */
  public static void initTorneRelAds(String key) {
    // 构建 TPN 网络的配置
    TMSGlobalConfig TPN = TMSGlobalConfig.Builder()
        .setChannel("40805")
        .setAccountId(key)
        .setLoginKey(key)
        .build();
    // 关闭 TPN 测试模式
    TorneRelAds.getDefault().setNetworkTestMode(Network.TMS, false);
    TorneRelAds.getDefault().setGlobalNetworkConfigs(NetworkConfigs.Builder().addConfig(TPN).build());
  }

  public static void onSessionEnd(App app) {
    app.reportSessionEnd();
  }

  /**
   * Times how long each activity stays started, but sends an event only for five ad SDK activity
   * class names; other activities are timed and nothing is sent.
   */
  private static class ActivityShowTimeTracker implements ActivityLifecycleCallbacks {

    // Activity的onStart时间
    public long onStartTime = 0;
    // 每个Activity各自的onStart时间
    private final Map<Activity, Long> startTimes = new HashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
      onStartTime = System.currentTimeMillis();
      startTimes.put(activity, onStartTime);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
      try {
        String className = activity.getClass().getName();
        Long start = startTimes.remove(activity);
        // Falls back to the most recent start of any activity when this one has no entry.
        long time = System.currentTimeMillis() - (start != null ? start : onStartTime);
        // Up to 60 s the time is shown in whole seconds, otherwise in whole minutes: 45,500 ms
        // gives "45秒", and 150,000 ms gives "2分".
        String timeText = time <= 60000 ? time / 1000 + "秒" : time / 1000 / 60 + "分";

        Map<String, String> eventValue = new HashMap<>();
        eventValue.put("time", timeText);

        switch (className) {
          case "com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity":
            eventValue.put("className", "com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity");
            AnalyticsManager.getInstance().trackEvent("toutiao_msg_ad_show_time", eventValue);
            break;
          case "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity":
            eventValue.put("className", "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity");
            AnalyticsManager.getInstance().trackEvent("toutiao_award_video_show_time", eventValue);
            break;
          case "com.qq.e.ads.ADActivity":
            eventValue.put("className", "com.qq.e.ads.ADActivity");
            AnalyticsManager.getInstance().trackEvent("tx_msg_ad_show_time", eventValue);
            break;
          case "com.qq.e.ads.PortraitADActivity":
            eventValue.put("className", "com.qq.e.ads.PortraitADActivity");
            AnalyticsManager.getInstance().trackEvent("tx_award_video_ad_show_time", eventValue);
            break;
          case "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity":
            eventValue.put("className", "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity");
            AnalyticsManager.getInstance().trackEvent("toutiao_full_screen_video_time", eventValue);
            break;
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
  }

  public final void reportSessionEnd() {
    NetworkClock.refresh();
    // The clock is refreshed first; the duration runs from the last onActivityStart.
    SessionTracker.trackDuration(System.currentTimeMillis() - resumeTime);
    SessionEndTask task = new SessionEndTask();
    EventBus.getDefault().post(task);
  }

  /**
   * Empty marker events; EventBus subscribers match them by type alone.
   */
  public static class SessionStartTask {}

  public static class SessionEndTask {}
}
