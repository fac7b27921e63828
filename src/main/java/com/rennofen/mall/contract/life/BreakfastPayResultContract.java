/*
 * Loads what a breakfast payment-result screen shows: the order's pay result, a cash coupon's
 * details and a service project's details. Each comes from one HTTP request whose callback unwraps
 * the data and hands it to the matching View method. The presenter holds no state of its own, and
 * every method needs an attached view, since both the request setup and the callbacks call
 * getView(). The project request reads the inherited location info at call time, and the location
 * callbacks here do nothing, so it sends whatever coordinates are held at that moment.
 */
package com.rennofen.mall.contract.life;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationNullPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.CouponCashDetailsEntity;
import com.rennofen.mall.model.coupon.ProjectDetailEntity;
import com.rennofen.mall.model.life.LifePayResultModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：早餐 支付结果</p>
 */
public class BreakfastPayResultContract {

    /**
     * The content type LifePayResultModel is delivered through the inherited showContent by
     * getLifeOrderDetails.
     */
    public interface View extends BaseLceView<LifePayResultModel> {

        /**
         * This is a callback, not a getter: it receives the data of the coupon request made by the
         * presenter method of the same name.
         */
        void getCouponCashDetails(CouponCashDetailsEntity couponCashDetails);
        /**
         * This callback receives the project detail loaded by the presenter method of the same
         * name.
         */
        void getProjectDetailsData(ProjectDetailEntity mProjectDetail);
    }

    public static class Presenter extends LocationNullPresenter<View> {

        @Override
        public void localSuccess() {
        }

        @Override
        public void localFail(int code, String msg) {
        }

        public void getLifeOrderDetails(String orderNo) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLifePayResult(orderNo), getView().getLifecycleProvider(), new RequestCallback<BaseModel<LifePayResultModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<LifePayResultModel> result) {
                    // Unwraps BaseModel and passes the data with false as the first flag; the
                    // error path below passes the same false.
                    getView().showContent(false, result.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);

                }
            });
        }

        public void getCouponCashDetails(String productId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCashCouponDetails(productId),getView().getLifecycleProvider(), new RequestCallback<BaseModel<CouponCashDetailsEntity>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<CouponCashDetailsEntity> result) {
                    getView().getCouponCashDetails(result.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Both detail loaders report failure with true as the first flag, unlike the
                    // order-result request.
                    getView().showError(true,e.code,e.message);
                }
            });
        }
        public void getProjectDetailsData(String id) {
            // The map is sent as a JSON body built by toJsonBody, and findFlag is always 0 here.
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("serviceId", id);
            reqMap.put("findFlag", 0);
            // Coordinates become strings by concatenation with "", so a longitude of 113.25 is
            // sent as "113.25".
            reqMap.put("longitude", getLocationInfo().getLongitude() + "");
            reqMap.put("latitude", getLocationInfo().getLatitude() + "");
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getProjectDetail(ApiRequests.toJsonBody(reqMap)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<ProjectDetailEntity>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<ProjectDetailEntity> result) {
                            getView().getProjectDetailsData(result.getData());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(true,e.code,e.message);
                        }
                    });
        }
    }
}
