package com.rennofen.mall.contract.tim.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A chat message as the chat screens show it, wrapping the IM message. The type and status codes
 * are the ones the adapters test.
 */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    /**
     * A custom message sent through IM (goods card).
     */
    public static final int MSG_TYPE_CUSTOM = 128;
    /**
     * A custom message shown only on this device (temporary goods card, auto reply).
     */
    public static final int MSG_TYPE_LOCAL_CUSTOM = 144;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 275;

    private String id;
    private V2TIMMessage timMessage;
    private int msgType;
    private int status;
    /**
     * Display text: the text itself, or a short label such as [图片].
     */
    private Object extra;
    /**
     * Local file of an image or voice message.
     */
    private String dataPath;
    /**
     * Seconds since 1970.
     */
    private long msgTime;
    private boolean self;
    private boolean read;
    private boolean peerRead;
    private boolean group;
    private String groupID;
    private String fromUser;
    private String fromUserAvatar;
    private String groupNameCard;
    /**
     * Free flag for the adapter, e.g. 1 once a voice message was played.
     */
    private int customInt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public String getGroupNameCard() {
        return groupNameCard;
    }

    public void setGroupNameCard(String groupNameCard) {
        this.groupNameCard = groupNameCard;
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int customInt) {
        this.customInt = customInt;
    }
}
