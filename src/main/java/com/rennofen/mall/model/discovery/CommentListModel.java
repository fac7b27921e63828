/*
 * Carries one top-level comment in two shapes. Nested, it is a CommentModel with its list of reply
 * CommentModels and a reply count. Flat, it is the author and text fields of a single row.
 */
package com.rennofen.mall.model.discovery;

import java.io.Serializable;
import java.util.List;

public class CommentListModel implements Serializable{

    private CommentModel communityComment;
    private List<CommentModel> replyCommentList;
    /**
     * Stored apart from replyCommentList, and nothing here keeps it equal to that list's size.
     */
    private int replyTotal;
    /**
     * A comment row of the detail page carries the comment flat as well.
     */
    private String content;
    /**
     * Like content, these flat fields have getters but no setters. Nothing in this class assigns
     * them, so they read as null or 0 unless something writes the fields directly.
     */
    private String createTime;
    private String facePath;
    private int memberId;
    private int memberType;
    private String nickname;

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public CommentModel getCommunityComment() {
        return communityComment;
    }

    public void setCommunityComment(CommentModel communityComment) {
        this.communityComment = communityComment;
    }

    public List<CommentModel> getReplyCommentList() {
        return replyCommentList;
    }

    public void setReplyCommentList(List<CommentModel> replyCommentList) {
        this.replyCommentList = replyCommentList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFacePath() {
        return facePath;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getNickname() {
        return nickname;
    }
}
