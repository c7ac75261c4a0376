// Stand-in for the KeepLive library (com.fanjun.keeplive): the foreground notification it shows.
package com.fanjun.keeplive.config;

import android.content.Context;
import android.content.Intent;

public class ForegroundNotification {
    public final String title;
    public final String description;
    public final int iconRes;
    /**
     * KeepLive.startWork here builds the notification without this listener, so tapping the
     * notification does nothing.
     */
    public final NotificationClickListener clickListener;

    public ForegroundNotification(String title, String description, int iconRes, NotificationClickListener clickListener) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }

    public interface NotificationClickListener {
        void foregroundNotificationClick(Context context, Intent intent);
    }
}
