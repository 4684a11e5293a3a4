/*
 * Reads ad settings from the app's shared preferences through one static getter per key, reading
 * the stored value afresh on each call.
 */
package com.torvara.zhizhu.bean;

import com.torvara.zhizhu.App;

public class ADRes {
    public static String splashId() {
        return App.sharedPreferences().getString("kaipingId", "");
    }

    /**
     * Each status getter returns "1" when its key is unset; no value is cached or converted.
     */
    public static String splashStatus() {
        return App.sharedPreferences().getString("kaipingStatus", "1");
    }

    public static String flowId() {
        return App.sharedPreferences().getString("flowId", "");
    }

    public static String flowStatus() {
        return App.sharedPreferences().getString("flowStatus", "1");
    }

    /**
     * The key is spelled babberId, so stored values must use exactly that key.
     */
    public static String babberId() {
        return App.sharedPreferences().getString("babberId", "");
    }

    public static String babberStatus() {
        return App.sharedPreferences().getString("babberStatus", "1");
    }

    public static String chapingId() {
        return App.sharedPreferences().getString("chapingId", "");
    }

    public static String chapingStatus() {
        return App.sharedPreferences().getString("chapingStatus", "1");
    }

    public static String fullscreenId() {
        return App.sharedPreferences().getString("fullscreenId", "");
    }

    public static String fullscreenStatus() {
        return App.sharedPreferences().getString("fullscreenStatus", "1");
    }
}
