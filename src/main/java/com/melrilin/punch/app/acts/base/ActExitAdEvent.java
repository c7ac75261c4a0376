package com.melrilin.punch.app.acts.base;

/**
 * Event bus message from an act page to the page it was launched from: load the exit interstitial
 * when the act opens, show it when the act closes. source (also read as page) names that page.
 */
public class ActExitAdEvent {

    public enum TYPES {LOAD_AD, SHOW_AD}

    public final TYPES type;
    public final String source;
    public final String page;

    public ActExitAdEvent(TYPES type, String source) {
        this.type = type;
        this.source = source;
        this.page = source;
    }
}
