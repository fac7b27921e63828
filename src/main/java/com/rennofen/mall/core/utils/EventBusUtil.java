/*
 * Static wrappers over the default greenrobot EventBus. Register and unregister check isRegistered
 * first, so repeating either call is harmless, and posting accepts only EventMessage, plain or
 * sticky.
 */
package com.rennofen.mall.core.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * eventBus 工具类
 */
public class EventBusUtil {
    private EventBusUtil() {}

    /**
     * 注册 eventbus
     */
    public static void register(Object context) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(context)) {
            eventBus.register(context);
        }
    }

    /**
     * 反注册 eventbus
     */
    public static void unregister(Object context) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(context)) {
            eventBus.unregister(context);
        }
    }

    /**
     * 发布 eventbus 消息
     */
    public static void postEvent(EventMessage event) {
        EventBus.getDefault().post(event);
    }

    public static void postStickyEvent(EventMessage event) {
        // The bus also keeps the latest sticky event of its type, so subscribers registered later
        // can still receive it.
        EventBus.getDefault().postSticky(event);
    }

}
