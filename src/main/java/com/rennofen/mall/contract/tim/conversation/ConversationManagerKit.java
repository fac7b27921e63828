package com.rennofen.mall.contract.tim.conversation;

import com.rennofen.mall.contract.tim.base.IUIKitCallBack;
import com.rennofen.mall.contract.tim.login.UserModel;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.contract.tim.message.MessageInfoUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the conversation list from IM and keeps the group ids of the chat groups in it.
 */
public class ConversationManagerKit {

    private static final int PAGE_SIZE = 100;
    private static ConversationManagerKit instance;

    private final Set<String> chatGroupIds = Collections.synchronizedSet(new HashSet<String>());

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    /**
     * @param isAll    false keeps only one-to-one conversations
     * @param callBack gets the List of ConversationInfo; may be null
     */
    public void loadConversation(final boolean isAll, final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> infos = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
                    if (group) {
                        chatGroupIds.add(conversation.getGroupID());
                    }
                    if (isAll || !group) {
                        infos.add(toInfo(conversation, group));
                    }
                }
                if (callBack != null) {
                    callBack.onSuccess(infos);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("ConversationManagerKit", code, desc);
                }
            }
        });
    }

    /**
     * Whether the group is one of the chat groups of the last loaded list.
     */
    public boolean isChatGroup(String groupId) {
        return chatGroupIds.contains(groupId);
    }

    private ConversationInfo toInfo(V2TIMConversation conversation, boolean group) {
        ConversationInfo info = new ConversationInfo();
        String id = group ? conversation.getGroupID() : conversation.getUserID();
        info.setId(id);
        info.setGroup(group);
        info.setTitle(conversation.getShowName());
        info.setUnRead(conversation.getUnreadCount());
        List<String> icons = new ArrayList<>();
        if (conversation.getFaceUrl() != null) {
            icons.add(conversation.getFaceUrl());
        }
        info.setIconUrlList(icons);
        List<MessageInfo> last = MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMessage());
        if (!last.isEmpty()) {
            info.setLastMessage(last.get(0));
        }
        UserModel userModel = new UserModel();
        userModel.userId = id;
        userModel.userName = conversation.getShowName();
        userModel.userAvatar = conversation.getFaceUrl();
        info.setUserModel(userModel);
        return info;
    }
}
