/*
 * Read-only profile of a community member: follow, fan and upvote counts, avatar, grade, labels,
 * nickname, signature, a famous flag and a nested CommunityNoticeBean with comment, live and
 * notice totals. The follow relation arrives as an int and is exposed both raw and as a boolean.
 */
package com.rennofen.mall.model.mine;

import java.util.List;

public class MemberInfo {

    private int attentionAmount;
    private String avatarUrl;
    private CommunityNoticeBean communityNotice;
    private int fanAmount;
    private String grade;
    private int id;
    /**
     * isAttentionMember() is true only when this is exactly 1; 0, 2 or any other value gives
     * false.
     */
    private int isAttentionMember;
    private List<String> labelsList;
    private String nikeName;
    private String signature;
    private int upvoteAmount;
    private boolean famous;

    public int getAttentionAmount() {
        return attentionAmount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public CommunityNoticeBean getCommunityNotice() {
        return communityNotice;
    }

    public int getFanAmount() {
        return fanAmount;
    }

    public String getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public int getIsAttentionMember() {
        return isAttentionMember;
    }

    public List<String> getLabelsList() {
        return labelsList;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getSignature() {
        return signature;
    }

    public int getUpvoteAmount() {
        return upvoteAmount;
    }

    public boolean isFamous() {
        return famous;
    }

    public boolean isAttentionMember() {
        return isAttentionMember == 1;
    }

    /**
     * Three read-only totals; unlike some sibling models it is not Serializable.
     */
    public static class CommunityNoticeBean {

        private int commentTotal;
        private int liveTotal;
        private int noticeTotal;

        public int getCommentTotal() {
            return commentTotal;
        }

        public int getLiveTotal() {
            return liveTotal;
        }

        public int getNoticeTotal() {
            return noticeTotal;
        }
    }
}
