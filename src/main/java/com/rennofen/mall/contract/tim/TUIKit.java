/*
 * Static front over V2TIMManager. init starts the SDK; login and logout forward the SDK result to
 * an optional IUIKitCallBack and tag errors with MODULE. Pages register IMEventListener objects in
 * one shared list. The first call to any of init, login or addIMEventListener attaches one message
 * listener, one conversation listener and one group listener to the SDK. After that, each SDK
 * event is passed to a copy of the page list. Access to the list is synchronized on the list
 * itself.
 */
package com.rennofen.mall.contract.tim;

import android.content.Context;
import android.text.TextUtils;

import com.rennofen.mall.contract.tim.base.IMEventListener;
import com.rennofen.mall.contract.tim.base.IUIKitCallBack;
import com.rennofen.mall.contract.tim.conversation.ConversationManagerKit;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's chat kit over the IM SDK: login and logout, and one place where pages register for
 * IM events (new messages, read receipts, conversation changes, group custom data).
 */
public class TUIKit {

    private static final String MODULE = "TUIKit";
    /**
     * Page listeners, guarded by the list's own monitor and read while dispatching only through
     * snapshot().
     */
    private static final List<IMEventListener> listeners = new ArrayList<>();
    private static final Configs configs = new Configs();
    /**
     * Set by the first listenToSdk and never reset, so unInit leaves the SDK listeners attached
     * and a later login does not add them twice.
     */
    private static boolean sdkListening;

    private TUIKit() {
    }

    /**
     * Starts the IM SDK; call once from the application.
     */
    public static void init(Context context, int sdkAppId) {
        // No SDK init listener is passed, so init reports nothing back to the caller.
        V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig(), null);
        listenToSdk();
    }

    /**
     * Configs is a single static final instance, so a setting made through it is seen by every
     * caller.
     */
    public static Configs getConfigs() {
        return configs;
    }

    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        // After its first run, listenToSdk returns straight away, so repeating it here only costs
        // a synchronized check.
        listenToSdk();
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    // The callback is optional, and success passes null as its data.
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    /**
     * Signs out and forgets every page listener, e.g. when the user logs out of the app.
     */
    public static void unInit() {
        // With a null callback the logout result is ignored. The list is cleared right after the
        // request, without waiting for the result.
        logout(null);
        synchronized (listeners) {
            listeners.clear();
        }
    }

    public static void addIMEventListener(IMEventListener listener) {
        listenToSdk();
        synchronized (listeners) {
            // A null listener or one already present is ignored, so adding the same listener twice
            // keeps one entry, and one remove call takes it out.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * A group message from a live room group: any group that is not one of the chat groups in the
     * loaded conversation list.
     */
    public static boolean isLiveGroupMsg(V2TIMMessage msg) {
        // A C2C message has no group id; for example a null or empty id gives false before
        // isChatGroup is ever asked.
        return msg != null && !TextUtils.isEmpty(msg.getGroupID())
                && !ConversationManagerKit.getInstance().isChatGroup(msg.getGroupID());
    }

    /**
     * Dispatch loops over a copy taken under the lock. A listener can then add or remove itself
     * during a callback without a ConcurrentModificationException, and the lock is not held while
     * page code runs.
     */
    private static List<IMEventListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * Registers the SDK listeners once; they pass each event on to the page listeners.
     */
    private static synchronized void listenToSdk() {
        // The method is synchronized on TUIKit.class, so two threads cannot both pass this check
        // and register the SDK listeners twice.
        if (sdkListening) {
            return;
        }
        sdkListening = true;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                for (IMEventListener listener : snapshot()) {
                    listener.onNewMessage(msg);
                }
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                for (IMEventListener listener : snapshot()) {
                    listener.onRecvC2CReadReceipt(receiptList);
                }
            }
        });
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                // New and changed conversations both reach pages as onRefreshConversation, so a
                // page cannot tell which of the two happened.
                refresh(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                refresh(conversationList);
            }

            private void refresh(List<V2TIMConversation> conversationList) {
                for (IMEventListener listener : snapshot()) {
                    listener.onRefreshConversation(conversationList);
                }
            }
        });
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                // Null custom data is passed on as empty text, and bytes are decoded as UTF-8.
                String data = customData == null ? "" : new String(customData, Charset.forName("UTF-8"));
                for (IMEventListener listener : snapshot()) {
                    listener.onGroupCustomData(groupID, data);
                }
            }
        });
    }

    /**
     * Kit settings.
     */
    public static class Configs {

        /**
         * Created once with its Configs, so a GeneralConfig change made through getGeneralConfig
         * persists.
         */
        private final GeneralConfig generalConfig = new GeneralConfig();

        public GeneralConfig getGeneralConfig() {
            return generalConfig;
        }
    }

    public static class GeneralConfig {

        /**
         * Test servers get offline push data on sent messages.
         */
        private boolean testEnv;

        public boolean isTestEnv() {
            return testEnv;
        }

        public void setTestEnv(boolean testEnv) {
            this.testEnv = testEnv;
        }
    }
}
