package com.melrilin.punch.app;

import unnamed.ChannelConfig;

/**
 * The app's channel as read at start. (unnamed.AppInfo is an ad request's app object.)
 */
public class AppInfo {
    public static String channel;

    public static void init() {
        channel = ChannelConfig.currentChannel;
    }

    public static String getChannel() {
        return channel;
    }
}
