/*
 * Supports the receive-coupon page. It builds the page's single row adapter, tracks which
 * OrderCouponModel is selected, and submits payment for the selected coupon. checkModel and index
 * are shared state: ReceiveCouponAdapter sets the default selection,
 * ReceiveCouponItemClickListener moves it, and receiveReservationCoupon reads it.
 */
package com.rennofen.mall.contract.facial;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.facial.OrderCouponModel;
import com.rennofen.mall.model.facial.OrderCouponThemeModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiveCouponContract {

    public static class Presenter extends BasePresenter<View> {
        /**
         * Must be set before receiveReservationCoupon runs, because that method reads its coupon's
         * pay money and platform order number.
         */
        OrderCouponModel checkModel;
        OrderCouponThemeModel orderCouponThemeModel;
        /**
         * Position of the checked row. The click listener uses it to uncheck the previous row.
         */
        int index;

        public void receiveReservationCoupon(int paymode) {
            // The body combines the selected coupon's pay money and platform order number with the
            // given pay mode.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().receiveReservationCouponResult(ApiRequests.buildServicePayBody(checkModel.getGoodsOrderCoupon().getPayMoney(), checkModel.getGoodsOrderCoupon().getPlatformOrderNo(), paymode)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> c) {
                            // The response body is ignored. Success is reported as content with a
                            // null model.
                            getView().showContent(true, null);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable t) {
                            // Failures go to showError with the error's code and message.
                            getView().showError(true, t.code, t.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initModuleAdapter(OrderCouponThemeModel orderCouponThemeModel) {
            // The model is stored before the null check, so a null argument also clears the stored
            // model and returns an empty adapter list.
            this.orderCouponThemeModel = orderCouponThemeModel;
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (orderCouponThemeModel == null) return adapters;
            adapters.add(initBeautyCoupon(orderCouponThemeModel));
            return adapters;
        }

        public BaseDelegateAdapter initBeautyCoupon(OrderCouponThemeModel module) {
            // Uses a linear layout with one row per module entry (module.size()), the
            // adapter_receive_coupon layout and view type 6.
            return new ReceiveCouponAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_receive_coupon, module.size(), 6, module);
        }

        public int differentDaysByMillisecond(Date date1, Date date2) {
            // Integer division truncates toward zero. A gap of 36 hours gives 1, and a date1
            // earlier than date2 gives zero or a negative count.
            int days = (int) ((date1.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24));
            return days;
        }
    }

    /**
     * The content type is OrderCouponThemeModel. The payment success path passes null.
     */
    public interface View extends BaseLceView<OrderCouponThemeModel> {

    }

}
