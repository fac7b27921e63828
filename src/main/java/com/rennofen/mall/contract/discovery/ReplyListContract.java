/*
 * Presents one comment and its replies. The presenter loads a comment list, posts new comments and
 * sends user actions through the shared ApiRequests HTTP manager, and reports each outcome to the
 * View. initModuleAdapter turns a loaded CommentListModel into at most two vlayout adapters, with
 * the head row first and the reply rows second. Both adapters keep a reference to this presenter,
 * so their click listeners can reach the View and call setUserAction. A successful user action
 * asks the View to loadData(false) instead of changing any bound row in place.
 */
package com.rennofen.mall.contract.discovery;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.CommentModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReplyListContract {


    /**
     * Contract the screen must fulfil. Besides the load, content and error callbacks of
     * BaseLceView, it receives the comment picked as the reply target and a signal that a posted
     * comment succeeded.
     */
    public interface View extends BaseLceView<CommentListModel> {
        /**
         * Called by the row click listeners with either the head comment or the tapped reply.
         */
        void setReplyBean(CommentModel replyBean);
        /**
         * Called only when addComment returns the code "0".
         */
        void setComment();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Requests the comment list for typeId, bound to the View's lifecycle provider. The start
         * and onCompleted callbacks are left empty.
         */
        public void getCommentList(int typeId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCommentList(typeId),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<CommentListModel>>() {
                        @Override
                        public void onNext(BaseModel<CommentListModel> data) {
                            // Passes the unwrapped payload to the View, not the BaseModel wrapper,
                            // with the first flag set to false.
                            getView().showContent(false, data.getData());

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // A failed load is the only error in this class reported with the
                            // first flag true; comment and user-action failures pass false.
                            getView().showError(true, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Posts a new comment. A transport success is not enough: the server code must also be
         * "0".
         */
        public void setComment(CommentModel commentModel) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addComment(commentModel),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Integer>>() {
                        @Override
                        public void onNext(BaseModel<Integer> result) {
                            // Any code other than the string "0" is treated as a rejection.
                            if (result.getCode().equals("0")){
                                getView().setComment();
                            }else {
                                // Server-side rejection with no transport error, so the code 0 is
                                // passed along with the server's message.
                                getView().showError(false,0,result.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        /**
         * Sends a user action built by the upvote listeners.
         */
        public void setUserAction(UserActionModel data) {
            // The loading dialog is shown before the request is issued.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(data),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> result) {
                            // The result body is ignored. Any success asks the View to reload
                            // rather than updating the tapped CommentModel locally.
                            getView().loadData(false);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Builds 0, 1 or 2 adapters in display order. For example, a comment with 3 replies yields
         * [head with 1 item, replies with 3 items], and a null comment with an empty reply list
         * yields an empty list.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(CommentListModel data) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            if (data.getCommunityComment() != null) {
                adapters.add(initGrowgrassHead(data.getCommunityComment()));
            }

            // An empty reply list adds no adapter at all, rather than an adapter with 0 items.
            if (data.getReplyCommentList() != null && data.getReplyCommentList().size() != 0) {
                adapters.add(initGrowgrassComment(data.getReplyCommentList()));
            }

            return adapters;
        }

        public BaseDelegateAdapter initGrowgrassHead(CommentModel communityComment) {

            // The head always renders exactly one item, with view type 8 and the same
            // adapter_reply layout the replies use.
            BaseDelegateAdapter NoticeAdapter = new ReplyListHeadAdapter(this, getView().getContextActivity(),
                    new LinearLayoutHelper(), R.layout.adapter_reply, 1, 8, communityComment);

            return NoticeAdapter;
        }

        public BaseDelegateAdapter initGrowgrassComment(List<CommentModel> replyCommentList) {

            // Item count equals the list size, so each position maps to one reply in
            // ReplyListReplyAdapter.onBindViewHolder.
            BaseDelegateAdapter NoticeAdapter = new ReplyListReplyAdapter(this, getView().getContextActivity(),
                    new LinearLayoutHelper(), R.layout.adapter_reply, replyCommentList.size(), 8, replyCommentList);

            return NoticeAdapter;
        }
    }
}
