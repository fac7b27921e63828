/*
 * Backs a screen that lists claimable reservation coupons near the user, split into a View the
 * screen implements and a Presenter that drives it. The Presenter needs a location fix before
 * loading. findReservationCoupon pages results, twenty at a time, into a shared list and hands
 * that list to the View. initModuleAdapter turns the list into a vlayout adapter whose rows show
 * each coupon, claim it or open its detail page. An optional selected address narrows the search
 * by province, city and area, and a brand list is built from string resources when the view
 * attaches.
 */
package com.rennofen.mall.contract;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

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
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.ui.facial.activity.BeautyCouponDetailActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReceiveOrderCouponContract {
    /**
     * Callbacks the presenter makes into the screen: showing the located city, claiming a coupon
     * by id and reacting after a successful receive call.
     */
    public interface View extends BaseLceView<List<BeautyCouponModel.ContentBean>> {
        void setLocalCity(String localCity);
        FragmentManager getManager();
        void getCoupon(int couponId);
        void getMakeAppointment();
    }

    /**
     * Holds paging state and the accumulated results across calls, so one instance should serve
     * one list screen.
     */
    public static class Presenter extends LocationPresenter<View> {
        /**
         * One-based page index of the last page requested; findReservationCoupon moves it and the
         * error callback can step it back.
         */
        private int pageNo = 1;
        /**
         * Every page loaded so far, in order; it is cleared on refresh and the same instance is
         * passed to showContent each time.
         */
        List<BeautyCouponModel.ContentBean> commentList = new ArrayList<>();
        private String[] mStoreType;
        /**
         * Filled once in attachView, one entry per brand_type string, and exposed for a picker.
         */
        private List<AddressSelectModel> brandList = new ArrayList<>();
        /**
         * Null means no address filter, so province, city and area are sent as 0.
         */
        private AddressModel selAddressModel = null;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Needs the attached view's activity, so this runs only after super.attachView has
            // stored the view.
            mStoreType = getView().getContextActivity().getResources().getStringArray(R.array.brand_type);
            for (int i = 0; i < mStoreType.length; i++) {
                AddressSelectModel addressSelectModel = new AddressSelectModel();
                addressSelectModel.setAreaName(mStoreType[i]);
                // Array position decides the id, so positions 0 to 4 get ids 0, 2, 4, 3 and 1.
                // Entries past the fifth get no id set here, and reordering the resource changes
                // which id each name carries.
                switch (i){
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

        public List<AddressSelectModel> getBrandList() {
            return brandList;
        }

        /**
         * Changing the filter always reloads from the first page, because loadData(true) passes
         * pullToRefresh as true.
         */
        public void setSelAddressModel(AddressModel selAddressModel) {
            this.selAddressModel = selAddressModel;
            getView().loadData(true);
        }

        /**
         * Loads the next page, or the first page when refreshing. Without a location fix it only
         * starts locating and returns, so no request is made on that call.
         */
        public void findReservationCoupon(final boolean pullToRefresh, double minPrice, int operatorId, String operatorName, boolean forceRequest, int selectType) {
            LocationModel location = getLocationInfo();
            if (location == null) {
                getLocation(pullToRefresh);
                return;
            }
            // A fix is already cached, so location updates are turned off before querying.
            stopLocation();
            int provinceId = 0;
            int cityId = 0;
            int areaId = 0;
            if (selAddressModel != null) {
                provinceId = selAddressModel.getProvinceId();
                cityId = selAddressModel.getCityId();
                areaId = selAddressModel.getAreaId();
            }
            // An empty list always restarts at page 1. Otherwise a load-more moves forward, for
            // example from page 2 to page 3.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            // Sends coordinates, the address filter, the page index and a page size of 20 in one
            // body, tied to the view's lifecycle provider.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findReservationCoupon(
                    ApiRequests.buildProductSearchBody(minPrice, operatorId, operatorName, location.getLatitude(), location.getLongitude(),
                    provinceId, cityId, areaId, pageNo, 20, forceRequest, selectType)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BeautyCouponModel>>() {
                        @Override
                        public void onNext(BaseModel<BeautyCouponModel> model) {
                            BeautyCouponModel beautyProductModel = model.getData();
                            if (beautyProductModel != null) {
                                if (commentList == null)
                                    commentList = new ArrayList<>();
                                // A refresh replaces earlier pages, while a load-more appends to
                                // them.
                                if (pullToRefresh)
                                    commentList.clear();
                                if (beautyProductModel.getContent() != null) {
                                    commentList.addAll(beautyProductModel.getContent());
                                }
                            }
                            // Runs even when data is null, so the view still gets the current
                            // list.
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Undoes the increment from a failed load-more, so a retry asks for
                            // the same page again; from page 3 it drops back to 2.
                            if (!pullToRefresh && pageNo > 1)
                                pageNo -= 1;
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * Posts the receive request and only tells the view to go on to booking on success;
         * failures reach showError with true as the first argument.
         */
        public void receiveReservationCoupon(double money, final String   serviceId, int paymentWay) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().receiveReservationCouponResult(
                    ApiRequests.buildServicePayBody(money, serviceId, paymentWay)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> model) {
                            getView().getMakeAppointment();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * A null list yields no adapters, and a non-null list yields exactly one coupon section.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(final List<BeautyCouponModel.ContentBean> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (list == null)
                return adapters;
            adapters.add(initBeautyCoupon(list));
            return adapters;
        }

        public BaseDelegateAdapter initBeautyCoupon(final List<BeautyCouponModel.ContentBean> list) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Rows use the adapter_beauty_coupon_all layout and the item count is fixed at
            // list.size() when the adapter is built, so a list that changes later needs a new
            // adapter.
            BaseDelegateAdapter BeautyCouponAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_coupon_all, list.size(), 6) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final BeautyCouponModel.ContentBean bean = list.get(position);
                    ((TextView) holder.getView(R.id.money)).setText(ViewUtils.formatTrimmedNumber(bean.getMoney()));

                    // Types 1, 2 and 3 select the basis, brand and store labels; any other value
                    // sets no text in this method.
                    if (bean.getType() == 1) {
                        ((TextView) holder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.basis_coupon));
                    } else if (bean.getType() == 2) {
                        ((TextView) holder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.brand_coupon));
                    } else if (bean.getType() == 3) {
                        ((TextView) holder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.store_cuoupon));
                    }
                    ((TextView) holder.getView(R.id.title)).setText(bean.getTitle()+"");
                    ((TextView) holder.getView(R.id.brandName)).setText(getView().getContextActivity().getString(R.string.store_available_cuoupon,bean.getBrandName()));
                    ((TextView) holder.getView(R.id.cityName)).setText(getView().getContextActivity().getString(R.string.available_cuoupon,bean.getAreaName()));
                    ((TextView) holder.getView(R.id.activityMoney)).setText(getView().getContextActivity().getString(R.string.consumption_cuoupon,ViewUtils.formatTrimmedNumber(bean.getActivityMoney())));

                    // Claiming is left to the view, which gets only the coupon id.
                    holder.getView(R.id.btn_receive).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            getView().getCoupon(bean.getId());
                        }
                    });

                    // Tapping the row outside the button opens the detail screen, passing the
                    // coupon id under the key serviceId.
                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("serviceId", bean.getId());
                            ActivityUtils.startActivity(bundle, BeautyCouponDetailActivity.class);
                        }
                    });
                }
            };
            return BeautyCouponAdapter;
        }

        /**
         * With no fix yet it starts locating; with a cached fix it stops updates and asks the view
         * to load, which calls back into findReservationCoupon.
         */
        public void getLocation(boolean pullToRefresh) {
            if (getLocationInfo() == null) {
                startLocation();
            } else {
                stopLocation();
                getView().loadData(pullToRefresh);
            }
        }

        /**
         * Reports the city to the view and stops updates, but does not itself trigger a coupon
         * load.
         */
        @Override
        public void localSuccess() {
            // Fall back to Shenzhen when no city could be located
            getView().setLocalCity(getLocationInfo() == null || StringUtils.isEmpty(getLocationInfo().getCity()) ? "深圳市" : getLocationInfo().getCity());
            stopLocation();
        }

        /**
         * Location errors are shown through showError with true as the first argument, like
         * receive failures.
         */
        @Override
        public void localFail(int errorCode, String errorInfo) {
            getView().showError(true, errorCode, errorInfo);
        }
    }

}
