/*
 * Backs the breakfast store picker. The presenter keeps one BreakfastStoreReq, fills it with
 * coordinates from location callbacks and with filters set by the screen, and posts it to one of
 * two store-list endpoints chosen by the isGoToStore flag. Results reach the View through
 * showLoading, showContent and showError. initBreakfastLiftView wraps a loaded list in a
 * SelectStoreAdapter, whose row clicks come back through onItemStoreSelect. attachView must run
 * before any setter or request because it creates the request object, and each mode keeps its own
 * page counter.
 */
package com.rennofen.mall.contract.life;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.life.BreakfastStoreReq;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 早餐-选择到店使用门店、选择适用门店契约类
 *
 */
public class BreakfastLifeSelectStoreContract {
    /**
     * Content is a list of StoreDetailsEntity. Beyond the load, content and error states it takes
     * a city name and a row-selection callback.
     */
    public interface View extends BaseLceView<List<StoreDetailsEntity>> {
        /**
         * Gets the located city, or a fixed default city name when location info is null or its
         * city is empty.
         */
        void setLocalCity(String localCity);

        /**
         * Called by SelectStoreItemClickListener after it checks the row's box, with the row's
         * entity and its position at bind time.
         */
        void onItemStoreSelect(StoreDetailsEntity storeDetailsEntity, int position);
    }

    public static class Presenter extends LocationPresenter<BreakfastLifeSelectStoreContract.View> {

        /**
         * page1 serves go-to-store mode and page2 suitable-store mode. Each is reset to 1 on
         * refresh and raised by 1 on each load-more call, so switching modes leaves the other
         * counter as it was.
         */
        private int page1 = 1, page2 = 1;
        /**
         * Package-private so SelectStoreAdapter reads it directly. It is read again when a
         * response arrives, so a mode change while a request is in flight makes that request's
         * callbacks return without touching the view.
         */
        boolean isGoToStore = false;
        /**
         * A single request shared by every setter and location callback and mutated in place, so
         * each request sends whatever was set last.
         */
        BreakfastStoreReq apiReq;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Coordinates are copied from getLocationInfo at attach time and stored as strings via
            // String.valueOf; localSuccess overwrites them later.
            apiReq = new BreakfastStoreReq();
            apiReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            apiReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
        }

        @Override
        public void localSuccess() {
            getView().setLocalCity(getLocationInfo() != null && !StringUtils.isEmpty(getLocationInfo().getCity()) ? getLocationInfo().getCity() : "深圳市");
            apiReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            apiReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            // Location stops after the first success, and later requests reuse these coordinates.
            stopLocation();
        }

        /**
         * On failure the request keeps the coordinates copied in attachView.
         */
        @Override
        public void localFail(int errorCode, String failReason) {
        }

        public void setCondition(String condition) {
            apiReq.setCondition(condition);
        }

        public void setBreakfastTypeId(int breakfastTypeId) {
            apiReq.setBreakfastTypeId(breakfastTypeId);
        }

        public void setBreakfastId(int breakfastId) {
            apiReq.setBreakfastId(breakfastId);
        }

        /**
         * Must be set before getBreakfastLiftStoreByType, since that call and the callbacks both
         * branch on it.
         */
        public void isGoToStore(boolean goToStore) {
            isGoToStore = goToStore;
        }

        /**
         * Single entry point for both modes: true reloads from page 1, false asks for the next
         * page of the current mode.
         */
        public void getBreakfastLiftStoreByType(boolean pullToRefresh) {
            if (isGoToStore) {
                getBreakfastLiftGoToStore(pullToRefresh);
            } else {
                getBreakfastLiftBeSuitableStore(pullToRefresh);
            }
        }

        private void getBreakfastLiftGoToStore(boolean pullToRefresh) {

            // For example, page1 is 1 after a refresh, and two load-more calls then send pages 2
            // and 3.
            if (pullToRefresh) {
                page1 = 1;
            } else {
                page1 += 1;
            }
            apiReq.setPage(page1);
            // The page size is Integer.MAX_VALUE, so one page asks the server for every store.
            apiReq.setPageSize(Integer.MAX_VALUE);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastGoToStores(ApiRequests.toJsonBody(apiReq)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<StoreDetailsEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            // pullToRefresh is passed through so the view can tell a refresh from
                            // a load-more.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreDetailsEntity>>> baseModel) {
                            if (!isGoToStore) {//判断，如果不是前往门店，就不处理结果
                                return;
                            }
                            // A null body or null data still reaches the view as showContent with
                            // a null list, not as an error.
                            if (baseModel != null && baseModel.getData() != null) {
                                List<StoreDetailsEntity> storeDetailsEntities = baseModel.getData().getContent();
                                getView().showContent(pullToRefresh, storeDetailsEntities);
                            } else {
                                getView().showContent(pullToRefresh, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            if (!isGoToStore) {//判断，如果不是前往门店，就不处理结果
                                return;
                            }
                            getView().showError(true, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Mirror of the go-to-store path using page2 and the suitable-stores endpoint. Its
         * callbacks act only while isGoToStore is false.
         */
        private void getBreakfastLiftBeSuitableStore(boolean pullToRefresh) {

            if (pullToRefresh) {
                page2 = 1;
            } else {
                page2 += 1;
            }
            apiReq.setPage(page2);
            apiReq.setPageSize(Integer.MAX_VALUE);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastSuitableStores(ApiRequests.toJsonBody(apiReq)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<StoreDetailsEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreDetailsEntity>>> baseModel) {
                            if (isGoToStore) {//判断，如果是前往门店，就不处理结果
                                return;
                            }
                            if (baseModel != null && baseModel.getData() != null) {
                                List<StoreDetailsEntity> storeDetailsEntities = baseModel.getData().getContent();
                                getView().showContent(pullToRefresh, storeDetailsEntities);
                            } else {
                                getView().showContent(pullToRefresh, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            if (isGoToStore) {//判断，如果是前往门店，就不处理结果
                                return;
                            }
                            getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Builds a vlayout linear section with the color_f3f3f3 background and 8dp top and bottom
         * margins. The list is passed twice, as the base adapter's data and as the list
         * onBindViewHolder indexes into, so the positions line up.
         */
        public DelegateAdapter.Adapter initBreakfastLiftView(List<StoreDetailsEntity> storeDetailsEntities) {
            LinearLayoutHelper layoutIndexOne = new LinearLayoutHelper();
            layoutIndexOne.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            layoutIndexOne.setMargin(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f));
            return new SelectStoreAdapter(this, getView().getContextActivity(), layoutIndexOne,
                    R.layout.adapter_breakfast_life_store, storeDetailsEntities, 1, storeDetailsEntities);
        }
    }
}
