/*
 * Lists the user's orders that have not yet claimed a coupon, lets the user pick one, and claims
 * either a project coupon or a cash coupon for that order. The host first calls attachView, which
 * creates the list and request object, then setBunldeData to fill the coupon type, service, amount
 * and code. After that, initList builds the single list adapter and findNotReceiveCoupon fills the
 * shared list. The adapter and the claim methods share selPosition, so the row the user taps is
 * the one that gets claimed.
 */
package com.rennofen.mall.contract.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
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
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.coupon.CouponReceiveOrderReq;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 确认领取订单界面
 */

public class CouponReceiveOrderContract {
    public static class Presenter extends BasePresenter<View> {

        /**
         * The same list instance backs the adapter, so rows added here appear once the view
         * refreshes the list.
         */
        List<OrderGenerateResultModel> projectEntityList;
        /**
         * Picks the claim path in activityCouponOrder; when the bundle lacks the key it stays
         * false, which means cash.
         */
        boolean isProOrCash;//true:项目券 false:现金券
        /**
         * -1 means nothing is selected, and both claim methods return early in that case.
         */
        int selPosition = -1;//选中的位置
        /**
         * Copied from the bundle; the project claim sends it, and it is also stored on apiReq as
         * the query amount.
         */
        double actionMoney;
        /**
         * Sent only by the cash-coupon claim.
         */
        String couponCode;
        /**
         * Carries the service id, amount and chosen order number between the setup, query and
         * claim steps.
         */
        CouponReceiveOrderReq apiReq;
        int projectId;
        /**
         * Must run after attachView, because apiReq is created there. The service id and amount
         * are stored on apiReq and not in fields of their own.
         */
        public void setBunldeData(Bundle bundleExtra) {
            isProOrCash = bundleExtra.getBoolean("isProOrCash");
            int serviceId = bundleExtra.getInt("serviceId");
            actionMoney = bundleExtra.getDouble("actionMoney");
            couponCode = bundleExtra.getString("couponCode");
            apiReq.setServiceId(serviceId);
            apiReq.setMoney(actionMoney);

        }

        /**
         * Each attach starts with an empty list and a new request object, so nothing cached
         * survives a re-attach.
         */
        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            projectEntityList = new ArrayList<>();
            apiReq = new CouponReceiveOrderReq();
        }

        /**
         * Returns a one-element list; the adapter keeps a reference to projectEntityList instead
         * of a snapshot.
         */
        public List<DelegateAdapter.Adapter> initList() {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            list.add(initAdapterView());
            return list;
        }

        /**
         * 查询未领取优惠券的订单
         */
        public void findNotReceiveCoupon() {
            // actionMoney and payMoney both send the same apiReq amount, which is the bundle's
            // actionMoney.
            Map<String, Object> params = new HashMap<>();
            params.put("actionMoney", apiReq.getMoney());//	条件项目价格
            params.put("payMoney", apiReq.getMoney());//	支付金额
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findNotReceiveCoupon(ApiRequests.toJsonBody(params)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<OrderGenerateResultModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<List<OrderGenerateResultModel>> baseModel) {
                            // Results are appended and never cleared here, so calling this twice
                            // on one attach shows each order twice.
                            if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                                projectEntityList.addAll(baseModel.getData());
                            }
                            // The raw data is passed on, so the view may receive null or an empty
                            // list.
                            getView().showContent(true, baseModel.getData());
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

        private BaseDelegateAdapter initAdapterView() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            layoutHelper.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(10f), SizeUtils.dp2px(12f), SizeUtils.dp2px(0f));
            // The adapter is handed the live projectEntityList, so its size follows the list.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adp_coupon_receiveorder, projectEntityList, 0) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    OrderGenerateResultModel orderInfo = projectEntityList.get(position);
                    // Each row is shown through its first goods order's first item, so every order
                    // must have at least one goods order holding at least one item.
                    ImageLoaderUtil.loadImage(orderInfo.getGoodsOrderList().get(0).getGoodsOrderItemList().get(0).getImageUrl(), (ImageView) holder.getView(R.id.iv_pic));
                    holder.setText(R.id.tv_goods_name, orderInfo.getGoodsOrderList().get(0).getGoodsOrderItemList().get(0).getGoodsName());
                    // The info line takes the number of goods orders and the pay price formatted
                    // as yuan.
                    holder.setText(R.id.tv_goods_info, StringUtils.getString(R.string.coupon_order_info, orderInfo.getGoodsOrderList().size(), ViewUtils.formatYuanPrice(orderInfo.getPayPrice())));
                    // Days left: the span from now to the coupon end time in whole days,
                    // truncated, plus one. For example, an end time 36 hours away gives 1 + 1 = 2,
                    // and one 5 hours away gives 0 + 1 = 1.
                    holder.setText(R.id.tv_goods_time, StringUtils.getString(R.string.coupon_get_time, TimeUtils.getTimeSpanByNow(orderInfo.getGoodsOrderCoupon().getEndTime(), 24 * 60 * 60 * 1000) + 1));
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int i) {
                            // Tapping the selected row clears the selection; tapping any other row
                            // moves it there, so at most one row is selected.
                            if (selPosition == position) {
                                selPosition = -1;
                            } else {
                                selPosition = position;
                            }
                            // Every row is rebound, so the row that was selected before gets its
                            // radio unchecked.
                            notifyDataSetChanged();
                        }
                    });
                    // The radio is set again on each bind from selPosition, because recycled
                    // holders may still carry an old checked state.
                    if (selPosition == position) {
                        holder.setRadio(R.id.cb, true);
                    } else {
                        holder.setRadio(R.id.cb, false);
                    }
                    // A tap on the radio uses the holder as its click listener, so it takes the
                    // same path as a tap on the row.
                    holder.getView(R.id.cb).setOnClickListener(holder);
                }
            };
        }

        /**
         * 领取服务券订单
         */
        public void receiveProCouponOrder() {
            // With no selection, no request is sent and the view is not notified.
            if (selPosition == -1) {
                return;
            }
            // The order number is kept on apiReq so the request and its callbacks read the same
            // value.
            apiReq.setOrderNumber(projectEntityList.get(selPosition).getPlatformOrderNo());
            // The body combines the bundle amount, the chosen order number and the service id. No
            // loading state is shown for this call.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().receiveProCouponOrder(ApiRequests.buildServicePayBody(actionMoney, apiReq.getOrderNumber(), apiReq.serviceId)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Integer>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<Integer> baseModel) {
                            // Hands the view the service id from the bundle together with the
                            // integer the server returns.
                            getView().receiveProSuccess(apiReq.serviceId, baseModel.getData());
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
         * 领取现金券订单
         */
        public void receiveCashCouponOrder() {
            if (selPosition == -1) {
                return;
            }
            // Same selection lookup as the project path, but the cash path sends the coupon code
            // instead of the amount.
            apiReq.setOrderNumber(projectEntityList.get(selPosition).getPlatformOrderNo());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().receiveCashCouponOrder(couponCode, apiReq.getOrderNumber()),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<String> baseModel) {
                            // The result is delivered only while a view is attached; the error
                            // path has no such check.
                            if (getView() != null) {
                                // The order number comes back from apiReq, so the view knows which
                                // order was claimed.
                                getView().receiveCashSuccess(baseModel.getData(), apiReq.getOrderNumber());
                            }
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
         * 按券类型领取所选订单
         */
        public void activityCouponOrder() {
            // isProOrCash comes from setBunldeData, so that call decides which endpoint runs.
            if (isProOrCash) {
                receiveProCouponOrder();
            } else {
                receiveCashCouponOrder();
            }
        }
    }

    /**
     * Adds two success callbacks, one for each claim path, to the loading/content/error contract.
     */
    public interface View extends BaseLceView {
        void receiveProSuccess(int serviceId, int result);

        void receiveCashSuccess(String data, String orderCode);
    }
}
