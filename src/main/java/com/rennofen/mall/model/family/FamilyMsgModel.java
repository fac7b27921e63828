/*
 * Read-only family message with title, content, image and create time strings, plus two boolean
 * flags for read state and express agent type; none of these fields has a setter.
 */
package com.rennofen.mall.model.family;

public class FamilyMsgModel {

    private String content;
    private String createTime;
    private String notifyImage;
    private String title;
    private boolean expressAgentType;
    private boolean read;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNotifyImage() {
        return notifyImage;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpressAgentType() {
        return expressAgentType;
    }

    public boolean isRead() {
        return read;
    }
}
