/*
 * Defines the comment-list screen: a view that shows a page of comments and reacts to a posted
 * comment, and a presenter that loads pages, posts comments, toggles upvotes and builds the list
 * adapter. The presenter keeps the accumulated comments in commentList and the page counter in
 * pageNo across calls. getCommentList fills commentList, and initModuleAdapter turns a list into
 * an adapter whose rows call back into setUserAction. setUserAction edits commentList entries by
 * position, so those positions must match the list the adapter shows. Each network call goes
 * through ApiRequests tied to the view's lifecycle provider.
 */
package com.rennofen.mall.contract.discovery;

import android.widget.TextView;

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
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentListContract {
    public interface  View extends BaseLceView<CommentPageModel> {
        /**
         * Called after the server accepts a new comment with code "0".
         */
        void setComment();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Null until the first response arrives; every later page is appended to the same data
         * list.
         */
        CommentPageModel commentList;
        /**
         * Page numbers start at 1.
         */
        int pageNo = 1;
        public void getCommentList(final int type, final boolean pullToRefresh) {

            // A pull-to-refresh, or having nothing loaded yet, restarts at page 1; otherwise the
            // next page is requested. Example: after pages 1 and 2 have loaded, a scroll load asks
            // for page 3 with 20 rows.
            if (pullToRefresh || commentList == null || commentList.getData() == null || commentList.getData().size() == 0){
                pageNo = 1;
            }else{
                // The counter moves forward before the response arrives, so a failed request steps
                // it back in the error callback.
                pageNo = ++pageNo;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCommentList(type, pageNo, 20),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<CommentPageModel>>() {
                        @Override
                        public void onNext(BaseModel<CommentPageModel> dataBaseModel) {
                            if (commentList == null) {
                                commentList = new CommentPageModel();
                                commentList.setData(new ArrayList<CommentListModel>());
                            }
                            // Old rows are cleared only once the refresh response has arrived, so
                            // a failed refresh keeps the list on screen.
                            if (pullToRefresh) {
                                commentList.getData().clear();
                            }
                            // A missing or empty page leaves the list and its paging fields as
                            // they were, but showContent still runs with the current list.
                            if (dataBaseModel.getData() != null){
                                if (dataBaseModel.getData().getData() != null && dataBaseModel.getData().getData().size() != 0) {
                                    commentList.getData().addAll(dataBaseModel.getData().getData());
                                    commentList.setPageNo(dataBaseModel.getData().getPageNo());
                                    commentList.setPageSize(dataBaseModel.getData().getPageSize());
                                    commentList.setTotal(dataBaseModel.getData().getTotal());
                                }
                            }

                            // The view always receives the whole accumulated list, not just the
                            // new page.
                            getView().showContent(pullToRefresh, commentList);
                        }
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Example: a failed request for page 3 sets pageNo back to 2, so the
                            // next scroll load asks for page 3 again. A refresh stays at 1.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        public void setComment(CommentModel model){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addComment(model),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Integer>>() {
                        @Override
                        public void onNext(BaseModel<Integer> model) {

                            // A response that arrives but carries a code other than "0" is shown
                            // as an error with code 0 and the server's message.
                            if (model.getCode().equals( "0"))
                            getView().setComment();
                            else {
                                getView().showError(false, 0, model.getMsg());
                            }
                        }
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false, e.code, e.message);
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
         * Sends the upvote action. Only after the server answers without error does it flip the
         * local upvote flag of the entry at position and repaint tv. The response body is not
         * read.
         */
        public void setUserAction(UserActionModel dataBean, final int position, final TextView tv) {
            // The dialog opened here is dismissed in both onNext and onError.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(dataBean),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            // Example: flag 0 with count 4 becomes flag 1 with count 5, and flag 1
                            // with count 5 goes back to flag 0 with count 4.
                            if (commentList.getData().get(position).getCommunityComment().getUpvote() == 0)
                            {
                                commentList.getData().get(position).getCommunityComment().setUpvote(1);
                                int pos = commentList.getData().get(position).getCommunityComment().getUpvoteAmount();
                                commentList.getData().get(position).getCommunityComment().setUpvoteAmount(++pos);
                            }
                            else
                            {
                                commentList.getData().get(position).getCommunityComment().setUpvote(0);
                                int pos = commentList.getData().get(position).getCommunityComment().getUpvoteAmount();
                                commentList.getData().get(position).getCommunityComment().setUpvoteAmount(--pos);
                            }
                            LoadingDialog.dismissLoadDialog();
                            tv.setText(commentList.getData().get(position).getCommunityComment().getUpvoteAmount() + "");
                            // Uses the same icon and color choice as the adapter's bind, so the
                            // label matches what a later bind would draw.
                            if (commentList.getData().get(position).getCommunityComment().getUpvote() == 0)
                            {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon),
                                        null, null,null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                            }
                            else
                            {
                                tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red),
                                        null, null,null);
                                tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, e.code, e.message);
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
         * Returns an empty list for null or empty input, so no adapter exists for zero comments;
         * otherwise it returns exactly one adapter.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<CommentListModel> dataList) {
            List<DelegateAdapter.Adapter> adapters  = new ArrayList<>();

            if (dataList!=null && dataList.size()!=0)
                adapters.add(initGrowgrassComment(dataList));
            return adapters;
        }


        public BaseDelegateAdapter initGrowgrassComment(List <CommentListModel> dataList) {
            // The row count is fixed at the list size at the time of this call. View type 8 with
            // layout adapter_comment identifies these rows to the delegate adapter.
            return new CommentListAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_comment, dataList.size(), 8, dataList);
        }
    }
}
