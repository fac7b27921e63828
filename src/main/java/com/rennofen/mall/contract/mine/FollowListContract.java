/*
 * Defines the follow-list screen: a View that shows pages of MemberInfoModel and refreshes a row
 * after a follow change, and a Presenter that loads pages, sends follow requests and builds the
 * list adapter. getFollowList keeps one growing list in commentList and passes the whole list to
 * showContent after each page. setAttention shows a loading dialog, calls the follow API and, on
 * success, gives the member id to updateAdapter. initModuleAdapter wraps non-empty data in a
 * single FollowListAdapter.
 */
package com.rennofen.mall.contract.mine;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.MemberInfoModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FollowListContract {
    public interface View extends BaseLceView<List<MemberInfoModel>> {
        /**
         * Called with the member id after a follow request succeeds; it gets no follow status,
         * only the id.
         */
        void updateAdapter(int memberId);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Rows gathered across loaded pages; null until the first successful response.
         */
        List<MemberInfoModel> commentList;
        /**
         * Page number of the last request, counted from 1.
         */
        int pageNo = 1;

        public void getFollowList(int module, int attentionMemberId, boolean pullToRefresh) {
            // A refresh or an empty list restarts at page 1, and any other call asks for the next
            // page. The page number goes up before the response arrives, and a failed load-more
            // puts it back.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            // Asks for 20 rows per page. Example: with page 1 loaded, a load-more requests page 2,
            // and if that request fails, onError sets pageNo back to 1 so the next load-more asks
            // for page 2 again.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFollowList(module, attentionMemberId, pageNo, 20)
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<List<MemberInfoModel>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<MemberInfoModel>> model) {
                            // Lce页面进入内容展示状态
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                            }
                            // The list is cleared only for a refresh response, so a load-more
                            // appends to the rows already held.
                            if (pullToRefresh) {
                                commentList.clear();
                            }
                            // A null data payload leaves the list unchanged but still switches the
                            // view to content.
                            if (model.getData() != null) {
                                commentList.addAll(model.getData());
                            }
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // The pageNo > 1 check keeps the page number from falling below 1.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo -= 1;
                            }
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        public void setAttention(int attentionMemberId) {
            // The dialog is closed in onNext and in onError; onCompleted leaves it alone.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(attentionMemberId)
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().updateAdapter(attentionMemberId);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            LoadingDialog.dismissLoadDialog();
                            // A follow failure is reported with the refresh flag false.
                            getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initModuleAdapter(List<MemberInfoModel> imageData) {
            List<DelegateAdapter.Adapter> lists = new ArrayList<>();
            // Null or empty data gives no adapter at all, so the caller gets an empty list rather
            // than an adapter with zero rows.
            if (imageData==null || imageData.size()==0){
                return lists;
            }
            lists.add(initFollowModel(imageData));
            return lists;
        }
        public BaseDelegateAdapter initFollowModel(List<MemberInfoModel> imageData) {
            // The count passed is the list size at this moment, the view type is 5, and the
            // adapter keeps this same list instance for binding.
            return new FollowListAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_followlist_item, imageData.size(), 5,
                   imageData);
        }
    }
}
