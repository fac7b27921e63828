/*
 * Loads one cash coupon's details by id through the shared request manager and passes them to a
 * loading/content/error view. The presenter keeps the last loaded entity so screens can read it
 * back later through its getter.
 */
package com.rennofen.mall.contract.coupon;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.CouponCashDetailsEntity;

import io.reactivex.disposables.Disposable;

public class CouponCashDetailsContract {

    public static class Presenter extends BasePresenter<CouponCashDetailsContract.View> {

        /**
         * Set only in onNext, so it stays null until a detail request has succeeded.
         */
        CouponCashDetailsEntity cashDetailsEntity;

        public CouponCashDetailsEntity getCashDetailsEntity() {
            return cashDetailsEntity;
        }

        //优惠券
        public void getCouponCashDetails(String Id) {
            // The request is bound to the view's lifecycle provider; the loading state is shown
            // when the call starts.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCashCouponDetails(Id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<CouponCashDetailsEntity>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<CouponCashDetailsEntity> cashDetailsEntityBaseModel) {
                    // Caches the response data and shows it in one step, so the getter and the
                    // view always see the same entity, even when it is null.
                    getView().showContent(true, cashDetailsEntity = cashDetailsEntityBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }

                // Nothing to do on completion, because content or error has already been shown.
                @Override
                public void onCompleted() {

                }
            });
        }
    }

    public interface View extends BaseLceView<CouponCashDetailsEntity> {
    }
}
