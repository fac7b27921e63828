/*
 * Loads one store's details once the device is located. The screen sets the store id, the
 * presenter waits for localSuccess, copies the coordinates into a StoreDetailsReq, posts it, and
 * hands the returned StoreDetailsEntity to the View. attachView must run first because it creates
 * the request. The fetch starts only from localSuccess, so a location failure sends nothing.
 */
package com.rennofen.mall.contract.life;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.coupon.StoreDetailsReq;

import io.reactivex.disposables.Disposable;

/**
 * 早餐-门店详情契约类
 *
 */
public class BreakfastLifeStoreDetailContract {
    public interface View extends BaseLceView<StoreDetailsEntity> {

    }

    public static class Presenter extends LocationPresenter<BreakfastLifeStoreDetailContract.View> {

        /**
         * Written by setStoreId and localSuccess. setStoreId must come before location succeeds,
         * or the request goes out without the id.
         */
        StoreDetailsReq apiReq;

        @Override
        public void attachView(BreakfastLifeStoreDetailContract.View view) {
            super.attachView(view);
            apiReq = new StoreDetailsReq();
        }

        @Override
        public void localFail(int errorCode, String failReason) {

        }

        @Override
        public void localSuccess() {
            // Location is stopped first. Coordinates are stored here as numbers, unlike the string
            // coordinates in the store-list request.
            stopLocation();
            apiReq.setLongitude(getLocationInfo().getLongitude());
            apiReq.setLatitude(getLocationInfo().getLatitude());
            getStoreDetails();
        }

        public void setStoreId(int storeId) {
            apiReq.setStoreId(storeId);
        }

        private void getStoreDetails() {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreDetails(ApiRequests.toJsonBody(apiReq)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<StoreDetailsEntity>>() {
                        @Override
                        public void start(Disposable d) {
                            // Loading, content and error all pass true, because this screen always
                            // shows a single entity.
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<StoreDetailsEntity> baseModel) {
                            // There is no null check on the body, and null data reaches
                            // showContent as it is.
                            StoreDetailsEntity storeDetailsEntity = baseModel.getData();
                            getView().showContent(true, storeDetailsEntity);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(true, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
