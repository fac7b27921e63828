/*
 * Mention entry pairing a member name, which can only be read, with a member id, which can only be
 * set.
 */
package com.rennofen.mall.model.discovery;

import java.io.Serializable;

public class CommentAtModel implements Serializable {

    private String atMemberName;
    private int atMemberId;

    public String getAtMemberName() {
        return atMemberName;
    }

    public void setAtMemberId(int atMemberId) {
        this.atMemberId = atMemberId;
    }
}
