/*
 * Common base for click actions: it holds the target class name and a lazily created Bundle of
 * extras. Subclasses fill the bundle from the message's extra map through the put helpers. launch
 * then resolves the class by name and starts it as an activity, or as a service when activityClass
 * is Service. The bundle is never cleared, so values from an earlier message stay unless they are
 * overwritten.
 */
package com.cydavo.umeng.click.action;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

/**
 * 记录每个功能activity及其类的名称
 */
public abstract class BaseClickAction implements ClickAction {
    protected String className;
    protected Bundle extras;
    /**
     * getActivityClass reads null here as Activity.
     */
    protected Class activityClass;    //跳转的类型

    public BaseClickAction(String className) {
        this.className = className;
    }

    @Override
    public void launch(Context context) throws ClassNotFoundException {
        // Class.forName throws ClassNotFoundException when the named class is not in the app.
        Intent intent = new Intent(context, Class.forName(className));
        if (extras != null) {
            intent.putExtras(extras);
        } else {
            intent.putExtras(new Bundle());
        }
        // Any class value other than Activity or Service starts nothing.
        if (getActivityClass().equals(Activity.class)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (getActivityClass().equals(Service.class)) {
            context.startService(intent);
        }
    }

    public Class getActivityClass() {
        if (activityClass == null) {
            return Activity.class;
        } else {
            return activityClass;
        }
    }

    public void putIntParam(String key, UMessage message, String label) {
        if (extras == null) {
            extras = new Bundle();
        }
        if (message.extra != null) {
            // A missing label gives parseInt(null), which throws NumberFormatException; the
            // exception propagates up to the interceptor.
            extras.putInt(key, Integer.parseInt(message.extra.get(label)));
        }
    }

    public void putStringParam(String key, UMessage message, String label) {
        if (extras == null) {
            extras = new Bundle();
        }
        if (message.extra != null) {
            // A missing label stores a null string under the key.
            extras.putString(key, message.extra.get(label));
        }
    }

    public void putBooleanParam(String key, UMessage message, String label) {
        if (extras == null) {
            extras = new Bundle();
        }
        if (message.extra != null) {
            // parseBoolean never throws: only "true", in any case, gives true, and anything else,
            // null included, gives false.
            extras.putBoolean(key, Boolean.parseBoolean(message.extra.get(label)));
        }
    }
}
