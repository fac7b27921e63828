/*
 * Defines the notice screen's contract: a View that renders lists of NoticeModel.NoticeBean and a
 * Presenter that loads them page by page, marks notices with status 1 and builds the vlayout
 * adapter for one notice type. The presenter keeps the loaded notices in commentList. Paging
 * appends to or replaces that list, both status calls set entries in it to status 1, and each
 * result goes back to the view through showContent. The row adapters it builds hold a reference
 * back to the presenter, so their click listeners can open detail screens and call
 * setNoticeStatus.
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
import com.rennofen.mall.model.discovery.NoticeModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GrowgrassLikeContract {

    public interface View extends BaseLceView<List<NoticeModel.NoticeBean>>{
        void updateAdapter(int position);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Page last requested; starts at 1 and is moved by getNoticeFindByMemberId before each
         * request.
         */
        int pageNo = 1;
        /**
         * Null until the first successful page response or setAllNoticeStatus result creates it;
         * holds every loaded page in order.
         */
        List<NoticeModel.NoticeBean> commentList;

        /**
         * Pages of 20; a refresh, or an empty or unset list, restarts at page 1, otherwise the
         * next page is asked for. The page number moves before the request; a failed load-more
         * steps it back, so the next one asks for the same page.
         */
        public void getNoticeFindByMemberId(int type, final boolean refresh) {
            // Example: with pages 1 and 2 loaded, a load-more sets pageNo to 3 and requests page
            // 3; if the list is still empty, even a load-more asks for page 1.
            if (refresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getNoticeFindByMemberId(pageNo, 20, ApiRequests.buildTypeBody(type)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<NoticeModel>>() {
                @Override
                public void onNext(BaseModel<NoticeModel> result) {
                    if (commentList ==null){
                        commentList = new ArrayList<>();
                    }
                    // Old rows are dropped only once a refresh response arrives, so a failed
                    // refresh keeps the current rows; a load-more appends instead.
                    if (refresh){
                        commentList.clear();
                    }
                    // A response without data adds nothing but still shows the current list.
                    if (result.getData() != null){
                        commentList.addAll(result.getData().getList());
                    }
                    getView().showContent(refresh, commentList);
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable t) {
                    if (!refresh && pageNo > 1) pageNo--;
                    getView().showError(refresh, t.code, t.message);
                }
            });
        }

        public void setAllNoticeStatus(int type){
            // The loading dialog is dismissed in both onNext and onError, so either outcome closes
            // it.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAllNoticeStatus(type), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel result) {
                    LoadingDialog.dismissLoadDialog();
                    // If no page has loaded yet, commentList is still null, so an empty list is
                    // created here.
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    // Every loaded notice is set to status 1 locally, which hides its new_msg
                    // marker when rows are bound again, and the list is re-shown as a non-refresh
                    // without refetching.
                    for (int i = 0; i <commentList.size() ; i++) {
                        commentList.get(i).setStatus(1);
                    }
                    getView().showContent(false, commentList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable t) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, t.code, t.message);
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
         * Called from each row's click listener with the tapped notice's id. On success it walks
         * commentList, sets status 1 on entries that pass the id check below and re-shows the
         * list; on failure the view gets a non-refresh error.
         */
        public void setNoticeStatus(final String ids){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setNoticeStatus(ids), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel result) {
                    for (int i = 0; i <commentList.size() ; i++) {
                        if (commentList.get(i).getId()== ids){
                            commentList.get(i).setStatus(1);
                        }
                    }
                    getView().showContent(false, commentList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable t) {
                    getView().showError(false, t.code, t.message);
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
         * Returns an empty list for a null or empty dataBean or for a type other than 0, 1 or 2;
         * otherwise it returns one adapter: 0 system, 1 like, 2 comment. Example: type 1 with 3
         * notices gives a single GrowgrassLikeNoticeAdapter built with count 3.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(int type, List<NoticeModel.NoticeBean> dataBean) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (dataBean == null || dataBean.size() == 0) {
                return adapters;
            } else {
                if (type == 0) {
                    adapters.add(initNoticeSystem(dataBean));
                } else if (type == 1) {
                    adapters.add(initNoticeLike(dataBean));
                } else if (type == 2) {
                    adapters.add(initNoticeCommont(dataBean));
                }
            }
            return adapters;
        }

        /**
         * Each builder passes dataBean.size() as the count and the same list as row data, with its
         * own row layout and a LinearLayoutHelper.
         */
        public BaseDelegateAdapter initNoticeSystem(List<NoticeModel.NoticeBean> dataBean) {
            return new GrowgrassSystemNoticeAdapter(this,
                    getView().getContextActivity(),
                    new LinearLayoutHelper(), R.layout.adapter_growgrass_system, dataBean.size(), 5, dataBean);
        }

        public BaseDelegateAdapter initNoticeCommont(List<NoticeModel.NoticeBean> dataBean) {
            return new GrowgrassCommentNoticeAdapter(this,
                    getView().getContextActivity(),
                    new LinearLayoutHelper(), R.layout.adapter_growgrass_commont, dataBean.size(), 6, dataBean);
        }

        public BaseDelegateAdapter initNoticeLike(List<NoticeModel.NoticeBean> dataBean) {
            return new GrowgrassLikeNoticeAdapter(this,
                    getView().getContextActivity(),
                    new LinearLayoutHelper(),
                    R.layout.adapter_growgrass_like,
                    dataBean.size(),
                    7,
                    dataBean);
        }
    }
}
