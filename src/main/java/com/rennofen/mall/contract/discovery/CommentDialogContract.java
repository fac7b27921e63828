/*
 * MVP contract for the comment dialog. Presenter loads comments page by page into one
 * CommentPageModel that it keeps across calls. It toggles the upvote state of the entry at a
 * position in that list and repaints the TextView it is given. It also turns loaded comments into
 * the vlayout adapter list. View is the shared LCE interface that receives showContent and
 * showError. setUserAction reads commentList.getData() at the position it is given, so comments
 * must have loaded before any upvote tap.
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
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentDialogContract {

    /**
     * Holds the paging and comment state that CommentDialogAdapter and its listeners read through
     * the adapter's presenter field.
     */
    public static class Presenter extends BasePresenter<View> {

        /**
         * Comments from every page loaded so far. It is created on the first successful response
         * and emptied only by a refresh.
         */
        CommentPageModel commentList;
        /**
         * Post passed to the last getCommentList call. Its community id selects the comments, and
         * CommentDialogItemClickListener passes it on to CommentListActivity.
         */
        GrowgrassPageModel data;
        /**
         * Page number of the most recent request. Pages are requested 20 at a time.
         */
        int pageNo = 1;

        public void getCommentList(GrowgrassPageModel data, final boolean pullToRefresh) {
            this.data =data;
            // A refresh, or having nothing loaded yet, restarts at page 1. Otherwise the page
            // advances, so after pages 1 and 2 the next load-more requests page 3. The page number
            // is advanced before the request and is rolled back if a load-more request fails.
            if (pullToRefresh || commentList == null || commentList.getData() == null ||
                    commentList.getData().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Requests the given page of 20 comments for the community id of data.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getCommentList(data.getCommunity().getId(), pageNo, 20),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<CommentPageModel>>() {
                        @Override
                        public void onNext(BaseModel<CommentPageModel> model) {
                            // Creates the holder and its empty list on first use, so the clear and
                            // addAll below never meet a null list.
                            if (commentList == null) {
                                commentList = new CommentPageModel();
                                commentList.setData(new ArrayList<CommentListModel>());
                            }
                            // A refresh clears the list before appending, so page 1 replaces the
                            // old content. A load-more appends instead. For example, 20 loaded
                            // comments plus a 15-comment page gives 35.
                            if (pullToRefresh) {
                                commentList.getData().clear();
                            }
                            // An empty or null page appends nothing and leaves pageNo, pageSize
                            // and total as they were, but showContent is still called with the
                            // unchanged list.
                            if (model.getData() != null && model.getData().getData() != null &&
                                    model.getData().getData().size() != 0) {
                                commentList.getData().addAll(model.getData().getData());
                                commentList.setPageNo(model.getData().getPageNo());
                                commentList.setPageSize(model.getData().getPageSize());
                                commentList.setTotal(model.getData().getTotal());
                            }
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // For example, a load-more that requested page 3 and failed puts
                            // pageNo back to 2, so the next load-more asks for page 3 again.
                            // Refresh failures leave pageNo at 1.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh,throwable.code,throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * Shows a loading dialog and sends the action. On success it flips the upvote of
         * commentList's entry at position and repaints tv from that entry. Both success and error
         * dismiss the dialog. The toggle is based on the local state only, not on anything in the
         * response.
         */
        public void setUserAction(UserActionModel model, final int position, final TextView tv) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model),
                getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                    @Override
                    public void onNext(BaseModel<Object> response) {
                        // For example, upvote 0 with amount 4 becomes upvote 1 with amount 5. A
                        // second success turns it back to 0 and 4.
                        if (commentList.getData().get(position).getCommunityComment().getUpvote() == 0){
                            commentList.getData().get(position).getCommunityComment().setUpvote(1);
                            int upvoteAmount = commentList.getData().get(position).getCommunityComment().getUpvoteAmount();
                            commentList.getData().get(position).getCommunityComment().setUpvoteAmount(upvoteAmount +1);
                        }else{
                            commentList.getData().get(position).getCommunityComment().setUpvote(0);
                            int upvoteAmount = commentList.getData().get(position).getCommunityComment().getUpvoteAmount();
                            commentList.getData().get(position).getCommunityComment().setUpvoteAmount(upvoteAmount -1);
                        }
                        // The dialog is dismissed before the repaint, which reads the count just
                        // updated above.
                        LoadingDialog.dismissLoadDialog();
                        tv.setText(commentList.getData().get(position).getCommunityComment().getUpvoteAmount() + "");
                        // Same icon and colour rule as CommentDialogAdapter's bind, so the tapped
                        // view matches what a later bind will draw.
                        if (commentList.getData().get(position).getCommunityComment().getUpvote() == 0){
                            tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon),
                                    null,null,null);
                            tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                        }else{
                            tv.setCompoundDrawablesWithIntrinsicBounds(getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red),
                                    null,null,null);
                            tv.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        LoadingDialog.dismissLoadDialog();
                        // Upvote errors are reported like a load-more failure, with pullToRefresh
                        // false.
                        getView().showError(false, throwable.code, throwable.message);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void start(Disposable disposable) {

                    }
                });
        }

        /**
         * Returns an empty list for null or empty data, so the view receives no adapter at all
         * rather than an empty one. Otherwise it returns exactly one comment adapter.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<CommentListModel> dataBean) {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            if (dataBean != null && dataBean.size() != 0) {
                BaseDelegateAdapter commentAdapter = initGrowgrassComment(dataBean);
                list.add(commentAdapter);
            }
            return list;
        }

        /**
         * Uses a LinearLayoutHelper and view type 8, with the item count taken from the list size
         * at creation time. The adapter keeps dataBean itself.
         */
        public BaseDelegateAdapter initGrowgrassComment(List<CommentListModel> dataBean) {
            return new CommentDialogAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.comment_dialog_item, dataBean.size(), 8, dataBean);
        }

    }

    /**
     * Adds nothing to BaseLceView. showContent receives the accumulated CommentPageModel.
     */
    public interface View extends BaseLceView<CommentPageModel> {
        //LCE 通用接口
    }
}
