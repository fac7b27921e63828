/*
 * Fetches two badge counts for the user's coupon screen: a flag from the reservation-ticket list
 * and the total number of cash coupons. Each request asks only for the first page and reports one
 * number to the view. Errors are ignored, so the view keeps whatever counts it last had.
 */
package com.rennofen.mall.contract.coupon;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAttr;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponContract {
    public static class Presenter extends BasePresenter<View> {

        /**
         * Only the flag is used from the response; the ticket list itself is dropped.
         */
        public void findReservationCoupon() {
            BaseAttr baseAttr = new BaseAttr();
            baseAttr.setPage(1);
            Map<String, Object> params = new HashMap<>();
            // The page size is whatever BaseAttr holds by default; only page 1 is set here.
            params.put("pageNo", baseAttr.getPage());
            params.put("pageSize", baseAttr.getPageSize());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMyReservationTicket(ApiRequests.toJsonBody(params)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<MyProjectCouponEntity>>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<MyProjectCouponEntity>>> baseModel) {
                            // Passes the response's flag, not a count of the list, and only when
                            // data is present.
                            if (baseModel.getData() != null)
                                getView().onProNum((baseModel.getData().getFlag()));
                        }

                        // Empty, so a failed request leaves the view unchanged and shows no error.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void getMyCashCouponList() {
            // Asks for page 1 with 20 items and -1 as the first argument; only the total element
            // count is used.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCashCouponList(-1,
                    ApiRequests.buildPagedBody(1, 20)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<CouponCashEntity>>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<CouponCashEntity>>> baseModel) {
                            if (baseModel.getData() != null) {
                                // totalElements counts across all pages, so the badge is right
                                // even when there are more than 20 coupons.
                                getView().onCashNum(baseModel.getData().getTotalElements());
                            }
                        }

                        // Failures are ignored here too, so onCashNum is simply not called.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }

    public interface View extends BaseView {
        void onProNum(Integer integer);

        void onCashNum(Integer integer);
    }
}
