/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): creates, sends, stores and
   reads back messages. receiveMessage is the way in for a message from another user. */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<V2TIMAdvancedMsgListener>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, String extension) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data, description, extension));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    private static void address(V2TIMMessage message, String sender, String userID, String groupID) {
        V2TIMUserFullInfo profile = V2TIMManager.getInstance().profile(sender);
        if (message.msgID == null) {
            message.msgID = UUID.randomUUID().toString();
        }
        message.timestamp = System.currentTimeMillis() / 1000;
        message.sender = sender;
        message.nickName = profile.getNickName();
        message.faceUrl = profile.getFaceUrl();
        boolean group = !TextUtils.isEmpty(groupID);
        message.userID = group ? null : userID;
        message.groupID = group ? groupID : null;
    }

    /**
     * Sends to receiver (one-to-one) or groupID; the message is stored unless onlineUserOnly (a resent
     * message keeps its id and place). Returns the message id at once; the callback reports the result
     * afterwards.
     */
    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        // priority and offlinePushInfo are ignored here, while the SDK uses them for group message
        // priority and for the notification an offline receiver gets.
        String sender = V2TIMManager.getInstance().getLoginUser();
        address(message, sender, receiver, groupID);
        message.self = true;
        message.read = true;
        if (sender == null || (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID))) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            final int code = sender == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS;
            V2TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, code == V2TIMManager.ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "no receiver");
                }
            });
            return message.msgID;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        if (!onlineUserOnly) {
            V2TIMManager.getConversationManager().store(message, false);
        }
        // Success is posted at once, with a single onProgress(100), and nothing reaches the
        // receiver; the SDK sends through its server and reports upload progress of images and
        // sounds as it goes.
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                callback.onProgress(100);
                callback.onSuccess(message);
            }
        });
        return message.msgID;
    }

    /**
     * Stand-in way in for a message that user senderID sends to the signed-in user, or to groupID when
     * given: the message is stored and the message listeners get it.
     */
    public void receiveMessage(final V2TIMMessage message, String senderID, String groupID) {
        address(message, senderID, senderID, groupID);
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMManager.getConversationManager().store(message, true);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : listeners) {
                    listener.onRecvNewMessage(message);
                }
            }
        });
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.answer(V2TIMManager.getConversationManager().history(V2TIMConversation.V2TIM_C2C, userID, count, lastMsg), callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.answer(V2TIMManager.getConversationManager().history(V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg), callback);
    }

    /**
     * Only the local unread count and read flags change; the SDK also sends a read receipt to the
     * peer, whose listener then gets onRecvC2CReadReceipt.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getConversationManager().markRead(V2TIMConversation.V2TIM_C2C, userID);
        V2TIMManager.succeed(callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.getConversationManager().markRead(V2TIMConversation.V2TIM_GROUP, groupID);
        V2TIMManager.succeed(callback);
    }
}
