/*
 * Finds stores for pickup. Attaching the view starts location; the first fix stores coordinates
 * and asks the view to load, and getStorePickupList then pages through nearby stores filtered by
 * sku, quantity, brand, region and search text. getStoreAddressInfo separately fetches region
 * lists for the same sku and quantity, tagging each answer with the caller's reqFlag so the view
 * can tell which request it answers. Filter fields are set through setters and sent with every
 * request.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PickupLocationContract {

    public interface View extends BaseLceView<StoreOfflineListModel> {
        void showLocationInfo(String cityName);
        void showAddressInfo(int reqFlag, List<AddressSelectModel> data);
    }

    public static class Presenter extends LocationPresenter<PickupLocationContract.View> {
        int pickupSku;//实体skuID
        /**
         * Quantity sent with both the store list and region requests, alongside pickupSku.
         */
        int pickupNum;
        /**
         * Starts at 1. A load-more call increments it, and a failed load-more steps it back, so the
         * same page is asked for again.
         */
        int pageNo = 1;
        int brandId = 0;
        /**
         * Both coordinates stay 0.0 until a fix arrives through localSuccess or setLocation is
         * called.
         */
        double latitude;
        double longitude;
        /**
         * Region filters; the setters take int and widen it to long, and 0 is sent when none is
         * set.
         */
        long provinceId = 0;
        long cityId = 0;
        long areaId = 0;
        String searchKey = "";

        public int getPageNo() {
            return pageNo;
        }

        public void setLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;

        }

        public void setPickupSku(int pickupSku) {
            this.pickupSku = pickupSku;
        }

        public void setPickupNum(int pickupNum) {
            this.pickupNum = pickupNum;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setProvince(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setCity(int cityId) {
            this.cityId = cityId;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        @Override
        public void attachView(PickupLocationContract.View view) {
            super.attachView(view);
            // Location starts as soon as a view attaches; the first fix then triggers
            // loadData(true).
            startLocation();
        }

        public void getStorePickupList(final boolean pullToRefresh) {

            // A refresh restarts at page 1; otherwise the next page is requested, 20 stores at a
            // time. Example: after two load-mores pageNo is 3, and if that request fails onError
            // drops it back to 2.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStorePickupList(pageNo, 20,
                    ApiRequests.buildNearbyBody(longitude, latitude, searchKey, provinceId, cityId, areaId,
                            pickupSku, pickupNum, brandId)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<StoreOfflineListModel>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<StoreOfflineListModel> model) {
                            // The data is passed on as received, possibly null, for the view to
                            // display.
                            getView().showContent(pullToRefresh, model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            if (!pullToRefresh) pageNo--;
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        public void getStoreAddressInfo(final int reqFlag){
            // regionId and type both default to 0.
            getStoreAddressInfo(reqFlag, 0,0);
        }
        public void getStoreAddressInfo(final int reqFlag, int regionId){
            getStoreAddressInfo(reqFlag,regionId,0);
        }

        /**
         * Region lists for the current sku and quantity; a null or empty list and any error are
         * ignored, so the view only hears back when there is data, tagged with reqFlag.
         */
        public void getStoreAddressInfo(final int reqFlag,long regionId,int type){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findPickUpArea(
                    ApiRequests.buildSkuRegionBody(pickupSku, pickupNum, regionId,type)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AddressSelectModel>>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<List<AddressSelectModel>> model) {
                            List<AddressSelectModel> data = model.getData();
                            if (data == null || data.isEmpty())
                                return;
                            getView().showAddressInfo(reqFlag, data);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        @Override
        public void localSuccess() {
            // Falls back to the nationwide label when there is no location info or no city name.
            getView().showLocationInfo(getLocationInfo() != null && !StringUtils.isEmpty(getLocationInfo().getCity())
                    ? getLocationInfo().getCity() : "全国");
            // Location stops after the first successful fix, so later fixes do not reload the
            // list.
            stopLocation();
            // Coordinates are stored before loadData(true) so the first page uses this fix.
            setLocation(getLocationInfo().getLatitude(), getLocationInfo().getLongitude());
            getView().loadData(true);
        }

        @Override
        public void localFail(int errorCode, String err) {

        }
    }

}
