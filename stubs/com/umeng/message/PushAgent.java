/* Stand-in for the Umeng push service (PushAgent): there is no push server here. register() gives this
   install a device token kept in its preferences. A message comes in through deliver(UMessage), which hands
   it to the message handler as the push channel would (a notification is posted, or a custom message is
   passed on); click(UMessage) hands it to the click handler as a tap on that notification would. */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private boolean enabled = true;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        // one agent for each application (a new start of the app gets its own)
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    public String getRegistrationId() {
        return prefs().getString("device_token", "");
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        callback.onSuccess();
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /**
     * A message arriving from the push channel; dropped while push is disabled.
     */
    public void deliver(UMessage message) {
        if (enabled) {
            messageHandler.handleMessage(context, message);
        }
    }

    /**
     * The user tapping the notification of a delivered message.
     */
    public void click(UMessage message) {
        clickHandler.handleMessage(context, message);
    }

    /**
     * This stub ignores the call, while Umeng push sets a daily quiet period for its notifications
     * from these hours.
     */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }

    /**
     * This stub ignores the call, while Umeng push caps how many of its notifications show at
     * once.
     */
    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    public void setPushIntentServiceClass(Class serviceClass) {
    }

    public void setNotificaitonOnForeground(boolean enable) {
    }

    public void setResourcePackageName(String packageName) {
    }
}
