/*
 * Stand-in for the Umeng analytics SDK (com.umeng.commonsdk), which no registry here serves. It
 * sends nothing and only records its calls.
 */
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * The calls made, as "name:appKey:channel".
     */
    public static final List<String> CALLS = new ArrayList<>();

    public static void setLogEnabled(boolean enabled) {
        CALLS.add("setLogEnabled:" + enabled);
    }

    public static void preInit(Context context, String appKey, String channel) {
        CALLS.add("preInit:" + appKey + ":" + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        CALLS.add("init:" + appKey + ":" + channel);
    }
}
