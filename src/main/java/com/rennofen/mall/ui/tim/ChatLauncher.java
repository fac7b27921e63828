/*
 * Opens TimChatActivity for one of several chat targets, each method encoding its target as
 * different intent extras: a conversation as a ChatInfo, the platform chat as a flag, a friend by
 * mobile, or a shop by id with an optional goods item. Every intent is built on the application
 * context from App.getInstance(), which is why each adds FLAG_ACTIVITY_NEW_TASK before
 * ActivityUtils starts it.
 */
package com.rennofen.mall.ui.tim;

import android.content.Intent;

import com.rennofen.mall.App;
import com.rennofen.mall.contract.tim.chat.ChatInfo;
import com.rennofen.mall.contract.tim.conversation.ConversationInfo;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.ui.tim.activity.TimChatActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class ChatLauncher {

    public static void openConversation(ConversationInfo conversationInfo) {
        ChatInfo info = new ChatInfo();
        // Group conversations map to type 2 and all others to type 1.
        info.setType(conversationInfo.isGroup() ? 2 : 1);
        info.setId(conversationInfo.getId());
        info.setChatName(conversationInfo.getTitle());
        info.setUserModel(conversationInfo.getUserModel());
        Intent intent = new Intent(App.getInstance(), TimChatActivity.class);
        // ChatInfo travels as an intent extra, so it must be Serializable or Parcelable.
        intent.putExtra("CHAT_INFO", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    public static void openPlatformChat() {
        Intent intent = new Intent(App.getInstance(), TimChatActivity.class);
        intent.putExtra("CHAT_PLATFORM", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    public static void openFriendChat(String mobile) {
        Intent intent = new Intent(App.getInstance(), TimChatActivity.class);
        intent.putExtra("CHAT_FRIEND_MOBILE", mobile);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    public static void openShopChat(int shopId, String mobile) {
        Intent intent = new Intent(App.getInstance(), TimChatActivity.class);
        intent.putExtra("CHAT_SHOP_ID", shopId);
        // The mobile argument is stored under the shop-name key.
        intent.putExtra("CHAT_SHOP_NAME", mobile);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    public static void openShopChatWithGoods(int shopId, String mobile, GoodsDetailsModel goods) {
        Intent intent = new Intent(App.getInstance(), TimChatActivity.class);
        intent.putExtra("CHAT_SHOP_ID", shopId);
        intent.putExtra("CHAT_SHOP_NAME", mobile);
        // Same extras as openShopChat plus the goods item, which must be Serializable or
        // Parcelable to go into the intent.
        intent.putExtra("CHAT_GOODS", goods);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }
}
