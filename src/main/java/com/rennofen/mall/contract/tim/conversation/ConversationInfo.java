/*
 * Plain holder for one row of the conversation list, with getters and setters only. Nothing is
 * checked, so fields stay null, false or zero until a caller sets them.
 */
package com.rennofen.mall.contract.tim.conversation;

import com.rennofen.mall.contract.tim.login.UserModel;
import com.rennofen.mall.contract.tim.message.MessageInfo;

import java.util.List;

/**
 * One row of the conversation list.
 */
public class ConversationInfo {

    /**
     * The other user's id, or the group id.
     */
    private String id;
    private String title;
    /**
     * Tells whether id is a group id or another user's id.
     */
    private boolean group;
    /**
     * Unread count as an int, stored as given without a lower bound.
     */
    private int unRead;
    private MessageInfo lastMessage;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show here.
     */
    private List<String> iconUrlList;
    /**
     * The other side's user data, separate from title.
     */
    private UserModel userModel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public List<String> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<String> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
