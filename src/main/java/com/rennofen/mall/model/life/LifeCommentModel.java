/*
 * Read-only comment with member name, member image URL, an int score, text and create time; the
 * score's range is not checked here.
 */
package com.rennofen.mall.model.life;

public class LifeCommentModel {

    private String createTime;
    private String memberName;
    private String memberUrl;
    private int score;
    private String text;

    public String getCreateTime() {
        return createTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public int getScore() {
        return score;
    }

    public String getText() {
        return text;
    }
}
