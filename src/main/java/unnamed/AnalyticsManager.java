/*
 * Fans analytics out to four trackers (PageEventTracker, TrackingUtil, StatisticsHelper,
 * ExtraEventTracker) through a lazily created singleton. initSdks hands each tracker the
 * application context from App. trackEventName, trackEvent and trackEntryEvent then send the same
 * event to all four trackers in a fixed order. Page start and end, and the static
 * trackEventWithCode, reach only PageEventTracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.melrilin.punch.app.App;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {
   public static AnalyticsManager instance;

   /**
    * The unlocked null check skips the lock once the instance exists; createInstance repeats the
    * check under the lock, so two first callers cannot both construct one.
    */
   public static AnalyticsManager getInstance() {
      if (instance == null) {
         createInstance();
      }
      return instance;
   }

   public static synchronized void createInstance() {
      if (instance == null) {
         instance = new AnalyticsManager();
      }
   }

   public void initSdks() {
      PageEventTracker.init(App.getInstance().getApplicationContext());
      TrackingUtil.init(App.getInstance().getApplicationContext());
      StatisticsHelper.initStatistics(App.getInstance().getApplicationContext());
      ExtraEventTracker.init(App.getInstance().getApplicationContext());
   }

   public void onPageStart(Activity activity) {
      PageEventTracker.onPageStart(activity);
   }

   public void onPageEnd(Activity activity) {
      PageEventTracker.onPageEnd(activity);
   }

   public void trackEventName(String eventName) {
      // One try covers all four calls, so an exception from an earlier tracker skips the later
      // ones and is only printed, never rethrown.
      try {
         PageEventTracker.onEvent(App.getInstance().getApplicationContext(), eventName);
         TrackingUtil.trackEvent(App.getInstance().getApplicationContext(), eventName);
         StatisticsHelper.sendSimpleEvent(App.getInstance().getApplicationContext(), eventName);
         // ExtraEventTracker is given a null attribute map for a name-only event.
         ExtraEventTracker.onEvent(App.getInstance().getApplicationContext(), eventName, (Map)null);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void trackEvent(String eventName, Map<String, String> attributes) {
      try {
         PageEventTracker.onEvent(App.getInstance().getApplicationContext(), eventName, attributes);
         TrackingUtil.trackEvent(App.getInstance().getApplicationContext(), eventName, attributes);
         StatisticsHelper.sendEventWithParams(App.getInstance().getApplicationContext(), eventName, attributes);
         ExtraEventTracker.onEvent(App.getInstance().getApplicationContext(), eventName, attributes);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void trackEntryEvent(String eventName, String key, String prop) {
      // Unlike trackEvent, there is no try here, so tracker exceptions reach the caller.
      // PageEventTracker gets prop as a bare string, while the other three get it in a map under
      // "entry_point": prop "home" gives {entry_point=home}.
      Map<String, String> attributes = new HashMap<>();
      attributes.put("entry_point", prop);
      PageEventTracker.onEvent(App.getInstance().getApplicationContext(), eventName, prop);
      TrackingUtil.trackEvent(App.getInstance().getApplicationContext(), eventName, attributes);
      StatisticsHelper.sendEventWithParams(App.getInstance().getApplicationContext(), eventName, attributes);
      ExtraEventTracker.onEvent(App.getInstance().getApplicationContext(), eventName, attributes);
   }

   public static void trackEventWithCode(Context context, String key, Map<String, String> props, int inc) {
      PageEventTracker.onEventValue(context, key, props, inc);
   }
}
