/*
 * Presenter and view contract for the goods recommended alongside a beauty coupon. The presenter
 * builds a top banner adapter that describes the coupon and a recommendation list adapter. It
 * fetches goods pages whose start price is the buy amount. Each call to getRecommendList asks for
 * the page held in pageNo and then advances it, so repeated calls page forward.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.widget.TextView;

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
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BeautyCouponGoodsContract {

    public static class Presenter extends BasePresenter<View> {
        /**
         * Next page to request, starting at 1.
         */
        private int pageNo = 1;


        /**
         * 获取推荐商品列表
         */
        public void getRecommendList(double buyMoney) {
            GoodsSearchModel goodsSearchModel = new GoodsSearchModel();
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setPageSize(21);
            goodsSearchModel.setSortType(2);
            // The cast drops the fraction, so a buy amount of 99.9 asks for goods from 99.
            goodsSearchModel.setStartPrice((int) buyMoney);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getBeautyGoodsSearchMap())),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> model) {
                            // The page's list goes straight to the view.
                            getView().getRecommendSuccess(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // This works in either callback order. Starting at 1, a late error
                            // takes pageNo from 2 back to 1. An error raised before the increment
                            // below takes it to 0, and the increment returns it to 1.
                            pageNo--;
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
            // Incremented as soon as the request is sent; a failed page steps it back, so the next
            // call asks for that page again.
            pageNo++;
        }

        public BaseDelegateAdapter initTopView(String couponTitle, double couponMoney, double activityMoney) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // A single banner item with view type 9, the same type the dialog's title row uses.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.layout_beauty_coupon_detail_top, 1, 9) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tvReceiveBeautyCoupon = (TextView) holder.getView(R.id.tv_receive_beauty_coupon);
                    // The format string receives the activity money, then the coupon money, both
                    // as two-decimal text, then the coupon title.
                    tvReceiveBeautyCoupon.setText(String.format(getView().getContextActivity().getString(R.string.tv_receive_beauty_coupon),
                            ViewUtils.formatTwoDecimalsDown(activityMoney), ViewUtils.formatTwoDecimalsDown(couponMoney), couponTitle));
                }
            };
        }

        public BaseDelegateAdapter initRecommendView(List<GoodsListModel> goodsListModelList) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Margins of 10dp on the left and right and 20dp on the top and bottom of the list
            // section, converted to pixels.
            layoutHelper.setMargin(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(20.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(20.0F));
            // The same list serves as the base data and as the row models. 30 is this section's
            // view type.
            return new BeautyCouponGoodsAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_coupon_recommend, goodsListModelList, 30, goodsListModelList);
        }
    }

    public interface View extends BaseLceView<Boolean> {
        void getRecommendSuccess(List<GoodsListModel> goodsListModelList);

        void setCartCount(int count, double price);

        void addCart(GoodsListModel goodsListModel);
    }
}
