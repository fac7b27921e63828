/*
 * Defines the view callbacks and the presenter for the coupon page, whose list is assembled from
 * vlayout delegate adapters. The presenter sends three requests (coupon count, coupon list and a
 * recommended goods search), and each one reports its data or its error back to the View. It
 * separately builds the section adapters: top banner, count line, two-column coupon grid,
 * recommend title and two-column goods grid. The count line reads the value given to setCount, not
 * the count request, so it shows the no-coupon text until setCount is called. The top section
 * needs setFragmentManager before its rules image is clicked.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

//交保洗肤券
public class BeautyCouponContract {

    /**
     * Loading/content/error view typed on Boolean; from the presenter it receives only
     * showError(false, code, message) and the three success callbacks below.
     */
    public interface View extends BaseLceView<Boolean>{
        /**
         * Receives model.getData() without a check, so the count may be null.
         */
        void getBeautyCouponCountSuccess(Integer count);
        /**
         * Called only when the response's data object is non-null; the content list inside it may
         * still be null.
         */
        void getBeautyCouponListSuccess(List<BeautyCouponModel.ContentBean> list);

        /**
         * Receives the raw data list, which may be null if the response carries none.
         */
        void getRecommendSuccess(List<GoodsListModel> goodsListModelList);
    }


    /**
     * Builds the page's vlayout sections and runs its three requests; pageNo pages the recommend
     * list and couponPageNo pages the coupon list.
     */
    public static class Presenter extends BasePresenter<BeautyCouponContract.View> {
        /**
         * Package-visible and read directly by TopViewClickListener when clicked; it stays null
         * until setFragmentManager is called.
         */
        FragmentManager mFragmentManager;
        //页码
        private int pageNo = 1;
        private int couponPageNo = 1;
        /**
         * Sent as the argument of the count request; nothing in this class changes it from 0.
         */
        private int status = 0;

        /**
         * Displayed by the count section; any value of 0 or below selects the no-coupon text.
         */
        private int mBeautyCount = 0;

        public void setCount(int count){
            mBeautyCount = count;
        }

        public void setFragmentManager(FragmentManager fragmentManager){
            mFragmentManager = fragmentManager;
        }

        /**
         * Sends the result to getBeautyCouponCountSuccess and any error to showError; getView() is
         * read at call time, so the view must be attached.
         */
        public void getBeautyCouponCount() {
            RequestCallback<BaseModel<Integer>> callback = new RequestCallback<BaseModel<Integer>>() {
                @Override
                public void onNext(final BaseModel<Integer> model) {
                    getView().getBeautyCouponCountSuccess(model.getData());
                }

                @Override
                public void onError(final ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            };

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBeautyCouponCount(status), getView().getLifecycleProvider(), callback);

        }

        public void getBeautyCouponList() {
            RequestCallback<BaseModel<BeautyCouponModel>> callback = new RequestCallback<BaseModel<BeautyCouponModel>>() {
                @Override
                public void onNext(final BaseModel<BeautyCouponModel> model) {
                    BeautyCouponModel beautyCouponModel = model.getData();
                    // A response without a data object is dropped silently, so neither a success
                    // nor an error callback reaches the view.
                    if (beautyCouponModel != null){
                        getView().getBeautyCouponListSuccess(beautyCouponModel.getContent());
                    }
                }

                @Override
                public void onError(final ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            };

            // Pages are 20 coupons long; couponPageNo is not advanced here, so repeated calls fetch the
            // same page.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBeautyCouponList(couponPageNo, 20), getView().getLifecycleProvider(), callback);
        }

        /**
         * Fetches one page of ten goods from startPrice upward with sort type 2, then advances
         * pageNo so that the next call asks for the following page.
         */
        public void getRecommendList(double startPrice){
            GoodsSearchModel goodsSearchModel = new GoodsSearchModel();
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setPageSize(10);
            // The cast truncates toward zero, so a startPrice of 99.9 is sent as 99.
            goodsSearchModel.setStartPrice((int)startPrice);
            goodsSearchModel.setSortType(2);
            RequestCallback<BaseModel<List<GoodsListModel>>> callback = new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void onNext(BaseModel<List<GoodsListModel>> model) {
                    getView().getRecommendSuccess(model.getData());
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
            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(
                            ApiRequests.toJsonBody2(goodsSearchModel.getBeautyGoodsSearchMap())),
                            getView().getLifecycleProvider(), callback);
            // pageNo advances as soon as the request is issued, before any response. The first
            // call sends page 1 and leaves pageNo at 2 whatever the outcome.
            pageNo++;
        }

        /**
         * 顶部布局
         * @return BaseDelegateAdapter
         */
        public BaseDelegateAdapter initTopView() {

            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            // One item with view type 9; its rules-image listener reads this presenter's
            // mFragmentManager when clicked.
            BaseDelegateAdapter adapter = new BeautyCouponTopAdapter(this, getView().getContextActivity(), singleLayoutHelper, R.layout.layout_beauty_coupon_top, 1, 9);
            return adapter;
        }

        /**
         * 美容卷数量显示
         * @return BaseDelegateAdapter
         */
        public BaseDelegateAdapter initBeautyCountView() {

            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            // Logs the count at build time only. The bound text reads mBeautyCount again on each
            // bind, so a later setCount appears once this section rebinds.
            Log.d("mCount", "" + mBeautyCount);
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper, R.layout.layout_beauty_coupon_count, 1, 37) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    TextView beautyCouponText = (TextView) holder.getView(R.id.tv_beauty_coupon_count);
                    if (mBeautyCount <= 0){
                        beautyCouponText.setText(getView().getContextActivity().getString(R.string.tv_no_beauty_coupon));
                    }else {
                        // With a count of 3, for example, the tv_beauty_coupon_count format string
                        // receives 3 as its argument.
                        beautyCouponText.setText(String.format(getView().getContextActivity().getString(R.string.tv_beauty_coupon_count), mBeautyCount));
                    }

                }
            };

            return adapter;
        }

        public BaseDelegateAdapter initBeautyCouponView(List<BeautyCouponModel.ContentBean> contentBeanList) {

            // Two equal columns (weights 50/50) with 12dp left and right padding and 10dp gaps
            // both ways.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(0), SizeUtils.dp2px(12), SizeUtils.dp2px(0));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setWeights(new float[]{50f, 50f});

            // The same list is passed both as the base data and as the binding list, so item
            // positions and bean lookups stay aligned; the view type is 29.
            BaseDelegateAdapter adapter = new BeautyCouponAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_beauty_coupon, contentBeanList, 29, contentBeanList);
            return adapter;
        }

        /**
         * 美好值得先标题
         * @return BaseDelegateAdapter
         */
        public BaseDelegateAdapter initRecommendTitle() {

            LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
            // A static title row: one item, view type 36, with nothing bound beyond what the base
            // class does.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper, R.layout.layout_recommend_good_things_title, 1, 36) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);

                }
            };

            return adapter;
        }

        public BaseDelegateAdapter initRecommendView(List<GoodsListModel> goodsListModelList) {

            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            // Pads all four sides by 20dp, unlike the coupon grid, which pads only left and right.
            gridLayoutHelper.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setWeights(new float[]{50f, 50f});

            // View type 30. The anonymous class holds goodsListModelList, so changes to that list
            // object show up on the next bind.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_recommend_good_things, goodsListModelList, 30) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    final GoodsListModel goodsListModel = goodsListModelList.get(position);
                    TextView moneyTv = (TextView) holder.getView(R.id.tv_commodity_price);
                    TextView goodsNameTv = (TextView) holder.getView(R.id.tv_commodity_name);
                    ImageView commodityIv = (ImageView) holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(goodsListModel.getImgUrl(), commodityIv, R.drawable.default_loading);
                    goodsNameTv.setText(goodsListModel.getGoodsName());
                    // The price is rendered from HTML: a small yen sign followed by the formatted
                    // price, all in one font colour.
                    moneyTv.setText(Html.fromHtml("<font color=\"#FF0D86\">"
                            + "<small>" + "¥" + "</small>" + ViewUtils.formatTwoDecimalsDown(goodsListModel.getPrice())
                            + "</font>"));
                    // The click listener is replaced on each bind, so it always refers to the
                    // goods item now at this position and opens GoodsDetailsActivity with that
                    // item's goodsId.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", goodsListModel.getGoodsId());
                            ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);

                        }
                    });
                }
            };

            return adapter;
        }

    }
}
