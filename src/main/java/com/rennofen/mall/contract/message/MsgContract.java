package com.rennofen.mall.contract.message;

import android.os.Bundle;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.message.LogisticsMsgModel;
import com.rennofen.mall.model.message.MessageModel;
import com.rennofen.mall.model.message.MsgNotityModel;
import com.rennofen.mall.model.message.NoticeMsgModel;
import com.rennofen.mall.ui.message.activity.ChatActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MsgContract {

    public interface View<T> extends BaseLceView<T>{

    }

    public static  class Presenter<T> extends BasePresenter<MsgContract.View<T>>{
        /**
         * Shared page counter for both paged lists (logistics and notice); using one presenter for
         * both lists makes them advance the same counter.
         */
        int pageNo = 1;
        /**
         * 聊天列表数据
         */
        public void findChatList( boolean pullToRefresh) {
            // The relationship flag is 0 on a pull-to-refresh and 2 otherwise; the list is always
            // shown as a refresh, so results replace rather than append.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getMessageList(ApiRequests.buildRelationshipBody(UserSpHelper.getUser().getUuid(),pullToRefresh?0:2)),getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<MessageModel>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<List<MessageModel>> messageModelBaseModel) {
                    ((View) getView()).showContent(true,messageModelBaseModel.getData());

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(true,e.code,e.message);

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 更新未读数量
         */
        public void updateUnreadGroupCount(String chatGroupId){
            // Fire-and-forget: every callback is empty, so failures to clear the unread count are
            // silently ignored and the view is never told.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .updateUnreadGroupCount(chatGroupId),getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel baseModel) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 更新未读数量
         */
        public void updateFriendAddressUnreadCount(String requestNo){
            // Same fire-and-forget pattern as the group count; no loading state, error or result
            // reaches the view.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .updateFriendAddressUnreadCount(requestNo),getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel baseModel) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }


        /**
         * Paging state is advanced before the request is sent and put back if a "load more"
         * fails, so the next try asks for the same page.
         */
        public void getMsgLogisticsList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Message type 2 and a page size of 20; refresh resets to page 1, each load-more asks
            // for the next page.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getLogisticsMsgList(2,pageNo,20),getView().getLifecycleProvider(), new RequestCallback<BaseModel<LogisticsMsgModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<LogisticsMsgModel> baseModel) {
                    // A null data body still calls showContent with null so the view can end its
                    // loading state.
                    if (baseModel.getData()!=null){
                        ((View) getView()).showContent(pullToRefresh, baseModel.getData().getContent());
                    }else {
                        getView().showContent(pullToRefresh,null);
                    }


                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    if (!pullToRefresh) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh,e.code,e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Shares pageNo with the logistics list; refreshing one resets paging for the other too.
         */
        public void getMsgNoticeList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }


            // Message type 3 with the same page size of 20.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getNoticeMsgList(3,pageNo,20),getView().getLifecycleProvider(), new RequestCallback<BaseModel<NoticeMsgModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<NoticeMsgModel> baseModel) {
                    if (baseModel.getData()!=null){
                        ((View) getView()).showContent(pullToRefresh, baseModel.getData().getContent());
                    }else {
                        getView().showContent(pullToRefresh,null);
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(pullToRefresh,e.code,e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 获取未读消息数
         */
        public void getMsgNotify() {
            // Only success reaches the view; errors are swallowed so a failed unread count leaves
            // the last shown value in place.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getMsgNotify(),getView().getLifecycleProvider(), new RequestCallback<BaseModel<MsgNotityModel>>() {

                // Always delivered as a refresh; the view receives the raw MsgNotityModel through
                // the untyped cast.
                @Override
                public void onNext(BaseModel<MsgNotityModel> msgNotityModelBaseModel) {
                    ((View) getView()).showContent(true, msgNotityModelBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Joins group 0 and, on success, opens the chat screen with the returned model under the
         * "MessageModel" key.
         */
        public void chatJoinGroup(){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .chatJoinGroup(0),getView().getLifecycleProvider(), new RequestCallback<BaseModel<MessageModel>>() {

                @Override
                public void onNext(BaseModel<MessageModel> modelBaseModel) {
                    // With null data no screen is opened and nothing is shown to the user.
                    if (modelBaseModel.getData()!=null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("MessageModel",modelBaseModel.getData());
                        ActivityUtils.startActivity(bundle,ChatActivity.class);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Result and error are both discarded; the request only has a server-side effect.
         */
        public void getNotifyDetail(long messageId){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getNotifyDetail(messageId),getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {


                @Override
                public void onNext(BaseModel baseModel) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }
    }
}
