/*
 * Serializable comment: text, author, creation time, upvote state, mentioned members and reply
 * targets. Identity and author fields are mostly readable, while the comment type and both reply
 * fields are set-only, so once set they cannot be read back through this class.
 */
package com.rennofen.mall.model.discovery;

import java.io.Serializable;
import java.util.List;

public class CommentModel implements Serializable {

    /**
     * Holds the list passed to setCommentAtList by reference; a comment with no mentions reads
     * null unless an empty list is set.
     */
    private List<CommentAtModel> commentAtList;
    private String commentText;
    private int communityId;
    private String createTime;
    private int id;
    private int memberId;
    private String memberName;
    private String memberUrl;
    /**
     * upvote and upvoteAmount are independent ints; setUpvote does not adjust upvoteAmount, so
     * both need setting for them to agree.
     */
    private int upvote;
    private int upvoteAmount;
    private int commentType;
    /**
     * replyCommentId and replyMemberId read 0 when never set.
     */
    private int replyCommentId;
    private int replyMemberId;

    public List<CommentAtModel> getCommentAtList() {
        return commentAtList;
    }

    public void setCommentAtList(List<CommentAtModel> commentAtList) {
        this.commentAtList = commentAtList;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public int getUpvote() {
        return upvote;
    }

    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }

    public int getUpvoteAmount() {
        return upvoteAmount;
    }

    public void setUpvoteAmount(int upvoteAmount) {
        this.upvoteAmount = upvoteAmount;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setReplyCommentId(int replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setReplyMemberId(int replyMemberId) {
        this.replyMemberId = replyMemberId;
    }
}
