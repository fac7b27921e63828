/*
 * Forwards Umeng common-SDK setup to UMConfigure through two static init overloads, one with and
 * one without an app key and channel, plus a log switch.
 */
package com.cydavo.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟控制器
 */
public class UMengControl {
    private static final String TAG = "UMengControl";

    public static UMengControl getInstance() {
        return UMengControlSingle.instance;
    }

    /**
     * In this holder class, the instance is created only when getInstance first loads the class,
     * and JVM class initialization makes that happen once.
     */
    private static class UMengControlSingle {
        private static UMengControl instance = new UMengControl();
    }

    public static void initDeviceType(Context context, int deviceType, String pushSecret) {
        UMConfigure.init(context, deviceType, pushSecret);
    }

    public static void initWithAppKey(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context, appKey, channel, deviceType, pushSecret);
    }

    /**
     * 开启日志
     */
    public static void setLogEnabled(boolean enabled) {
        UMConfigure.setLogEnabled(enabled);
    }
}
