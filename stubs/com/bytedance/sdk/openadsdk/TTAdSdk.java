/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves. It
 * shows plain blocks instead of ads and fetches nothing.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * init keeps the app id; start succeeds for a non-empty one. Answers arrive on the main thread.
 */
public class TTAdSdk {
    private static String appId;

    public static void init(Context context, TTAdConfig config) {
        appId = config.getAppId();
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.fail(4000, "appId is empty");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return StandInAdNative::new;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
