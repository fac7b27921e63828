/*
 * Fills the conversation list screen. findChatList asks ConversationManagerKit for conversations,
 * using the isAll flag chosen through setAll, and passes the result to the view as a full refresh
 * or as an error.
 */
package com.rennofen.mall.contract.tim;

import android.support.annotation.NonNull;

import com.rennofen.mall.contract.tim.base.IUIKitCallBack;
import com.rennofen.mall.contract.tim.conversation.ConversationInfo;
import com.rennofen.mall.contract.tim.conversation.ConversationManagerKit;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenterNull;

import java.util.List;

/**
 * 消息
 */
public class TimMsgContract {

    public interface View extends BaseLceView<List<ConversationInfo>> {
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Set with setAll before findChatList and passed to loadConversation unchanged.
         */
        private boolean isAll;
        public void setAll(boolean all) {
            isAll = all;
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
        }

        /**
         * 查找消息列表
         */
        public void findChatList() {
            //加载会话数据
            ConversationManagerKit.getInstance().loadConversation(isAll, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The callback's data is cast to a list of ConversationInfo, and each load
                    // replaces the whole list.
                    List<ConversationInfo> conversations = (List<ConversationInfo>) data;
                    getView().showContent(true, conversations);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    getView().showError(true, errCode, errMsg);
                }
            });
        }

    }
}
