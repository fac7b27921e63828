package com.rennofen.mall.contract.tim.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds MessageInfos for sending and turns received IM messages into MessageInfos.
 */
public class MessageInfoUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private MessageInfoUtil() {
    }

    public static MessageInfo buildTextMessage(String text) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createTextMessage(text);
        return outgoing(timMessage, MessageInfo.MSG_TYPE_TEXT, text);
    }

    /**
     * @param compressed not used: the picture is sent as it is
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = uri.getPath();
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createImageMessage(path);
        MessageInfo info = outgoing(timMessage, MessageInfo.MSG_TYPE_IMAGE, "[图片]");
        info.setDataPath(path);
        return info;
    }

    /**
     * @param duration seconds
     */
    public static MessageInfo buildAudioMessage(String path, int duration) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createSoundMessage(path, duration);
        MessageInfo info = outgoing(timMessage, MessageInfo.MSG_TYPE_AUDIO, "[语音]");
        info.setDataPath(path);
        return info;
    }

    /**
     * A custom message (JSON data) to send.
     */
    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(UTF_8));
        return outgoing(timMessage, MessageInfo.MSG_TYPE_CUSTOM, "[商品]");
    }

    /**
     * A custom message that is only shown here, never sent.
     */
    public static MessageInfo buildLocalCustomMessage(String fromUser, boolean isSelf, String data) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(UTF_8));
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setId(String.valueOf(System.nanoTime()));
        info.setMsgType(MessageInfo.MSG_TYPE_LOCAL_CUSTOM);
        info.setExtra("[消息]");
        info.setFromUser(fromUser);
        info.setSelf(isSelf);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    private static MessageInfo outgoing(V2TIMMessage timMessage, int type, String extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /**
     * Converts each message, keeping their order; messages of an unknown kind are left out.
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> timMessages, boolean isGroup) {
        List<MessageInfo> infos = new ArrayList<>();
        if (timMessages == null) {
            return infos;
        }
        for (V2TIMMessage timMessage : timMessages) {
            MessageInfo info = convert(timMessage, isGroup);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * The message as a list of none or one MessageInfo.
     */
    public static List<MessageInfo> TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        List<MessageInfo> infos = new ArrayList<>();
        if (timMessage != null) {
            MessageInfo info = convert(timMessage, timMessage.getGroupID() != null && !timMessage.getGroupID().isEmpty());
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    private static MessageInfo convert(V2TIMMessage timMessage, boolean isGroup) {
        MessageInfo info = new MessageInfo();
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(timMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[商品]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                if (timMessage.isSelf()) {
                    info.setDataPath(timMessage.getImageElem().getPath());
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                if (timMessage.isSelf()) {
                    info.setDataPath(timMessage.getSoundElem().getPath());
                }
                break;
            default:
                return null;
        }
        info.setTimMessage(timMessage);
        info.setId(timMessage.getMsgID());
        info.setStatus(timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
                ? MessageInfo.MSG_STATUS_REVOKE : timMessage.getStatus());
        info.setMsgTime(timMessage.getTimestamp());
        info.setSelf(timMessage.isSelf());
        info.setRead(timMessage.isRead());
        info.setPeerRead(timMessage.isPeerRead());
        info.setGroup(isGroup);
        info.setGroupID(timMessage.getGroupID());
        info.setFromUser(timMessage.getSender());
        info.setFromUserAvatar(timMessage.getFaceUrl());
        info.setGroupNameCard(timMessage.getNickName());
        return info;
    }
}
