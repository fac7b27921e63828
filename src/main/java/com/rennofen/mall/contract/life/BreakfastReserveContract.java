/*
 * Drives a breakfast reservation screen: it loads the breakfast package to show, lists stores that
 * suit a chosen breakfast, and submits the reservation. Two request objects live in the presenter
 * between calls. mBreakfastReserveReq collects shop, name, time and order number through the
 * setters until submitBreakfastReserve sends it. apiReq carries the location plus the breakfast
 * ids for the store search. Both are created in attachView, so it must run before any setter or
 * request method.
 */
package com.rennofen.mall.contract.life;

import android.text.TextUtils;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.model.life.BreakfastReserveModel;
import com.rennofen.mall.model.life.BreakfastReserveReq;
import com.rennofen.mall.model.life.BreakfastStoreReq;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * <p>描述：早餐预定</p>
 */
public class BreakfastReserveContract {

    /**
     * The content type BreakfastLifePackageModel comes from getBreakfastLifePackage; the two extra
     * callbacks serve the store search and the submit.
     */
    public interface View extends BaseLceView<BreakfastLifePackageModel> {

        void onReserveSuccess(BreakfastReserveModel model);

        /**
         * residue receives the server's total element count, or 0 when the response carried no
         * data.
         */
        void showBeSuitableStore(boolean westHomeRefresh, List<StoreDetailsEntity> beSuitableStores, int residue);
    }

    public static class Presenter extends LocationPresenter<View> {

        /**
         * Filled piece by piece by the setters and sent whole as the JSON body of the submit; a
         * shop id of 0 is read there as no shop chosen.
         */
        BreakfastReserveReq mBreakfastReserveReq;
        /**
         * Reused by every store search: each call overwrites the two breakfast ids, while the
         * coordinates change only on attach or on location success.
         */
        BreakfastStoreReq apiReq;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Fresh objects are made on each attach, so a re-attached view starts with no shop,
            // time or ids carried over.
            mBreakfastReserveReq = new BreakfastReserveReq();
            apiReq = new BreakfastStoreReq();
            // Seeds coordinates from whatever location info is held at attach time, so a store
            // search made before the location callback still sends a value.
            apiReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            apiReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
        }

        @Override
        public void localFail(int code, String msg) {

        }

        @Override
        public void localSuccess() {
            // Overwrites the attach-time coordinates with the located ones; only searches started
            // after this use them.
            apiReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            apiReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
        }

        public void setShopId(int shopId) {
            mBreakfastReserveReq.setShopId(shopId);
        }

        /**
         * Reads straight from the request object; the submit check treats a returned 0 as no shop
         * chosen.
         */
        public int getShopId() {
            return mBreakfastReserveReq.getShopId();
        }

        public void setShopName(String shopName) {
            mBreakfastReserveReq.setShopName(shopName);
        }

        public void setReservationTime(String time) {
            mBreakfastReserveReq.setReservationTime(time);
        }

        public void setOrderNo(String orderNo) {
            mBreakfastReserveReq.setOrderNo(orderNo);
        }


        /**
         * 获取早餐预定展示数据
         */
        public void getBreakfastLifePackage(final boolean westHomeRefresh, final int firstPageForRefresh) {
            // The page argument is forwarded as given and the second query argument is fixed at 0.
            // The same westHomeRefresh flag goes to the loading, content and error calls.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastPackage(firstPageForRefresh, 0),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BreakfastLifePackageModel>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(westHomeRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BreakfastLifePackageModel> result) {
                            getView().showContent(westHomeRefresh, result.getData());

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(westHomeRefresh, e.code, e.message);
                        }
                    });
        }

        public void getBreakfastLiftBeSuitableStore(final boolean isRefresh, int breakfastTypeId, int breakfastId) {
            // These overwrite the ids of the previous search on the shared request before it is
            // serialized.
            apiReq.setBreakfastTypeId(breakfastTypeId);
            apiReq.setBreakfastId(breakfastId);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastSuitableStores(ApiRequests.toJsonBody(apiReq)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<StoreDetailsEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreDetailsEntity>>> result) {
                            // Guards both the wrapper and its data: a missing layer sends a null
                            // list and a total of 0 instead of throwing, so the view must accept a
                            // null list.
                            if (null != result && null != result.getData()) {
                                List<StoreDetailsEntity> data = result.getData().getContent();
                                // The count is the paging wrapper's total, not the size of this
                                // page's list, so 3 stores returned out of 25 passes 25.
                                getView().showBeSuitableStore(isRefresh, data, result.getData().getTotalElements());
                            } else {
                                getView().showBeSuitableStore(isRefresh, null, 0);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

        public void submitBreakfastReserve() {
            // The checks run in order and stop at the first failure, so with neither shop nor time
            // set only the store toast shows and no request is made.
            if (mBreakfastReserveReq.getShopId() == 0) {
                getView().showToast("请选择取餐门店");
                return;
            }
            // TextUtils.isEmpty treats both null and "" as unset.
            if (TextUtils.isEmpty(mBreakfastReserveReq.getReservationTime())) {
                getView().showToast("请选择取餐时间");
                return;
            }

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().submitBreakfastReserve(ApiRequests.toJsonBody(mBreakfastReserveReq)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BreakfastReserveModel>>() {
                        @Override
                        public void start(Disposable d) {
                            // The progress dialog opened here is closed only in onCompleted; the
                            // error path shows a toast and does not call WaitDialog.dismiss().
                            WaitDialog.show(getView().getContextActivity(), "正在预约...");
                        }

                        @Override
                        public void onNext(BaseModel<BreakfastReserveModel> result) {
                            // Hands the unwrapped reservation result to the view; closing the wait
                            // dialog is left to onCompleted.
                            getView().onReserveSuccess(result.getData());
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Failure is shown only as a toast with the error message, and shop
                            // and time stay in the request object, so another submit resends them.
                            getView().showToast(e.message);

                        }
                    });
        }
    }


}
