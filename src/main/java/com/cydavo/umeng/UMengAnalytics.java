package com.cydavo.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Thin static wrappers over MobclickAgent for page sessions, account sign-in and custom events.
 */
public class UMengAnalytics {
    ///////////////////////友盟 / 启动入口统计/////////////////////////////////////
    /**
     * 在Activity的onResume()函数中调用
     *
     * @param context 上下文
     */
    public static void onResume(Context context) {
        // Each onResume should be paired with onPause in the same Activity, so session time is
        // counted correctly.
        MobclickAgent.onResume(context);
    }

    /**
     * 在Activity的onPause()函数中调用
     *
     * @param context 上下文
     */
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /////////////////////////    三方登录 用户账号统计     //////////////
    /**
     * 用户登录事件统计
     *
     * @param id ID标识
     */
    public static void onProfileSignIn(String id) {
        // Sign-in without a provider uses the library's one-argument overload.
        MobclickAgent.onProfileSignIn(id);
    }

    /**
     * 用户登录事件统计
     *
     * @param provider 账号来源
     * @param id       用户账号ID
     */
    public static void onProfileSignInWithProvider(String provider, String id) {
        MobclickAgent.onProfileSignIn(provider, id);
    }

    /**
     * 登出账号的时候调用
     */
    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /////////////////////////    自定义事件统计     //////////////

    /**
     * 自定义事件点击统计
     *
     * @param context 上下文
     * @param colName 事件标识称 必传
     */
    public static void onEvent(Context context, String colName) {
        // Sends the event with no attributes. For attributes, use onEventWithMap or UAppUtil.
        MobclickAgent.onEvent(context, colName);
    }

    /**
     * 用Map来存储事件的属性和属性值
     *
     * @param context 上下文
     * @param colName 事件标识
     * @param map     这个event中包含的属性和属性值，以键值对形式存储
     */
    public static void onEventWithMap(Context context, String colName, Map<String, String> map) {
        MobclickAgent.onEvent(context, colName, map);
    }

    /**
     * 用Map来存储事件的属性和属性值，并存储一个计量。
     *
     * @param context 上下文
     * @param colName 事件ID标识
     * @param map     这个event中包含的属性和属性值，以键值对形式存储
     * @param value   计量
     */
    public static void onEventValue(Context context, String colName, Map<String, String> map, int value) {
        // The count is sent with the event as a numeric measure, for example an amount of 3.
        MobclickAgent.onEventValue(context, colName, map, value);
    }


    ///////////////////////友盟 / 应用内部崩溃异常

    /**
     * 设置是否捕获未处理的异常
     *
     * @param encrypt
     */
    public static void setCatchUncaughtExceptions(boolean encrypt) {
        // The parameter is named encrypt, but it only turns capture of uncaught exceptions on or
        // off.
        MobclickAgent.setCatchUncaughtExceptions(encrypt);
    }
}
