/*
 * Lets a member's own page show the user's profile, balance and a paged goods grid. The presenter
 * reads all three through ApiRequests and builds the vlayout adapters that show the goods.
 * attachView must run before getCommodityList, because it creates the GoodsSearchModel that the
 * search reads. Each page of results is merged into goodsModelList, which lasts across calls and
 * is handed to the view whole. initAdapter wraps a list in a three-column RecommendAdapter grid,
 * and every result reaches the view through getView().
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
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AMGuestMineContract {
    /**
     * showContent and showError from BaseLceView carry the goods list, while the two setters
     * receive the profile and balance results.
     */
    public interface View extends BaseLceView<List<GoodsListModel>> {
        void setUserInfo(UserInfoModel userInfo);
        //设置用户余额
        void setUserBalance(UserBalanceModel userBalance);
    }

    @SuppressWarnings("all")
    public static class Presenter extends BasePresenter<View> {

        /**
         * Holds the goods of every page loaded so far; it stays null until the first successful
         * response and is emptied only on pull-to-refresh.
         */
        List<GoodsListModel> goodsModelList;

        GoodsSearchModel goodsSearchModel;
        /**
         * Tracks the last page requested: 1 after a refresh, one higher per load-more, and one
         * lower again when that load-more fails.
         */
        int pageNo = 1;

        public Presenter() {
        }


        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Created here and not in the constructor, so getCommodityList called before
            // attachView would find goodsSearchModel still null.
            goodsSearchModel = new GoodsSearchModel();

        }

        /**
         * Sends two independent requests, profile then balance, without either waiting for the
         * other, so their results may reach the view in either order. Only a profile failure shows
         * a toast; a balance failure leaves the view unchanged.
         */
        public void getUserInfo() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getUserInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<UserInfoModel> userInfoModelBaseModel) {
                    getView().setUserInfo(userInfoModelBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getUserBalance(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserBalanceModel>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<UserBalanceModel> userInfoModelBaseModel) {
                    getView().setUserBalance(userInfoModelBaseModel.getData());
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
         * 获取商品列表
         *
         * @param pullToRefresh 是否是下拉刷新
         */
        public void getCommodityList(final boolean pullToRefresh) {
            // The page advances before sending; a failed load-more steps it back again.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Every request asks for 21 items with sort type 7 on the page just computed; for
            // example, the second load-more after a refresh sends pageNo 3.
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setPageSize(21);
            goodsSearchModel.setSortType(7);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .searchGoods(ApiRequests
                                    .toJsonBody2(goodsSearchModel.getModuleGoodsSearchMap())),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> listBaseModel) {
                            // The list is emptied only on refresh, so load-more pages are appended
                            // after earlier ones and the view always gets the whole accumulated
                            // list.
                            if (goodsModelList == null) {
                                goodsModelList = new ArrayList<>();
                            }
                            if (pullToRefresh) {
                                goodsModelList.clear();
                            }
                            // A null data field adds nothing but still calls showContent, so the
                            // view is told that the load ended.
                            if (listBaseModel.getData() != null)
                                goodsModelList.addAll(listBaseModel.getData());
                            getView().showContent(pullToRefresh, goodsModelList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Example: at page 2 a load-more moves pageNo to 3; if it fails,
                            // pageNo returns to 2, so the next load-more asks for page 3 again.
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
        /**
         * Returns a one-element list for a DelegateAdapter that holds only the recommendation
         * grid.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<GoodsListModel> listBaseModel) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initRecommend(listBaseModel));
            return adapters;
        }
        //猜你喜欢
        public BaseDelegateAdapter initRecommend(List<GoodsListModel> listBaseModel) {

            // Three equal-weight columns with 12dp side padding and 4dp gaps, drawn on the
            // color_f3f3f3 background.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setAspectRatio(1.5806452F);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
            gridLayoutHelper.setVGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(4));
            gridLayoutHelper.setWeights(new float[]{33.3F, 33.3F, 33.3F});
            // The same list goes in as both data and beanList, which onBindViewHolder and the
            // click handler index by position; 14 is passed as the view type.
            return new RecommendAdapter(this,getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_recommend, listBaseModel, 14, listBaseModel);
        }
    }
}
