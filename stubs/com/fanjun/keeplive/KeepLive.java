// Stand-in for the KeepLive library (com.fanjun.keeplive), which no registry serves: it keeps no
// process alive, posts the foreground notification it is given and tells the service it works.
package com.fanjun.keeplive;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;

public class KeepLive {
    public enum RunMode {
        ENERGY, ROGUE
    }

    public static void startWork(Application application, RunMode runMode, ForegroundNotification notification, KeepLiveService service) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(13691, new NotificationCompat.Builder(application, "keep_live")
                .setContentTitle(notification.title)
                .setContentText(notification.description)
                .setSmallIcon(notification.iconRes)
                .build());
        service.onWorking();
    }
}
