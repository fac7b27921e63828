/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): a one-to-one or group
   conversation with the messages kept in it, oldest first. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final int type;
    private final String id;
    String showName;
    String faceUrl;
    int unreadCount;
    final List<V2TIMMessage> messages = new ArrayList<V2TIMMessage>();

    V2TIMConversation(int type, String id) {
        this.type = type;
        this.id = id;
        this.showName = id;
    }

    static String conversationID(int type, String id) {
        return (type == V2TIM_C2C ? "c2c_" : "group_") + id;
    }

    public String getConversationID() {
        return conversationID(type, id);
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? id : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? id : null;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * Stays null for group conversations here, as store sets it only for one-to-one ones; the SDK
     * can give a group's avatar.
     */
    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
