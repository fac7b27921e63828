/*
 * Pages through the coupons a user can use at one store and builds their list rows. pageNo is
 * shared across calls the same way in every list: a refresh resets it to 1, a load-more advances
 * it, and a failed load-more rolls it back. Tapping a row's receive button calls goodsOrderCoupon
 * with the coupon's activityMoney as the pay amount. If the server returns no coupons for that
 * amount, the coupon goods screen opens. Otherwise ReceiveCouponFragment is shown through the
 * FragmentManager the view supplies.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.OrderCouponThemeModel;
import com.rennofen.mall.ui.facial.activity.BeautyCouponGoodsActivity;
import com.rennofen.mall.ui.facial.fragment.ReceiveCouponFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BeautyStoreUserCouponContract {

    public interface View extends BaseLceView<List<BeautyCouponModel.ContentBean>> {
        /**
         * Supplies the FragmentManager that goodsOrderCoupon uses to show ReceiveCouponFragment.
         */
        FragmentManager getManager();
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Current page. For example, refresh gives 1, load-more gives 2, and a failed load-more
         * returns it from 3 to 2.
         */
        int pageNo = 1;
        public void getStoreUserCoupon(boolean refresh, int storeId) {
            if (refresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Requests 20 coupons per page for the given store.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreUserCoupon(storeId,pageNo,20),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BeautyCouponModel>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(refresh);
                        }

                        @Override
                        public void onNext(BaseModel<BeautyCouponModel> couponModel) {

                            // When the data is null, the view gets neither content nor an error.
                            if (couponModel.getData() != null) {
                                getView().showContent(refresh, couponModel.getData().getContent());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Rolls back the load-more increment so a retry requests the same
                            // page.
                            if (!refresh) pageNo--;
                            getView().showError(refresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public  BaseDelegateAdapter initUserConpon(List<BeautyCouponModel.ContentBean> list){
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
            // Adds a 7dp margin on all four sides of the list section.
            gridLayoutHelper.setMargin(SizeUtils.dp2px(7), SizeUtils.dp2px(7), SizeUtils.dp2px(7), SizeUtils.dp2px(7));
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_beauty_coupon_all, list, 2) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    BeautyCouponModel.ContentBean contentBean = list.get(position);
                    ((TextView)holder.getView(R.id.money)).setText(ViewUtils.formatTrimmedNumber(contentBean.getMoney()));
                    // Type 1 maps to the basis label, 2 to the brand label and 3 to the store
                    // label. Any other value leaves the coupon_type text as it was.
                    if (contentBean.getType() == 1){
                        ((TextView)holder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.basis_coupon));
                    }else if (contentBean.getType() == 2){
                        ((TextView)holder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.brand_coupon));
                    }else if (contentBean.getType() == 3){
                        ((TextView)holder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.store_cuoupon));
                    }
                    ((TextView)holder.getView(R.id.title)).setText(contentBean.getTitle()+"");
                    ((TextView)holder.getView(R.id.brandName)).setText(getView().getContextActivity().getString(R.string.store_available_cuoupon,contentBean.getBrandName()));
                    ((TextView)holder.getView(R.id.cityName)).setText(getView().getContextActivity().getString(R.string.available_cuoupon,contentBean.getAreaName()));
                    ((TextView)holder.getView(R.id.activityMoney)).setText(getView().getContextActivity().getString(R.string.consumption_cuoupon, ViewUtils.formatTrimmedNumber(contentBean.getActivityMoney())));
                    // The coupon's activityMoney becomes the pay amount for the follow-up request,
                    // and the coupon itself decides where the result leads.
                    holder.getView(R.id.btn_receive).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            goodsOrderCoupon(false,contentBean.getActivityMoney(),contentBean);
                        }
                    });
                    // Opens the coupon project detail route, passing the coupon id as "id".
                    holder.getView(R.id.tv_data).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            ARouter.getInstance().build("/coupon/couponProjectDetails")
                                    .withInt("id",contentBean.getId())
                                    .navigation();
                        }
                    });
                }
            };
        }

        /**
         * d is the pay amount sent through buildPayMoneyBody. The server's list of coupons for
         * that amount decides between the goods screen and the receive fragment.
         */
        public void goodsOrderCoupon(boolean refresh, double d, BeautyCouponModel.ContentBean contentBean) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().goodsOrderCoupon(ApiRequests.buildPayMoneyBody(d)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderCouponThemeModel>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<OrderCouponThemeModel> orderCouponThemeModel) {
                            // Without a coupon there is nothing to navigate with, so the response
                            // is ignored.
                            if (contentBean == null)
                                return;
                            // 无可领取的券时直接进入券商品页
                            if (orderCouponThemeModel.getData() == null||orderCouponThemeModel.getData().size()==0){
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("contentBean",contentBean);
                                // The whole coupon is passed to the goods screen as a Serializable
                                // under "contentBean".
                                com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getView().getContextActivity(), BeautyCouponGoodsActivity.class);
                            }else {
                                // The returned coupon list and this coupon's id are handed to the
                                // fragment, which is shown with the view's FragmentManager.
                                ReceiveCouponFragment.newInstance(orderCouponThemeModel.getData(), contentBean.getId())
                                        .show(getView().getManager());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Errors here are always reported to the view as refresh errors.
                            getView().showError(true, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


    }
}
