/*
 * Mutable chat message record holding sender, receiver and friend ids, an optional group id,
 * content with a type, goods fields for a shared product, voice length, a local temp file path and
 * read and send status ints. Every field except id and receiverUuid has a setter, so those two are
 * filled only from outside the class. The goods price is kept as a String, not a number.
 */
package com.rennofen.mall.model.message;

public class MessageBodyModel {

    private String content;
    private String ct;
    private String friendUuid;
    private int goodsId;
    private String goodsImgUrl;
    private String goodsName;
    private String goodsPriceStr;
    /**
     * A boxed Integer, so it can be null, while the int fields such as goodsId default to 0 when
     * unset.
     */
    private Integer groupId;
    private String id;
    /**
     * readStatus and sendStatus are plain ints; the class gives no meaning to particular values.
     */
    private int readStatus;
    private String receiverUuid;
    private int relationshipType;
    private int sendStatus;
    private String senderUuid;
    /**
     * Only the path string is stored; the class never opens or checks the file.
     */
    private String tempFilePath;
    private int type;
    /**
     * Unlike id, this identifier has a setter, so it is the one callers can assign.
     */
    private String uniqueNo;
    /**
     * A primitive int, so a message with no voice reads as 0 seconds.
     */
    private int voiceSeconds;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getFriendUuid() {
        return friendUuid;
    }

    public void setFriendUuid(String friendUuid) {
        this.friendUuid = friendUuid;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPriceStr() {
        return goodsPriceStr;
    }

    public void setGoodsPriceStr(String goodsPriceStr) {
        this.goodsPriceStr = goodsPriceStr;
    }

    /**
     * Returns null when no group id was set, and unboxing that into an int without a check throws
     * NullPointerException.
     */
    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getReceiverUuid() {
        return receiverUuid;
    }

    public int getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(int relationshipType) {
        this.relationshipType = relationshipType;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSenderUuid() {
        return senderUuid;
    }

    public void setSenderUuid(String senderUuid) {
        this.senderUuid = senderUuid;
    }

    public String getTempFilePath() {
        return tempFilePath;
    }

    public void setTempFilePath(String tempFilePath) {
        this.tempFilePath = tempFilePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUniqueNo() {
        return uniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public int getVoiceSeconds() {
        return voiceSeconds;
    }

    public void setVoiceSeconds(int voiceSeconds) {
        this.voiceSeconds = voiceSeconds;
    }
}
