/*
 * Presenter and view contract for the coupon dialog. The presenter fetches coupons for a pay
 * amount and hands them to the view. It also builds a title adapter and the coupon list adapter,
 * and receives a coupon when a row is clicked. setValue supplies the order number and money that
 * clicks later pass to getCoupon. A successful receive sets isGetSuccess and myReservationId,
 * which switches the adapter's buttons and the click listener into reservation mode.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.BuyCouponModel;
import com.rennofen.mall.model.facial.BaseBeautyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BeautyCouponDialogContract {
    public static class Presenter extends BasePresenter<View> {

        /**
         * Null and 0 until setValue is called.
         */
        String mOrderNumber;
        double mMoney;
        /**
         * getCoupon returns early while this is true, so the failure branch in onNext only resets
         * it while it is already false. Once set, it stays set for this presenter.
         */
        boolean isGetSuccess = false;
        /**
         * -1 until a row click stores its index.
         */
        int mPosition = -1;
        /**
         * -1 until a successful receive stores the id from the response.
         */
        int myReservationId = -1;

        public void setValue(String orderNumber, double money){
            this.mOrderNumber = orderNumber;
            this.mMoney = money;
        }

        /**
         * 请求优惠券列表
         */
        public void getBuyCouponList(double payMoney) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBuyCouponList(payMoney),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<BuyCouponModel>>>() {
                        @Override
                        public void onNext(BaseModel<List<BuyCouponModel>> model) {
                            // The response's list goes straight to showGetCoupon. Failures go to
                            // showError with false as its first argument.
                            getView().showGetCoupon(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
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
         * 用户领取优惠券
         */
        public void getCoupon(String orderNumber, double money, int id, int serviceTypeId) {
            // A second receive is refused with a toast, and no request is sent.
            if (isGetSuccess) {
                getView().showToast(getView().getContextActivity().getResources().getString(R.string.coupon_get_already));
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().receiveReservationCoupon(ApiRequests.buildOrderPayBody(orderNumber, money, id, serviceTypeId)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseBeautyCouponModel<Integer>>>() {
                        @Override
                        public void onNext(BaseModel<BaseBeautyCouponModel<Integer>> model) {
                            // Success needs non-null inner data whose own code is 200. Null data
                            // counts as a failure and shows a fixed fallback message.
                            if (model.getData() != null && model.getData().getCode() == 200) {
                                isGetSuccess = true;
                                // The view is told before myReservationId is assigned, so code run
                                // inside getCouponSuccess still sees the earlier value, which is
                                // -1 on the first success.
                                getView().getCouponSuccess(mPosition);
                                myReservationId = model.getData().getDatas();
                            } else {
                                getView().showToast(model.getData() != null ? model.getData().getMsg() : "领取失败");
                                isGetSuccess = false;
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Transport errors only show a toast and leave isGetSuccess as it was,
                            // so the row can be tapped again.
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }


        public BaseDelegateAdapter initTitle() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // A single title item with view type 9. Its binder adds nothing beyond the base class.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.layout_beauty_coupon_dialog_title, 1, 9) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }


        public BaseDelegateAdapter initBeautyCoupon(List<BuyCouponModel> buyCouponModelList) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // The same list serves as the base data and as the row models. 29 is this section's
            // view type.
            return new BeautyCouponDialogAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_coupon_dialog_list, buyCouponModelList, 29, buyCouponModelList);
        }

    }


    public interface View extends BaseLceView<Boolean> {
        void showGetCoupon(List<BuyCouponModel> data);

        void getCouponSuccess(int position);

        void goReversation();
    }
}
