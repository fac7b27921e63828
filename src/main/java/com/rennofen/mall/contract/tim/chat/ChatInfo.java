package com.rennofen.mall.contract.tim.chat;

import com.rennofen.mall.contract.tim.login.UserModel;

import java.io.Serializable;

/**
 * Which chat the chat screen shows: its type (V2TIMConversation.V2TIM_C2C or V2TIM_GROUP), the
 * user or group id, the title and the other side's user data.
 */
public class ChatInfo implements Serializable {

    private int type;
    private String id;
    private String chatName;
    private UserModel userModel;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
