/*
 * Defines the mine screen's contract: the View callbacks the screen implements, and a Presenter
 * that sends API requests through ApiRequests and pushes the results back to that view. attachView
 * must run before getCommodityList, because it creates the GoodsSearchModel that paging writes its
 * page number into. getCommodityList keeps pageNo and the accumulated goodsModelList across calls,
 * so refreshes and load-mores share that state. initAdapter turns a goods list into a single
 * three-column grid adapter, whose bindings and clicks reach the current view through this
 * presenter.
 */
package com.rennofen.mall.contract.mine;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MineContract {

    /**
     * Screen callbacks; for the load-content-error part of this view, the content is the
     * recommended goods list.
     */
    public interface View extends BaseLceView<List<GoodsListModel>> {

        void setUserInfo(UserInfoModel model);

        void setUserBalance(UserBalanceModel model);

        void showUpgradeDialog(ExaminationModel model);
    }


    public static class Presenter extends BasePresenter<View> {
        /**
         * Search parameters reused for every page request; null until attachView runs.
         */
        GoodsSearchModel goodsSearchModel;

        /**
         * Page last requested: 1 after a refresh, and one higher after each load-more.
         */
        int pageNo = 1;

        /**
         * Page number at which getCommodityList turns load-more off; it is not sent to the server
         * as the page size.
         */
        int pageCount = 10;

        /**
         * Goods accumulated across pages. The list is created on the first response, cleared on
         * refresh, and handed whole to showContent.
         */
        List<GoodsListModel> goodsModelList;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Each attach replaces any previous search model with a new one.
            goodsSearchModel = new GoodsSearchModel();
        }

        /**
         * 获取用户信息
         */
        public void getUserInfo() {

            // Sends two independent requests, profile then balance. Their responses may arrive in
            // either order, and each updates only its own part of the view; getView() must be
            // non-null when this is called.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                @Override
                public void onNext(BaseModel<UserInfoModel> responseData) {
                    // The view may have detached before the response arrives, so the result is
                    // delivered only while it is still present.
                    if (getView() != null) {
                        getView().setUserInfo(responseData.getData());
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    if (getView() != null) {
                        getView().showToast(responeThrowable.message);
                    }
                }

                @Override
                public void start(Disposable disposable) {

                }

            });
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserBalance(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserBalanceModel>>() {
                @Override
                public void onNext(BaseModel<UserBalanceModel> responseData) {
                    getView().setUserBalance(responseData.getData());
                }

                @Override
                public void onCompleted() {

                }

                // Balance failures produce no callback, so the view is not told that this request
                // failed.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                }

                @Override
                public void start(Disposable disposable) {

                }


            });
        }

        /**
         * Loads one page of recommended goods. pullToRefresh restarts at page 1 and replaces the
         * list; otherwise the next page is appended. The refresh layout's load-more switch is set
         * before the request, from the page number alone.
         */
        public void getCommodityList(final boolean pullToRefresh, final SmartRefreshLayout mSmartRefreshLayout) {
            if (pullToRefresh) {
                pageNo = 1;

            } else {
                pageNo++;

            }
            // Example: after a refresh (pageNo 1), the ninth load-more makes pageNo 10, which
            // equals pageCount, so load-more is disabled; a later refresh resets pageNo to 1 and
            // turns it back on.
            if (pageNo >= pageCount) {
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                mSmartRefreshLayout.setEnableLoadMore(true);
            }
            goodsSearchModel.setPageNo(pageNo);
            // Every request asks for 6 items with sort type 7, regardless of pageCount.
            goodsSearchModel.setPageSize(6);
            goodsSearchModel.setSortType(7);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getModuleGoodsSearchMap())), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> basePage) {
                    // On refresh, the old items are dropped only after a successful response, so a
                    // failed refresh keeps the previous list in memory.
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    }
                    if (pullToRefresh) {
                        goodsModelList.clear();
                    }
                    // A null data field adds nothing, but the current list is still shown, so an
                    // empty page leaves the accumulated items unchanged.
                    if (basePage.getData() != null) {
                        goodsModelList.addAll(basePage.getData());
                    }
                    getView().showContent(pullToRefresh, goodsModelList);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // pageNo was already advanced before the request and is not rolled back here,
                    // so after a failed load-more the next load-more asks for the page after it.
                    getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * Requests examination data for the stored user's id and shows the upgrade dialog with the
         * result; UserSpHelper.getUser() must return a user when this is called.
         */
        public void getExamination() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getExamination(UserSpHelper.getUser().getId()), getView().getLifecycleProvider(), new RequestCallback<BaseModel<ExaminationModel>>() {
                @Override
                public void onNext(BaseModel<ExaminationModel> responseData) {
                    getView().showUpgradeDialog(responseData.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void start(Disposable disposable) {

                }


            });
        }


        /**
         * Wraps the recommend grid in a list that a DelegateAdapter can take; the list holds
         * exactly one adapter.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<GoodsListModel> listModels) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initRecommend(listModels));
            return adapters;
        }

        /**
         * Builds a three-column grid with 12dp side padding, 4dp gaps both ways, a fixed item
         * aspect ratio and the color_f3f3f3 background, read from the current view's activity.
         */
        public BaseDelegateAdapter initRecommend(final List<GoodsListModel> beanList) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(1.580645161f);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            // Equal weights give each column a third of the width.
            float[] widths = {33.3f, 33.3f, 33.3f};
            gridLayoutHelper.setWeights(widths);

            // The same list is passed both as the base adapter's data and as the list the cells
            // bind from, with 14 as the item count. The presenter is passed so that bindings and
            // clicks can reach the current view's activity.
            MineRecommendAdapter adapter = new MineRecommendAdapter(this,
                    getView().getContextActivity(),
                    gridLayoutHelper,
                    R.layout.adapter_recommend,
                    beanList,
                    14,
                    beanList);

            return adapter;
        }
    }
}
