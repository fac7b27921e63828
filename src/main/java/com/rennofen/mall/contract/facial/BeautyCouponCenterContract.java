/*
 * Drives a screen that lists beauty-service coupons. The Presenter waits for a location fix, then
 * pages coupons from the server, filtered by money, sort, specialty, selected address and activity
 * type. It collects them in one list that it hands to the View. It also loads the activity amount
 * list, builds a brand-type filter list from a string resource when attached, and starts the
 * coupon request whose result GoodsOrderCouponCallback handles. Rows come from an adapter built by
 * initModuleAdapter, and their clicks lead back into this presenter. Location callbacks from
 * LocationPresenter update the shown city or report errors.
 */
package com.rennofen.mall.contract.facial;

import android.support.v4.app.FragmentManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.OrderCouponModel;
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BeautyCouponCenterContract {
    /**
     * showContent, showError and loadData used by the presenter come from BaseLceView; their first
     * argument is the pull-refresh flag.
     */
    public interface View extends BaseLceView<List<BeautyCouponModel.ContentBean>> {

        void showMoneyList(boolean pullRefresh, List<Double> moneyList);

        void setLocalCity(String city);

        /**
         * 展示订单优惠券列表
         */
        void showOrderList(boolean pullRefresh, List<OrderCouponModel> moneyList);

        /**
         * Supplies the fragment manager that GoodsOrderCouponCallback uses to show
         * ReceiveCouponFragment.
         */
        FragmentManager getManager();
    }

    public static class Presenter extends LocationPresenter<View> {

        /**
         * One-based page of the latest list request; it moves forward before each non-refresh
         * request and steps back when that request fails.
         */
        private int pageNo = 1;
        /**
         * Coupons gathered across pages. This same instance is passed to showContent, and row
         * adapters built from it read it by position.
         */
        List<BeautyCouponModel.ContentBean> commentList = new ArrayList<>();

        private String[] mStoreType;
        private List<AddressSelectModel> brandList = new ArrayList<>();
        /**
         * Address filter; while null, the province, city and area ids are all sent as 0.
         */
        private AddressModel selAddressModel = null;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Each call appends to brandList, so the list grows again if attachView runs more than
            // once.
            mStoreType = getView().getContextActivity().getResources().getStringArray(R.array.brand_type);
            for (int i = 0; i < mStoreType.length; i++) {
                AddressSelectModel addressSelectModel = new AddressSelectModel();
                addressSelectModel.setAreaName(mStoreType[i]);
                // Array index maps to a fixed id: 0→0, 1→2, 2→4, 3→3, 4→1. Entries past index 4
                // get no id set here.
                switch (i) {
                    case 0:
                        addressSelectModel.setAreaId(0);
                        break;
                    case 1:
                        addressSelectModel.setAreaId(2);
                        break;
                    case 2:
                        addressSelectModel.setAreaId(4);
                        break;
                    case 3:
                        addressSelectModel.setAreaId(3);
                        break;
                    case 4:
                        addressSelectModel.setAreaId(1);
                        break;
                }

                brandList.add(addressSelectModel);
            }
        }

        /**
         * 品牌类型列表
         */
        public List<AddressSelectModel> getBrandList() {
            return brandList;
        }

        /**
         * 选择地址后重新加载
         */
        public void setSelAddressModel(AddressModel address) {
            selAddressModel = address;
            // Reloads as a pull refresh so results start again from page 1 under the new address.
            getView().loadData(true);
        }

        /**
         * 分页查询美业优惠券
         */
        public void findReservationCoupon(final boolean pullRefresh, double money, final int sortType, final String specialty, final boolean findAll, final int activityType) {
            LocationModel locationModel = getLocationInfo();
            // Without a location the request is put off: getLocation starts locating and this call
            // returns without sending anything.
            if (locationModel == null) {
                getLocation(pullRefresh);
                return;
            } else {
                stopLocation();
            }
            int provinceId = 0;
            int cityId = 0;
            int areaId = 0;
            if (selAddressModel != null) {
                provinceId = selAddressModel.getProvinceId();
                cityId = selAddressModel.getCityId();
                areaId = selAddressModel.getAreaId();
            }
            // Example with page size 20: a first call with an empty list asks for page 1. The next
            // non-refresh call asks for page 2. If that call fails, onError sets the page back to
            // 1, so a retry asks for page 2 again.
            if (pullRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo = pageNo + 1;
            }
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().findReservationCoupon(
                            ApiRequests.buildProductSearchBody(money, sortType, specialty, locationModel.getLatitude(), locationModel.getLongitude(), provinceId, cityId, areaId, pageNo, 20, findAll, activityType)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BeautyCouponModel>>() {
                        @Override
                        public void onNext(BaseModel<BeautyCouponModel> data) {
                            BeautyCouponModel beautyCouponModel = data.getData();

                            // A null data payload still reaches showContent, which then gets the
                            // list unchanged.
                            if (beautyCouponModel != null) {
                                if (commentList == null) {
                                    commentList = new ArrayList<>();
                                }
                                // Clearing happens only after a successful response, so a failed
                                // refresh keeps the old rows.
                                if (pullRefresh) {
                                    commentList.clear();
                                }

                                if (beautyCouponModel.getContent() != null) {
                                    commentList.addAll(beautyCouponModel.getContent());
                                }
                            }
                            getView().showContent(pullRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Undoes the advance made before the request, but never goes below
                            // page 1.
                            if (pageNo > 1) {
                                pageNo = pageNo - 1;
                            }
                            getView().showError(pullRefresh, responeThrowable.code, responeThrowable.message);

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        public void goodsOrderCoupon(final boolean pullRefresh, double money, final BeautyCouponModel.ContentBean module) {
            if (!UserSpHelper.isLoggedIn()) {
                ActivityUtils.startActivity(LoginMobileActivity.class);
                return;
            }
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().goodsOrderCoupon(
                            ApiRequests.buildPayMoneyBody(money)),
                    getView().getLifecycleProvider(),
                    new GoodsOrderCouponCallback(this, module, pullRefresh));
        }

        /**
         * 查询活动金额列表
         *
         * @param pullRefresh 是否刷新
         */
        public void findActivityMoney(final boolean pullRefresh) {

            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().findActivityMoney(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<Double>>>() {
                        @Override
                        public void onNext(BaseModel<List<Double>> data) {
                            getView().showMoneyList(pullRefresh, data.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Errors here are always reported as non-refresh, whatever pullRefresh
                            // was.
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
         * 构建列表适配器
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<BeautyCouponModel.ContentBean> brandList) {
            List<DelegateAdapter.Adapter> data = new ArrayList<>();
            // A null list gives an empty adapter list rather than an adapter over nothing.
            if (brandList == null) {
                return data;
            }
            BaseDelegateAdapter couponAdapter = initBeautyCoupon(brandList);
            data.add(couponAdapter);
            return data;
        }

        /**
         * 美业优惠券列表
         */
        public BaseDelegateAdapter initBeautyCoupon(List<BeautyCouponModel.ContentBean> brandList) {
            // The item count is fixed at the list size when the adapter is built, so rows added
            // later need a new adapter. The view type is 6.
            CouponModuleAdapter couponModuleAdapter = new CouponModuleAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_beauty_coupon_all, brandList.size(), 6, brandList);
            return couponModuleAdapter;
        }


        //定位
        public void getLocation(boolean refresh) {
            // Called from findReservationCoupon when no location exists, and again when reloading.
            // Once a location exists, it stops locating and asks the view to load, which brings
            // the request back with a location.
            if (getLocationInfo() == null) {
                startLocation();
            } else {
                stopLocation();
                getView().loadData(refresh);
            }
        }

        @Override
        public void localSuccess() {
            // Falls back to a fixed default city name when there is no location info or it has no
            // city.
            String locationCity = "深圳市";
            if (getLocationInfo() != null && !StringUtils.isEmpty(getLocationInfo().getCity())) {
                locationCity = getLocationInfo().getCity();
            }
            getView().setLocalCity(locationCity);
            stopLocation();
        }

        @Override
        public void localFail(int code, String msg) {
            // Location failures are shown as refresh errors.
            getView().showError(true, code, msg);
        }

    }
}
