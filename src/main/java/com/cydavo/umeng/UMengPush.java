/*
 * Sets up Umeng push and in-app messages and wraps the SDK's settings behind one shared instance.
 * init must run first. It configures UMConfigure, stores the PushAgent and InAppMessageManager,
 * and calls onAppStart. It then registers the device on a background thread, saving the token and
 * forwarding it to any registered callback. Setters return the shared instance so calls can be
 * chained. Those that use pushAgent or inAppMessageManager need init to have run, while the
 * UMConfigure and MobclickAgent ones do not.
 */
package com.cydavo.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;
import com.umeng.message.inapp.InAppMessageManager;

public class UMengPush {
    private static final String TAG = "UMengPush";
    /**
     * Null until init assigns it; every method that dereferences it depends on that order.
     */
    private PushAgent pushAgent;
    /**
     * Read only when registration succeeds, so set it before init to be sure of hearing about the
     * token; it is never called on failure.
     */
    private IUmengRegisterCallback registerCallback;
    private InAppMessageManager inAppMessageManager;

    private UMengPush() {
    }

    public static UMengPush getInstance() {
        return UMengPushSingle.instance;
    }

    /**
     * Together with the private constructor above, this holder yields one instance, created when
     * getInstance first loads this class.
     */
    private static class UMengPushSingle {
        private static UMengPush instance = new UMengPush();
    }


    /**
     * 初始化和配置 基础组件 （影响所有 SDK 服务）
     *
     * @param appKey
     */
    public void init(Context context, String appKey, String channelId, int deviceType, String pushSecret) {
        // The app key, channel, device type and push secret go straight to UMConfigure.init before
        // any push object is fetched.
        UMConfigure.init(context, appKey, channelId, deviceType, pushSecret);
        /**
         * 获取消息推送 PushAgent  实例
         */
        pushAgent = PushAgent.getInstance(context);
        /**
         * 获取 InAppMessageManager 单例对象
         */
        inAppMessageManager = InAppMessageManager.getInstance(context);
        /**
         * 关闭应用内消息调试模式
         */
        InAppMessageManager.getInstance(context).setInAppMsgDebugMode(false);
        // startApp dereferences pushAgent, so it must stay after the assignment above;
        // registration follows it.
        startApp();
        /**
         * 注册推送服务
         */
        registerDevice();
    }

    private void startApp() {
        pushAgent.onAppStart();
    }

    /**
     * 在子线程中注册推送服务
     */
    private void registerDevice() {
        // Registration runs on a fresh thread each time init is called, so init returns before the
        // device token is known.
        new Thread(new Runnable() {
            @Override
            public void run() {
                pushAgent.register(new IUmengRegisterCallback() {

                    @Override
                    public void onSuccess(String deviceToken) {
                        // The listener is optional; the token is still saved below when none is
                        // set.
                        if (registerCallback != null) {
                            registerCallback.onSuccess(deviceToken);
                        }
                        // The token is stored under "SP_UM_TOKEN" in the default SPUtils
                        // preferences, so it outlives the process; getRegistrationId asks the SDK
                        // instead of reading this value.
                        SPUtils.getInstance().put("SP_UM_TOKEN", deviceToken);
                        Log.e(TAG, "onSuccess: deviceToken = " + deviceToken);
                    }

                    // Failures are dropped: nothing is logged or stored, and registerCallback is
                    // not called.
                    @Override
                    public void onFailure(String code, String message) {

                    }
                });
            }
        }).start();
    }


    /**
     * 设置注册设备回调监听
     *
     * @param registerCallback
     */
    public void setRegisterCallback(IUmengRegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    /**
     * 设置是否开启 debug 模式
     *
     * @param enabled true为开启 debug 模式
     */
    public UMengPush setLogEnabled(boolean enabled) {
        // Only touches UMConfigure, so it can be chained before init; it returns the same single
        // instance as getInstance.
        UMConfigure.setLogEnabled(enabled);
        return UMengPushSingle.instance;
    }

    /**
     * 设置统计场景类型
     *
     * @param context
     * @param type
     * @return
     */
    public UMengPush setScenarioType(Context context, MobclickAgent.EScenarioType type) {
        MobclickAgent.setScenarioType(context, type);
        return UMengPushSingle.instance;
    }


    /**
     * 设置页面采集模式
     *
     * @param pageMode
     * @return
     */
    public UMengPush setPageCollectionMode(MobclickAgent.PageMode pageMode) {
        MobclickAgent.setPageCollectionMode(pageMode);
        return UMengPushSingle.instance;
    }

    /**
     * 设置 UMConfigure 的 processEvent 开关
     */
    public UMengPush setProcessEvent(boolean supportProcessEvent) {
        UMConfigure.setProcessEvent(supportProcessEvent);
        return UMengPushSingle.instance;
    }

    /**
     * 设置通知点击处理类
     */
    public UMengPush setNotificationClickHandler(UmengNotificationClickHandler handler) {
        // Needs init first, because pushAgent is null until then; every later method except
        // getPushAgent dereferences pushAgent or inAppMessageManager.
        pushAgent.setNotificationClickHandler(handler);
        return UMengPushSingle.instance;
    }

    /**
     * 设置消息处理类
     */
    public UMengPush setMessageHandler(UmengMessageHandler handler) {
        pushAgent.setMessageHandler(handler);
        return UMengPushSingle.instance;
    }

    /**
     * 设置开启免打扰模式
     */
    public UMengPush setNoDisturbMode(int startHour, int timeStartMinute, int endHour, int endMinute) {
        // Hours and minutes give the quiet window's start and end, for example 23, 0, 7, 0 for
        // 23:00 to 07:00.
        pushAgent.setNoDisturbMode(startHour, timeStartMinute, endHour, endMinute);
        return UMengPushSingle.instance;
    }

    /**
     * 设置显示通知的个数
     *
     * @param num 显示通知的个数
     */
    public UMengPush setDisplayNotificationNumber(int num) {
        pushAgent.setDisplayNotificationNumber(num);
        return UMengPushSingle.instance;
    }

    /**
     * 设置是否在消息到来时发出声音。
     *
     * @param mode
     * @return
     */
    public UMengPush setNotificationPlaySound(int mode) {
        pushAgent.setNotificationPlaySound(mode);
        return UMengPushSingle.instance;
    }

    /**
     * 设置是否在消息到来时点亮灯光。
     *
     * @param mode
     * @return
     */
    public UMengPush setNotificationPlayLights(int mode) {
        pushAgent.setNotificationPlayLights(mode);
        return UMengPushSingle.instance;
    }

    /**
     * 设置是否在消息到来时发出振动。
     *
     * @param mode
     * @return
     */
    public UMengPush setNotificationPlayVibrate(int mode) {
        pushAgent.setNotificationPlayVibrate(mode);
        return UMengPushSingle.instance;
    }

    /**
     * 设置自定义服务的class
     *
     * @param cla
     */
    public UMengPush setPushIntentServiceClass(Class cla) {
        pushAgent.setPushIntentServiceClass(cla);
        return UMengPushSingle.instance;
    }

    /**
     * 设置应用处于展示状态时是否开启通知栏。
     *
     * @param enable
     * @return
     */
    public UMengPush setNotificationOnForeground(boolean enable) {
        pushAgent.setNotificaitonOnForeground(enable);
        return UMengPushSingle.instance;
    }

    /**
     * 配置资源文件所在包名。
     */
    public UMengPush setResourcePackageName(String resportPackagename) {
        pushAgent.setResourcePackageName(resportPackagename);
        return UMengPushSingle.instance;
    }

    /**
     * 禁用推送
     */
    public void disablePush() {
        // Both outcomes are ignored, so callers cannot learn whether disabling took effect;
        // enablePush below behaves the same way.
        pushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * 启用推送
     */
    public void enablePush() {
        pushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * 展示卡片消息
     *
     * @param activity                当前上下文Activity
     * @param groupId                 应用内消息分组id
     * @param closeCardMessageCallback 卡片消息关闭后回调
     */
    public void showInAppCard(Activity activity, String groupId, IUmengInAppMsgCloseCallback closeCardMessageCallback) {
        // Uses the manager stored by init rather than a fresh getInstance lookup, so it throws if
        // init has not run.
        inAppMessageManager.showCardMessage(activity, groupId, closeCardMessageCallback);
    }

    /**
     * 获取deviceToken
     */
    public String getRegistrationId() {
        return pushAgent.getRegistrationId();
    }


    /**
     * Gives direct access to settings not wrapped here, and returns null before init.
     */
    public PushAgent getPushAgent() {
        return pushAgent;
    }
}
