/*
 * Serializable summary of one conversation: friend identity (uuid, mobile), group identity (id,
 * name, head URL), the head URL and nickname shown for it, the last message's content, time and
 * type, a relationship type and an unread count. Only friendUuid, headUrl, id, nickname and
 * unreadCount have setters.
 */
package com.rennofen.mall.model.message;

import java.io.Serializable;

public class MessageModel implements Serializable {

    private String friendMobile;
    private String friendUuid;
    private String groupHeadUrl;
    /**
     * A boxed Integer that can be null, unlike the int fields, which default to 0.
     */
    private Integer groupId;
    private String groupName;
    private String headUrl;
    private String id;
    private String lastMessageContent;
    private String lastMessageTime;
    private int lastMessageType;
    private String nickname;
    private int relationshipType;
    /**
     * Has a setter, so a caller can overwrite the delivered count locally.
     */
    private int unreadCount;

    public String getFriendMobile() {
        return friendMobile;
    }

    public String getFriendUuid() {
        return friendUuid;
    }

    public void setFriendUuid(String friendUuid) {
        this.friendUuid = friendUuid;
    }

    public String getGroupHeadUrl() {
        return groupHeadUrl;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public int getLastMessageType() {
        return lastMessageType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRelationshipType() {
        return relationshipType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
