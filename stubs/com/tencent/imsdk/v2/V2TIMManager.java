/* Stand-in for the Tencent IM v2 SDK (V2TIMManager): there is no IM server here, so everything is kept in
   memory on this machine. login/logout set the signed-in user, whose nickname and avatar are those of the
   member account the shop's server (backend stand-in) keeps for that user id; a sent message is stored in its
   conversation (c2c_<user> or group_<group>) and the conversation listener hears of it; a message from another user comes
   in through V2TIMMessageManager.receiveMessage, which stores it and tells the message listeners. As in the
   SDK, results and listeners are called on the main thread. */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_IO_OPERATION_FAILED = 6022;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<String, V2TIMUserFullInfo>();

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    static void fail(final int code, final String desc, final V2TIMCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    static <T> void answer(final T value, final V2TIMValueCallback<T> callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    /**
     * sdkAppID and config are ignored and onConnectSuccess comes at once, whereas the SDK first
     * connects to the IM server.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    /**
     * userSig is never checked here, unlike the SDK, which has the IM server verify it.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            fail(ERR_INVALID_PARAMETERS, "userID is empty", callback);
            return;
        }
        loginUser = userID;
        // the user's profile is the account the shop's server keeps for the member
        String[] account = backend.ShopServer.imAccount(userID);
        if (account != null) {
            V2TIMUserFullInfo self = profile(userID);
            self.setNickname(account[0]);
            self.setFaceUrl(account[1]);
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.setUserID(userID);
            profiles.put(userID, info);
        }
        return info;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<V2TIMUserFullInfo>();
        for (String userID : userIDList) {
            infos.add(profile(userID));
        }
        answer(infos, callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(ERR_SDK_NOT_LOGGED_IN, "not logged in", callback);
            return;
        }
        V2TIMUserFullInfo self = profile(loginUser);
        self.setNickname(info.getNickName());
        self.setFaceUrl(info.getFaceUrl());
        succeed(callback);
    }

    /**
     * Joining and quitting always succeed here, whatever the group id; the SDK asks the IM server
     * and can fail.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        succeed(callback);
    }

    /**
     * No group server pushes group data here, so the listener is never called.
     */
    public void setGroupListener(V2TIMGroupListener listener) {
    }
}
