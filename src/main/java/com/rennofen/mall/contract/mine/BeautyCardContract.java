/*
 * Defines the view contract and presenter for a card page. The presenter fetches the card record
 * and one page of goods search results, and the view displays them. It then builds the list of
 * vlayout delegate adapters for the page: header, goods strip, giving title and giving grid, with
 * view types 1 to 4. attachView seeds the search query, so it must run before getGoodsSearch.
 * findMerryCard replaces beautyCardModel, and the giving click listener reads the balance from
 * that field. Until the response arrives, a click sees the default-constructed model.
 */
package com.rennofen.mall.contract.mine;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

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
import com.rennofen.mall.model.mine.BeautyCardModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BeautyCardContract {
    /**
     * Loading/content/error view for the card page, plus the extra hooks the presenter needs to
     * build adapters and open dialogs.
     */
    public interface View extends BaseLceView<BeautyCardModel> {

        /**
         * Receives the goods page from getGoodsSearch, separately from the card record that
         * arrives through showContent.
         */
        void showContentList(List<GoodsListModel> data);

        /**
         * Pool shared with the goods strip's inner RecyclerView through initGoods.
         */
        RecyclerView.RecycledViewPool getViewPool();

        /**
         * Used by the giving click listener to show BeautyCardGivingFragment.
         */
        FragmentManager getMyFragmentManager();
    }


    /**
     * Runs the two requests and assembles the page adapters; the adapters and click listeners
     * reach the view and the card through this presenter.
     */
    public static class Presenter extends BasePresenter<View> {
        /**
         * Search query state; attachView overwrites its paging, sort and category, and
         * getGoodsSearch serialises it as the request body.
         */
        GoodsSearchModel goodsSearchModel = new GoodsSearchModel();
        /**
         * Latest card record; starts as an empty instance so the field is not null before
         * findMerryCard succeeds.
         */
        BeautyCardModel beautyCardModel = new BeautyCardModel();

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Every attach resets the query to page 1 with 10 items, sort type 2 and category 719,
            // the same category the section click passes to the search page.
            goodsSearchModel.setPageNo(1);
            goodsSearchModel.setPageSize(10);
            goodsSearchModel.setSortType(2);
            goodsSearchModel.setAppCategory1(719);
        }

        /**
         * pullToRefresh only goes to showLoading; content is always shown with false and errors
         * with true.
         */
        public void findMerryCard(boolean pullToRefresh) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMerryCard(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BeautyCardModel>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<BeautyCardModel> model) {
                    // Stored before showContent so that any click made after display sees this
                    // card's balance.
                    beautyCardModel = model.getData();
                    getView().showContent(false, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Both requests report failure through the same showError, so a goods-search
                    // failure also puts the page into its error state.
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void getGoodsSearch() {
            // The request body is the JSON of the query map as it stands when this call runs; no
            // loading state is shown for this request.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getGoodsSearchMap())),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> model) {
                            getView().showContentList(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Adapter order sets the on-screen order: header (only when a card is given), goods strip,
         * giving title, giving grid. With a null card the list has three adapters instead of four.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(BeautyCardModel beautyCardModel,List<GoodsListModel> goodsSearchList) {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            if (beautyCardModel!=null){
                list.add(initTitle(beautyCardModel));
            }
            list.add(initGoods(goodsSearchList));
            list.add(initGivingTitle());
            list.add(initGiving());
            return list;
        }

        /**
         * Single header cell (count 1, type 1) bound from the given card on a white linear layout.
         */
        public BaseDelegateAdapter initTitle(BeautyCardModel beautyCardModel) {
            LinearLayoutHelper tar = new LinearLayoutHelper();
            tar.setMargin(0, 0, 0, 0);
            tar.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            BaseDelegateAdapter navigationAdapter = new BeautyCardTitleAdapter(this, getView().getContextActivity(), tar,
                    R.layout.adapter_beauty_a, 1, 1, beautyCardModel);
            return navigationAdapter;
        }

        /**
         * Goods strip wrapped in one section cell (count 1, type 2) with 10dp bottom padding; the
         * inner adapter gets the goods list directly.
         */
        public BaseDelegateAdapter initGoods(List<GoodsListModel> goodsSearchList) {
            LinearLayoutHelper tar = new LinearLayoutHelper();
            tar.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            tar.setPadding(SizeUtils.dp2px(0.0F), SizeUtils.dp2px(0.0F), SizeUtils.dp2px(0.0F), SizeUtils.dp2px(10.0F));
            BeautyCardGoodsAdapter adapter = new BeautyCardGoodsAdapter(this, goodsSearchList);
            BaseDelegateAdapter navigationAdapter = new BeautyCardGoodsSectionAdapter(this, getView().getContextActivity(), tar, adapter,
                    R.layout.adapter_beauty_b, R.id.recyclerView, getView().getViewPool(), 1, 2);
            return navigationAdapter;
        }

        /**
         * Static title cell (count 1, type 3); binding does nothing beyond the base class.
         */
        public BaseDelegateAdapter initGivingTitle() {
            LinearLayoutHelper tar = new LinearLayoutHelper();
            tar.setMargin(0, 0, 0, 0);
            tar.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            BaseDelegateAdapter navigationAdapter = new BaseDelegateAdapter(getView().getContextActivity(), tar, R.layout.adapter_beauty_c, 1, 3) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            return navigationAdapter;
        }

        /**
         * Giving grid of 7 cells (type 4) with a 20px bottom margin. Its positions 0 to 6 index
         * the Constant URL and amount arrays.
         */
        public BaseDelegateAdapter initGiving() {
            LinearLayoutHelper tar = new LinearLayoutHelper();
            tar.setMargin(0, 0, 0, 20);
            tar.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            BaseDelegateAdapter navigationAdapter = new BeautyCardGivingAdapter(this, getView().getContextActivity(), tar,
                    R.layout.adapter_beauty_d, 7, 4);
            return navigationAdapter;
        }
    }
}
