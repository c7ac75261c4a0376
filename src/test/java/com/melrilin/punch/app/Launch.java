/*
 * Drives the app screen by screen in a single test. It starts two local HTTP servers and puts
 * their addresses in system properties. Then it builds up to ten activities, each from the first
 * explicit intent the previous one started. Results go to standard out as text and to one PNG of
 * the last window. The servers are stopped after the PNG is written.
 */
package com.melrilin.punch.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import backend.ApiServer;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import union.FeedServer;
import unnamed.ApiUrls;
import unnamed.UnionApi;

/**
 * The program's start on its host, Robolectric, as a phone starts it: App from the manifest, then
 * the launcher activity (or -Dlaunch.activity=CLASS), then each activity that the shown one starts.
 * Like a user, it allows the permissions a screen asks for and taps 同意 (agree) on a dialog that asks
 * for consent.
 * The backend's and the news feed's stand-ins (stubs/backend, stubs/union) serve the app on this machine during the run.
 * It lets the main looper run -Dlaunch.seconds (default 6) per screen, its clock kept with the real one
 * (the SDKs' timers run on real threads and time), prints
 * each screen's visible texts and writes the last window to target/launch.png.
 * Run: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back from the server's
        // address.
        ApiServer server = ApiServer.start(0);
        String base = "http://127.0.0.1:" + server.server.getAddress().getPort() + "/";
        System.setProperty(ApiUrls.BASE_SETTING, base);
        // The time lookup is pointed at the same local server as the API.
        System.setProperty("punch.time.url", base);
        FeedServer feed = FeedServer.start(0);
        System.setProperty(UnionApi.BASE_SETTING, "http://127.0.0.1:" + feed.server.getAddress().getPort() + "/");
        // Bugly reports to this machine too.
        CrashReport.setServerUrl(base);
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("App created: " + app.getClass().getName() + ", channel " + AppInfo.getChannel());
        // launch.activity, when set, names the first activity to show instead of the launcher
        // entry.
        String name = System.getProperty("launch.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            // The first activity answering MAIN/LAUNCHER in this package is used.
            name = launchers.isEmpty() ? "" : launchers.get(0).activityInfo.name;
        }
        // The default of 6 also applies when the property is not a valid long.
        long seconds = Long.getLong("launch.seconds", 6);
        Activity shown = null;
        Intent next = new Intent().setClassName(app, name);
        // The cap of ten screens ends the run even if each screen keeps starting another.
        for (int screen = 0; next != null && screen < 10; screen++) {
            Class<? extends Activity> type;
            try {
                // A class absent from the classpath ends the walk with a message instead of
                // failing the test.
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Activity " + next.getComponent().getClassName() + " is not in the build yet");
                break;
            }
            // setup() takes the activity through create, start, resume and visible; idle() then
            // runs the main-looper tasks it posted before texts are read.
            shown = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Shows " + type.getName() + ": " + texts(shown.getWindow().getDecorView()));
            // The latest dialog may come from an earlier screen, so only one still showing is
            // printed or tapped.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                // find returns the first exact match in depth-first order.
                View agree = find(dialog.getWindow().getDecorView(), "同意");
                if (agree != null) {
                    System.out.println("  taps 同意");
                    agree.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            // Only the most recent permission request is answered. All its permissions are
            // granted, and the array of zeros equals PERMISSION_GRANTED for each.
            ShadowActivity.PermissionsRequest request = shadowOf(shown).getLastRequestedPermission();
            if (request != null) {
                System.out.println("  allows " + Arrays.toString(request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                shown.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            // The clock now advances by the configured time.
            run(seconds);
            System.out.println("  after " + seconds + " s" + (shown.isFinishing() ? " (finishing)" : "") + ": " + texts(shown.getWindow().getDecorView()));
            // getNextStartedActivity consumes the queue. Intents without a component are printed
            // and skipped. Any intents queued after the chosen one wait for the next screen's
            // turn.
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("  asks the system for " + next);
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        if (shown != null) {
            View decor = shown.getWindow().getDecorView();
            // An exact 720×1280 measure and layout gives the picture a fixed size whatever the
            // default display is.
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window written to target/launch.png");
        }
        server.stop();
        feed.stop();
    }

    /**
     * Sleeps 50 ms and advances the main looper 50 ms per step, keeping looper time with wall
     * time. For example, 6 seconds is 120 steps.
     */
    private static void run(long seconds) throws InterruptedException {
        for (long millis = 0; millis < seconds * 1000; millis += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly;
     * contentEquals compares spanned text character by character.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the non-empty texts of TextViews in depth-first order. isShown leaves out views
     * hidden themselves or by an ancestor, so only what is on screen is listed.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
