/*
 * Backs a live room's product list: the presenter keeps one search model holding shop, sort and
 * paging settings, requests pages of goods with it and feeds them to a two-column grid adapter. A
 * tab tap goes to filterList, which sets the sort fields, and the view's loadData(true) leads back
 * into requestGoodsList, which resets or appends to the shared goodsList. The grid adapter is
 * built over that same list instance, so each request updates the grid without a new adapter.
 * attachView must run before the other presenter methods, because it creates the list, the adapter
 * list and the search model they use.
 */
package com.rennofen.mall.contract.live;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 直播间商品列表
 */

public class PlayerGoodsContract {

    /**
     * Callbacks the presenter uses to move the tab bar and redraw the price sort indicator, on top
     * of the loading, content and error calls it inherits.
     */
    public interface View extends BaseLceView {
        void setCurrentTab(int position);

        void changePriceView(boolean isPriceLow);

    }

    /**
     * Holds the paging, sort and adapter state for one goods list; all of it is rebuilt in
     * attachView, so earlier results are lost when a view is attached again.
     */
    public static class Presenter extends BasePresenterNull<PlayerGoodsContract.View> {

        ArrayList<GoodsListModel> goodsList;//商品列表数据

        BaseDelegateAdapter goodsAdapter;
        List<DelegateAdapter.Adapter> adapterList;
        GoodsSearchModel goodsSearchModel;
        /**
         * Set from page arguments or setShopId; only setShopId also copies it into the search
         * request.
         */
        int shopId;
        /**
         * One-based page of the last request; with a page size of 20 it also drives
         * isListNoMoreData.
         */
        int pageNo = 1;
        /**
         * Read by filterList for the price tab and flipped after each price request, so it holds
         * the opposite of the direction last sent.
         */
        boolean isPriceLow = false;
        int priceType = 3;//1升序 2降序 3默认


        /**
         * Reads only the shop id from the arguments; the search model is not touched here.
         */
        public void getPageParams(Bundle args) {
            shopId = args.getInt("shopId");
        }

        /**
         * Needs attachView to have run first, because goodsSearchModel is created there.
         */
        public void setShopId(int shopId) {
            this.shopId = shopId;
            goodsSearchModel.setShopId(shopId);
        }

        public ArrayList<GoodsListModel> getGoodsList() {
            return goodsList;
        }

        /**
         * A short page means the end was reached: after page 2 with 35 goods loaded, 35 < 2 * 20
         * is true, while 40 goods gives false and more can be loaded.
         */
        public boolean isListNoMoreData() {
            return goodsList.size() < pageNo * 20;
        }


        /**
         * Creates the shared list before any adapter is built on it and fixes the page size at 20,
         * which isListNoMoreData assumes.
         */
        @Override
        public void attachView(@NonNull PlayerGoodsContract.View view) {
            super.attachView(view);
            goodsList = new ArrayList<>();
            adapterList = new ArrayList<>();
            goodsSearchModel = new GoodsSearchModel();
            goodsSearchModel.setPageSize(20);
        }

        //综合排序
        public void setSynList() {
            // Each sort setter writes its sort type, clears the new-product flag and asks the view
            // for a full reload, which restarts paging at page 1.
            goodsSearchModel.setSortType(1);
            goodsSearchModel.setNewProd(0);
            getView().loadData(true);
        }

        //销量排序
        public void setSalesList() {
            goodsSearchModel.setSortType(2);
            goodsSearchModel.setNewProd(0);
            getView().loadData(true);
        }

        //价格排序
        public void setPrice(boolean priceLow) {
            // Sort type 3 is sent when priceLow is true and 4 otherwise.
            goodsSearchModel.setSortType(priceLow ? 3 : 4);
            goodsSearchModel.setNewProd(0);
            getView().loadData(true);
        }

        //新品排序
        public void setNewProd() {
            // Uses the same sort type as the combined sort; only the new-product flag of 1 tells
            // the two apart.
            goodsSearchModel.setSortType(1);
            goodsSearchModel.setNewProd(1);
            getView().loadData(true);
        }

        //商品列表
        public void requestGoodsList(final boolean pullToRefresh) {
            // A refresh restarts at page 1; any other call moves to the next page, so pageNo is
            // incremented before the result is known and is rolled back if a load-more request fails.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            // The page is written into the search model before building the request body, so the
            // request carries the page just chosen.
            goodsSearchModel.setPageNo(pageNo);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getShopGoodsSearchMap())), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            (getView()).showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> model) {
                            // Clearing only after a successful refresh leaves the old items on
                            // screen if the refresh fails.
                            if (pullToRefresh) {
                                goodsList.clear();
                            }
                            // A null data field adds nothing but still calls showContent with the
                            // current list.
                            if (model.getData() != null) {
                                goodsList.addAll(model.getData());
                            }
                            getView().showContent(pullToRefresh, goodsList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            if (!pullToRefresh) {
                                pageNo -= 1;
                            }
                            getView().showError(pullToRefresh, throwable.code, throwable.message);

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Position 0 is combined sort, 1 sales, 2 price and 3 new products; any other position
         * does nothing.
         */
        public void filterList(int position) {
            switch (position) {
                case 0:
                    isPriceLow = false;
                    priceType = 3;
                    setSynList();
                    break;
                case 1:
                    isPriceLow = false;
                    priceType = 3;
                    setSalesList();
                    break;
                case 2:
                    // The price tab cycles through three taps: from priceType 3 it becomes 1 and
                    // sends sort type 3; from 1 it becomes 2 and sends sort type 4; from 2 it goes
                    // back to 3 and moves to tab 0 without a price request.
                    switch (priceType) {
                        case 3:
                            priceType = 1;
                            isPriceLow = true;
                            break;
                        case 1:
                            priceType = 2;
                            isPriceLow = false;
                            break;
                        case 2:
                            priceType = 3;
                            getView().setCurrentTab(0);
                            // Returning here skips the price indicator and the request; the move
                            // to tab 0 is left to the view.
                            return;
                        default:
                            break;
                    }
                    getView().changePriceView(isPriceLow);
                    setPrice(isPriceLow);
                    // After the first tap (isPriceLow true, sort type 3) this leaves false; after
                    // the second (false, sort type 4) it leaves true.
                    isPriceLow = !isPriceLow;
                    break;
                case 3:
                    // Resets the price cycle so the next price tap starts again from priceType 3,
                    // but isPriceLow is left as it was.
                    priceType = 3;
                    setNewProd();
                    break;
            }
        }

        /**
         * Returns the same adapterList on each call, holding at most one goods adapter.
         */
        public List<DelegateAdapter.Adapter> initListAdatper() {
            initGoodsAdapter();
            return adapterList;
        }

        public void initGoodsAdapter() {
            // On later calls the existing adapter is re-added only if missing, so the list never
            // holds it twice, and it is told to redraw from the shared goodsList.
            if (goodsAdapter != null) {
                if (!adapterList.contains(goodsAdapter)) {
                    adapterList.add(goodsAdapter);
                }
                goodsAdapter.notifyDataSetChanged();
            } else {
                // Two equal-weight columns with 5 dp gaps and 12/10/12/6 dp padding, sizes
                // converted from dp to pixels.
                GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
                layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
                layoutHelper.setVGap(SizeUtils.dp2px(5f));
                layoutHelper.setHGap(SizeUtils.dp2px(5f));
                layoutHelper.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(10f), SizeUtils.dp2px(12f), SizeUtils.dp2px(6f));
                layoutHelper.setWeights(new float[]{50f, 50f});
                // The adapter is given the goodsList field itself, so clear and addAll in
                // requestGoodsList show up on the next notify.
                goodsAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_commodity_grid, goodsList, 2) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        // Binding reads goodsList by position, so the list must not shrink between
                        // the count and the bind.
                        ImageLoaderUtil.loadImage(goodsList.get(position).getImgUrl(), ((ImageView) holder.getView(R.id.iv_pic)), R.drawable.default_loading);
                        setItemView(holder, position, goodsList.get(position));

                    }
                };
                adapterList.add(goodsAdapter);
            }
        }


        /**
         * Fills one grid cell from a goods model and sets its click to open the goods detail page.
         */
        private void setItemView(BaseDelegateAdapter.BaseViewHolder holder, int position, final GoodsListModel goodsModel) {
            final TextView comNumTextView = (TextView) holder.getView(R.id.tv_plantCommentNum);
            final TextView comNameView = (TextView) holder.getView(R.id.iv_name);
            final TextView pointField = (TextView) holder.getView(R.id.tv_point);
            final TextView priceText = (TextView) holder.getView(R.id.tv_price);
            final TextView selfstore = (TextView) holder.getView(R.id.tv_selfstore);
            final TextView selfpickup = (TextView) holder.getView(R.id.tv_selfpickup);
            final LinearLayout realLy = (LinearLayout) holder.getView(R.id.ll);
            final LinearLayout integralLy = (LinearLayout) holder.getView(R.id.ll_integral_price);
            final TextView integralPriceView = (TextView) holder.getView(R.id.tv_integral_price);

            //活动标签
            TagFlowLayout flowlayout = ((TagFlowLayout) holder.getView(R.id.flowlayout));
            // The activity tag row is shown only for a non-null, non-empty tag list; one tag value
            // compared below gets red styling and every other tag gets orange.
            if (goodsModel.getActTag() != null && goodsModel.getActTag().size() > 0) {
                flowlayout.setVisibility(android.view.View.VISIBLE);
                flowlayout.setAdapter(new TagAdapter<String>(goodsModel.getActTag()) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods,
                                flowlayout, false);
                        tv.setText(s);
                        if ("包税".equals(s)) {
                            tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                        } else {
                            tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                        }
                        return tv;
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so cells with and without tags
                // keep the same layout.
                flowlayout.setVisibility(android.view.View.INVISIBLE);
            }


            //名称
            if (goodsModel.isOverseasPurchase() && goodsModel.isSelfPickup()) {
                // Name prefix badges: both flags give two badges followed by the name after two
                // spaces, one flag gives one badge, and none gives the plain name.
                SpanUtils.with(comNameView)
                        .append("  " + comNameView.getResources().getString(R.string.overseas_purchase) + "  ")
                        .setBackgroundColor(comNameView.getResources().getColor(R.color.color_F72E2E))
                        .d(10)
                        .setForegroundColor(comNameView.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10, true)
                        .appendSpace(10)
                        .append("  " + comNameView.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(comNameView.getResources().getColor(R.color.color_FF0D86))
                        .d(10)
                        .setForegroundColor(comNameView.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10, true)
                        .appendSpace(SizeUtils.dp2px(5f))
                        .append("  " + goodsModel.getGoodsName())
                        .create();
            } else if (goodsModel.isOverseasPurchase()) {
                SpanUtils.with(comNameView)
                        .append("  " + comNameView.getResources().getString(R.string.overseas_purchase) + "  ")
                        .setBackgroundColor(comNameView.getResources().getColor(R.color.color_F72E2E))
                        .d(10)
                        .setForegroundColor(comNameView.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10, true)
                        .appendSpace(SizeUtils.dp2px(5f))
                        .append(goodsModel.getGoodsName())
                        .create();
            } else if (goodsModel.isSelfPickup()) {
                SpanUtils.with(comNameView)
                        .append("  " + comNameView.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(comNameView.getResources().getColor(R.color.color_FF0D86))
                        .d(10)
                        .setForegroundColor(comNameView.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10, true)
                        .appendSpace(SizeUtils.dp2px(5f))
                        .append(goodsModel.getGoodsName())
                        .create();
            } else {
                comNameView.setText(goodsModel.getGoodsName());
            }


            //标签
            TagFlowLayout goodsTaglayout = ((TagFlowLayout) holder.getView(R.id.goodsTaglayout));
            // The goods tag is one comma-separated string: "a,b" is split into two tag views, and
            // an empty or null string hides the row.
            if (!StringUtils.isEmpty(goodsModel.getGoodsTag())) {
                goodsTaglayout.setVisibility(android.view.View.VISIBLE);
                String[] tagList = goodsModel.getGoodsTag().split(",");
                goodsTaglayout.setAdapter(new TagAdapter<String>(tagList) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext()).inflate(R.layout.adapter_flow_recommend_tags,
                                goodsTaglayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                goodsTaglayout.setVisibility(android.view.View.INVISIBLE);
            }


            priceText.setText(ViewUtils.formatTwoDecimalsDown(goodsModel.getPrice()));
            // The sales count is put into a format string resource rather than joined to text.
            comNumTextView.setText(getView().getContextActivity().getResources().getString(R.string.sales_num, goodsModel.getGoodsSaleNum()));

            //积分商品
            integralLy.setVisibility(android.view.View.GONE);

            // The listener captures this cell's goodsModel; rebinding a recycled holder replaces
            // it, so each click opens the goods last bound, and the detail page is always opened
            // as non-points goods with comments hidden.
            holder.getView(R.id.rl_item).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodsId", goodsModel.getGoodsId());
                    bundle.putBoolean("isIntegralGoods", false);
                    bundle.putBoolean("showComment", false);
                    ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);
                }
            });
        }
    }
}
