package com.rennofen.mall.contract.tim.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.List;

/**
 * IM events that TUIKit passes on to pages; override only what a page needs.
 */
public abstract class IMEventListener {

    /**
     * Every registered listener gets each new message, live group ones included;
     * TUIKit.isLiveGroupMsg tells them apart.
     */
    public void onNewMessage(V2TIMMessage msg) {
    }

    /**
     * The other side read the C2C messages up to each receipt's time.
     */
    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    /**
     * Conversations were added or changed.
     */
    public void onRefreshConversation(List<V2TIMConversation> conversations) {
    }

    /**
     * Custom data the server pushed to a group (used by live rooms).
     */
    public void onGroupCustomData(String groupID, String customData) {
    }
}
