/*
 * Drives a coupon screen. It looks up the next coupon tier for a spend amount, claims coupons, and
 * loads similar goods into a two-column grid. Each request goes through the ApiRequests http
 * manager, bound to the view's lifecycle provider, and each result goes back to a View callback.
 * The Presenter keeps state across calls: isGetSuccess blocks a second claim after a success, and
 * goodsModelList gathers the similar goods that the grid adapter built by initGridAdapter reads
 * when it binds. Clicks on grid cells go through GetCouponItemClickListener to View.onItemClick.
 */
package com.rennofen.mall.contract.facial;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.VolumeDetailsModel;
import com.rennofen.mall.model.coupon.GoodsCouponEntity;
import com.rennofen.mall.model.facial.BaseBeautyCouponModel;
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.AMapGpsLocation;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCouponContract {


    /**
     * The content type List<GoodsListModel> is the accumulated similar-goods list that
     * getSimilarGoods passes to showContent.
     */
    public interface View extends BaseLceView<List<GoodsListModel>> {

        /**
         * Called from findNextTicket, and only when the response carries non-null data.
         */
        void showGoodsCoupon(GoodsCouponEntity entity);

        /**
         * Called from receive, and only when the response data is non-null.
         */
        void receiveSuccess(VolumeDetailsModel model);

        /**
         * Called only when a claim response has non-null data whose inner code is 200.
         */
        void getCouponSuccess();

        /**
         * Grid item clicks always pass isMoreClicked as false.
         */
        void onItemClick(int position, GoodsListModel goodsModel, boolean isMoreClicked);

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Becomes true after a claim whose inner code is 200, and false after a response that
         * fails that check. onError leaves it unchanged. While it is true, getCoupon shows a toast
         * and sends no request.
         */
        boolean isGetSuccess = false;
        /**
         * Stays null until the first getSimilarGoods response. After that each response appends to
         * it and nothing clears it, so it holds every page received so far.
         */
        List<GoodsListModel> goodsModelList;
        /**
         * The page number sent by getSimilarGoods, with a fixed page size of 20, starting at 1.
         */
        int pageNo = 1;

        /**
         * Posts actionMoney as a JSON body. It reports only non-null data, and every error is
         * dropped with nothing shown.
         */
        public void findNextTicket(double money) {
            Map<String, Object> map = new HashMap<>();
            map.put("actionMoney", money);
            // Binding to the lifecycle provider ties the request to the view's lifecycle.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findNextTicket(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsCouponEntity>>() {
                        @Override
                        public void onNext(BaseModel<GoodsCouponEntity> goodsCouponEntityBaseModel) {
                            // A null data payload ends the call silently, so the view keeps
                            // whatever coupon it showed before.
                            if(goodsCouponEntityBaseModel.getData()!=null)
                                getView().showGoodsCoupon(goodsCouponEntityBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {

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
         * Returns whatever location the AMapGpsLocation singleton currently holds. No new fix is
         * requested here.
         */
        public LocationModel getLocationInfo() {
            AMapGpsLocation aMapGpsLocation = AMapGpsLocation.getInstance();
            return aMapGpsLocation.getLocation();
        }

        public void receive(String activityId) {
            // Longitude and latitude go to receiveVolume as strings made by String.valueOf,
            // followed by the activity id.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().receiveVolume(String.valueOf(getLocationInfo().getLongitude()),String.valueOf(getLocationInfo().getLatitude()), activityId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<VolumeDetailsModel>>() {
                        @Override
                        public void onNext(BaseModel<VolumeDetailsModel> volumeDetailsModelBaseModel) {
                            if(volumeDetailsModelBaseModel.getData()!=null)
                                getView().receiveSuccess(volumeDetailsModelBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        //领取优惠券
        public void getCoupon(String activityId, double minUseMoney, int couponStyle, int couponNum) {
            // The claim guard: after one successful claim, any later call shows the
            // already-claimed string resource instead of hitting the server.
            if (isGetSuccess) {
                getView().showToast(getView().getContextActivity().getResources().getString(R.string.coupon_get_already));
                return;
            }
            // buildOrderPayBody packs all four arguments into the request body.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().receiveReservationCoupon(ApiRequests.buildOrderPayBody(activityId, minUseMoney, couponStyle, couponNum)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseBeautyCouponModel<Integer>>>() {
                        @Override
                        public void onNext(BaseModel<BaseBeautyCouponModel<Integer>> baseBeautyCouponModelBaseModel) {
                            // A successful HTTP response is not enough. The nested
                            // BaseBeautyCouponModel must be present and report code 200.
                            if (baseBeautyCouponModelBaseModel.getData() != null && baseBeautyCouponModelBaseModel.getData().getCode() == 200) {
                                isGetSuccess = true;
                                getView().getCouponSuccess();
                            } else {
                                // Any other inner result shows a failure toast and clears the
                                // flag, so the user can try the claim again.
                                getView().showToast("领取失败");
                                isGetSuccess = false;
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // Transport or server errors show the error's message, and
                            // isGetSuccess keeps its previous value.
                            getView().showToast(t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        public void getSimilarGoods(String goodsId) {
            // The body carries 0, the goods id, the current pageNo and a page size of 20.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSimilarGoods(ApiRequests.buildGoodsOrderBody(0, goodsId, pageNo, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> t) {
                            // The list is created lazily on the first response, so it exists even
                            // when that response has no data.
                            if (goodsModelList == null)
                                goodsModelList = new ArrayList<>();
                            // When data is null, the following showContent still runs with the
                            // current list, which may be empty.
                            if (t.getData() != null)
                                goodsModelList.addAll(t.getData());
                            // The view receives the whole accumulated list, not just the page that
                            // just arrived.
                            getView().showContent(true, goodsModelList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        public BaseDelegateAdapter initGridAdapter() {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2); //每行有几个
            // Sets the grid background colour from resources. The context activity must be
            // available when this is called.
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            // Vertical and horizontal gaps are 5dp each, converted to pixels for the device.
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5f));
            // Side padding is 12dp and top padding 7dp. Bottom padding is not set.
            gridLayoutHelper.setPaddingLeft(SizeUtils.dp2px(12f));
            gridLayoutHelper.setPaddingRight(SizeUtils.dp2px(12f));
            gridLayoutHelper.setPaddingTop(SizeUtils.dp2px(7f));
            //weights一定要和每行有几个相匹配
            gridLayoutHelper.setWeights(new float[]{50, 50}); //每个占据多大宽度 之和为100
            // The adapter gets the value of goodsModelList at this moment. It uses the
            // adapter_commodity_grid layout and view type 2.
            BaseDelegateAdapter gridAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_commodity_grid, goodsModelList, 2) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // Binding reads the presenter's field at bind time, so position must index
                    // into that list.
                    GoodsListModel model = goodsModelList.get(position);
                    setItemView(holder, position, model);
                }
            };
            return gridAdapter;
        }

        /**
         * Fills one grid cell from a GoodsListModel: tags, name with an optional badge, tag text,
         * price, comment count and image. It also attaches a click listener for that cell.
         */
        private void setItemView(BaseDelegateAdapter.BaseViewHolder holder, final int position, GoodsListModel model) {
            TextView plantCommentNum = (TextView) holder.getView(R.id.tv_plantCommentNum);
            TextView tv_type = (TextView) holder.getView(R.id.iv_name);
            TextView tv_point = (TextView) holder.getView(R.id.tv_point);
            TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            TextView tv_selfstore = (TextView) holder.getView(R.id.tv_selfstore);
            TextView tv_selfpickup = (TextView) holder.getView(R.id.tv_selfpickup);
            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
            LinearLayout ll_integral_price = (LinearLayout) holder.getView(R.id.ll_integral_price);
            TextView tv_integral_price = (TextView) holder.getView(R.id.tv_integral_price);
            TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
            // Each string from getActTag becomes one inflated adapter_flow_goods TextView in the
            // flow layout.
            final TagAdapter tagAdapter = new TagAdapter<String>(model.getActTag()) {
                @Override
                public android.view.View getView(FlowLayout parent, int position, String s) {
                    // The view is inflated against flowlayout for layout params but is not
                    // attached, because the TagFlowLayout adds views from the adapter.
                    TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_goods, flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            flowlayout.setAdapter(tagAdapter);
            //自营
            if (model.isSelfPickup()) {
                // Builds a spanned title. It starts with the store_self string, padded with two
                // spaces each side, in white 10dp text on a colour_FF0D86 background, followed by
                // two spaces and the goods name.
                SpanUtils.with(tv_type)
                        .append("  " + tv_type.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(tv_type.getResources().getColor(R.color.color_FF0D86))
                        .d(10)
                        .setForegroundColor(tv_type.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        .create();
            } else {
                // Without the flag, the title is just the goods name with no badge.
                tv_type.setText(model.getGoodsName());
            }
            tv_point.setText(model.getGoodsTag());
            // The price text comes from ViewUtils.formatTwoDecimalsDown applied to the model's
            // price.
            tv_price.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
            // The comment count is inserted into the plant_comment_num format string.
            plantCommentNum.setText(getView().getContextActivity().getString(R.string.plant_comment_num, model.getPlantCommentNum()));
            // This grid always hides the points-price row.
            ll_integral_price.setVisibility(android.view.View.GONE);
            // Shows default_loading until the goods image from getImgUrl has loaded.
            ImageLoaderUtil.loadImageWithPlaceholder(model.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
            // A new listener is made on each bind, carrying this position and model, so a click
            // reports the item currently bound to the cell.
            holder.getView(R.id.rl_item).setOnClickListener(new GetCouponItemClickListener(this, position, model));

        }

    }
}
