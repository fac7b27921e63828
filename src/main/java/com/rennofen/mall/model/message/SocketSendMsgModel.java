/*
 * Outgoing chat message that can only be written: every field has a setter and none has a getter,
 * so nothing in the class reads the values back. Its fields repeat MessageBodyModel's content, ct,
 * goods data, group id, receiver, type, unique number and voice seconds, and add
 * groupMessageSendModel and uuid.
 */
package com.rennofen.mall.model.message;

public class SocketSendMsgModel {

    private String content;
    private String ct;
    private int goodsId;
    private String goodsImgUrl;
    private String goodsName;
    private String goodsPriceStr;
    /**
     * An Integer, so a null group id stays distinct from 0, while the int fields default to 0 when
     * never set.
     */
    private Integer groupId;
    private int groupMessageSendModel;
    private String receiverUuid;
    private int type;
    private String uniqueNo;
    private String uuid;
    private int voiceSeconds;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPriceStr(String goodsPriceStr) {
        this.goodsPriceStr = goodsPriceStr;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setGroupMessageSendModel(int groupMessageSendModel) {
        this.groupMessageSendModel = groupMessageSendModel;
    }

    public void setReceiverUuid(String receiverUuid) {
        this.receiverUuid = receiverUuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVoiceSeconds(int voiceSeconds) {
        this.voiceSeconds = voiceSeconds;
    }
}
