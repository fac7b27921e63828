/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): listener for new and changed conversations. */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
