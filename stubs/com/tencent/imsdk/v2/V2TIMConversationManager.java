/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): the conversations of the
   messages sent and received on this machine, latest first. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<String, V2TIMConversation>();
    private V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    public synchronized void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = new ArrayList<V2TIMConversation>(conversations.values());
        // Order is by last message time only; the SDK orders by each conversation's order key,
        // which also puts pinned conversations first.
        Collections.sort(all, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                return Long.compare(b.getLastMessage().getTimestamp(), a.getLastMessage().getTimestamp());
            }
        });
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        List<V2TIMConversation> page = new ArrayList<V2TIMConversation>(all.subList(from, to));
        V2TIMManager.answer(new V2TIMConversationResult(page, to, to == all.size()), callback);
    }

    public synchronized void deleteConversation(String conversationID, V2TIMCallback callback) {
        conversations.remove(conversationID);
        V2TIMManager.succeed(callback);
    }

    synchronized void store(V2TIMMessage message, boolean incoming) {
        int type = message.getGroupID() != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        String id = message.getGroupID() != null ? message.getGroupID() : message.getUserID();
        String key = V2TIMConversation.conversationID(type, id);
        V2TIMConversation conversation = conversations.get(key);
        boolean created = conversation == null;
        if (created) {
            conversation = new V2TIMConversation(type, id);
            if (type == V2TIMConversation.V2TIM_C2C) {
                V2TIMUserFullInfo profile = V2TIMManager.getInstance().profile(id);
                if (profile.getNickName() != null) {
                    conversation.showName = profile.getNickName();
                }
                conversation.faceUrl = profile.getFaceUrl();
            }
            conversations.put(key, conversation);
        }
        if (conversation.messages.contains(message)) {
            return;
        }
        conversation.messages.add(message);
        if (incoming) {
            conversation.unreadCount++;
        }
        changed(conversation, created);
    }

    /**
     * Up to count messages before lastMsg (or the latest ones), newest first.
     */
    synchronized List<V2TIMMessage> history(int type, String id, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> page = new ArrayList<V2TIMMessage>();
        V2TIMConversation conversation = conversations.get(V2TIMConversation.conversationID(type, id));
        if (conversation == null) {
            return page;
        }
        int end = lastMsg == null ? -1 : conversation.messages.indexOf(lastMsg);
        if (end < 0) {
            end = conversation.messages.size();
        }
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(conversation.messages.get(i));
        }
        return page;
    }

    synchronized void markRead(int type, String id) {
        V2TIMConversation conversation = conversations.get(V2TIMConversation.conversationID(type, id));
        if (conversation == null || conversation.unreadCount == 0) {
            return;
        }
        conversation.unreadCount = 0;
        for (V2TIMMessage message : conversation.messages) {
            message.read = true;
        }
        changed(conversation, false);
    }

    private void changed(V2TIMConversation conversation, final boolean created) {
        final V2TIMConversationListener current = listener;
        if (current == null) {
            return;
        }
        final List<V2TIMConversation> list = Collections.singletonList(conversation);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (created) {
                    current.onNewConversation(list);
                } else {
                    current.onConversationChanged(list);
                }
            }
        });
    }
}
