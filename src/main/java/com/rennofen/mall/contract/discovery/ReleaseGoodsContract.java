/*
 * Declares the view callbacks and the presenter for the goods lists in this package. The presenter
 * keeps one page counter and one accumulated goods list, shared by getGoodsSearchOrder and
 * getCommodityList. Each of those requests sets the page, and its callback replaces or extends the
 * list and pushes it to the view. getCommonGoodsOrder fetches a separate ranking list and hands it
 * straight to showGrowgrassRanking. The view turns lists into vlayout adapters through initModel
 * or initRankModel, and their click listeners call back into the view through this presenter.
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
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.discovery.GoodsOrderModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReleaseGoodsContract {

    /**
     * The presenter and its listeners call loadMore from the footer click, setRankGoodsId from a
     * ranking-row click and showGrowgrassRanking with ranking data.
     */
    public interface View extends BaseLceView<List<GoodsListModel>> {
        void loadMore();

        void setGoodsId(GoodsListModel id);

        void setRankGoodsId(GoodsListModel id);

        void showGrowgrassRanking(List<GoodsListModel> data);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * One-based page counter shared by both paged requests, so calling one after the other
         * without a refresh continues the other's page.
         */
        int pageNo = 1;

        /**
         * Null until the first successful page arrives. The same instance is passed to showContent
         * every time, so the view holds a list that later responses keep changing.
         */
        List<GoodsListModel> goodsModelList;
        GoodsSearchModel goodsSearchModel;
        public GoodsOrderModel model = new GoodsOrderModel();

        /**
         * getUser() is dereferenced here, so a user must be stored before a Presenter is built.
         * Both page sizes are 5, which initModel's remainder check relies on.
         */
        public Presenter() {
            model.setMemberId(UserSpHelper.getUser().getId());
            model.setText("");
            model.setPageSize(5);

            goodsSearchModel = new GoodsSearchModel();
            goodsSearchModel.setPageSize(5);
            goodsSearchModel.setSortType(1);
        }

        public void getGoodsSearchOrder(boolean pullToRefresh) {
            // Page resets to 1 on refresh or when nothing is loaded yet; otherwise it advances
            // before the request, and steps back if a load-more request fails.
            if (pullToRefresh || goodsModelList == null || goodsModelList.size() == 0)
                pageNo = 1;
            else
                pageNo++;

            model.setPageIndex(pageNo);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchOrderGoods(model), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Example: with 5 items loaded, load-more sets pageNo to 2; a failure
                            // returns it to 1, so the next load-more asks for page 2 again. A
                            // failed refresh leaves it at 1.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> t) {

                            // The list is created lazily and cleared only when a refresh response
                            // arrives, so a failed refresh keeps the old items. Null data still
                            // calls showContent with the existing list.
                            if (goodsModelList == null) {
                                goodsModelList = new ArrayList<>();
                            }
                            if (pullToRefresh) {
                                goodsModelList.clear();
                            }
                            if (t.getData() != null) {
                                goodsModelList.addAll(t.getData());
                            }
                            getView().showContent(pullToRefresh, goodsModelList);
                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initModel(List<GoodsListModel> goodsModelList) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            // No data means no adapters, so neither the goods rows nor the footer are shown.
            if (goodsModelList == null || goodsModelList.size() == 0) {
                return adapters;
            } else {
                adapters.add(initOrder(goodsModelList));

                // The footer appears only when the count is a multiple of the page size 5. With 10
                // items it is shown; with 7 the last page was short and it is not. A last page of
                // exactly 5 still shows it, and its click fetches an empty page.
                if (goodsModelList.size() % 5 == 0) {
                    adapters.add(initOrderBottom());
                }
            }
            return adapters;
        }

        public BaseDelegateAdapter initOrder(List<GoodsListModel> goodsModelList) {
            // Item count equals the list size at creation, with view type 9.
            return new GoodsOrderAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_release_goods, goodsModelList.size(), 9, goodsModelList);
        }

        public BaseDelegateAdapter initOrderBottom() {
            // A single footer item with view type 10.
            return new LoadMoreAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_release_goods_bottom, 1, 10);
        }

        /**
         * Uses the same paging rule and shared fields as getGoodsSearchOrder, but sends
         * goodsSearchModel as a JSON body built from its map, with the search text and sort type
         * 1.
         */
        public void getCommodityList(boolean pullToRefresh, String text) {

            if (pullToRefresh || goodsModelList == null || goodsModelList.size() == 0)
                pageNo = 1;
            else
                pageNo++;

            // Page and text are set on the shared search model before its map is built for the
            // request.
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setSearchText(text);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getGoodsSearchMap())),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            // As above, a failed load-more steps pageNo back so a retry asks for
                            // the same page.
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> t) {
                            // Same merge as getGoodsSearchOrder: lazy creation, clear on refresh,
                            // append non-null data.
                            if (goodsModelList == null) {
                                goodsModelList = new ArrayList<>();
                            }
                            if (pullToRefresh) {
                                goodsModelList.clear();
                            }
                            if (t.getData() != null) {
                                goodsModelList.addAll(t.getData());
                            }
                            getView().showContent(pullToRefresh, goodsModelList);
                        }
                    });
        }

        public void getCommonGoodsOrder() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCommonGoodsOrder(), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Ranking errors are reported as not from a pull-to-refresh.
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> t) {
                            // Data is passed through as received and may be null; neither the page
                            // counter nor goodsModelList is touched.
                            getView().showGrowgrassRanking(t.getData());
                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initRankModel(List<GoodsListModel> goodsModelList) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            // An empty ranking yields no adapters. Otherwise the title comes before the content,
            // and DelegateAdapter lays adapters out in list order, so the title renders above.
            if (goodsModelList == null || goodsModelList.size() == 0) {
                return adapters;
            } else {
                adapters.add(initRankTitle());
                adapters.add(initRankContent(goodsModelList));
            }
            return adapters;
        }

        public BaseDelegateAdapter initRankContent(List<GoodsListModel> goodsModelList) {
            // Item count equals the list size at creation, with view type 11.
            return new RankContentAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_growgrass_rank_content, goodsModelList.size(), 11, goodsModelList);

        }

        public BaseDelegateAdapter initRankTitle() {
            // Single title row with view type 10, the same type the load-more footer uses; binding
            // adds nothing beyond the base.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(),
                    R.layout.adapter_growgrass_rank_title, 1, 10) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }
    }
}
