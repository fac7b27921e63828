/*
 * Drives a nearby-stores screen. The Presenter waits for a device location, then requests pages of
 * stores from the API, filtered by an optional region, brand id and key, and pushes each page to
 * the View. When there is no location fix, getStoreOfflineList hands off to getLocation, which
 * starts locating; once a fix exists, getLocation asks the View to load. The two adapters built
 * here draw the type chips and the store rows. The chips write mBrandId and mPosition back into
 * the Presenter through BeautyStoreTypeClickListener, and attachView fills brandList from the
 * store_type names.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.facial.StoreImageModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.model.facial.StoreOfflineTypeModel;
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.ui.facial.activity.BeautyStoreDetailActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BeautyContract {

    /**
     * The View gets store rows through the BaseLceView loading, content and error calls.
     */
    public interface View extends BaseLceView<List<StoreOfflineListModel.ContentBean>> {
        /**
         * Receives the located city, or a fixed default city when none is known.
         */
        void setLocalCity(String city);

        /**
         * Receives the brand id from a tapped type chip, or null when the selected chip is tapped
         * again.
         */
        void setStoreType(Integer brandId);

    }

    /**
     * Inherits getLocationInfo, startLocation and stopLocation from LocationPresenter, and
     * overrides its localSuccess and localFail callbacks below.
     */
    public static class Presenter extends LocationPresenter<View> {

        /**
         * Names from the store_type array resource, loaded again in initStoreTypeView.
         */
        private String[] mStoreType;
        /**
         * Holds one entry per type name; attachView appends on every call and nothing here clears
         * it.
         */
        private List<AddressSelectModel> brandList = new ArrayList<>();
        /**
         * The page last requested; a refresh sets it back to 1.
         */
        private int pageNo;
        /**
         * Region filter; while it is null, the province, city and area ids sent are all 0.
         */
        private AddressModel selAddressModel = null;
        /**
         * Index of the chip last selected, or -1 before any selection;
         * BeautyStoreTypeClickListener writes it.
         */
        int mPosition = -1;
        /**
         * Set by the chip click listener; it stays null until a chip at position 0 to 3 is tapped.
         */
        Integer mBrandId;


        @Override
        public void attachView(View mvpView) {
            super.attachView(mvpView);
            mStoreType = getView().getContextActivity().getResources().getStringArray(R.array.store_type);
            for (int i = 0; i < mStoreType.length; i++) {
                AddressSelectModel model = new AddressSelectModel();
                model.setAreaName(mStoreType[i]);
                // Maps list index to area id as 0→0, 1→2, 2→4, 3→3, 4→1; a sixth or later name
                // gets no setAreaId call.
                switch (i){
                    case  0:
                        model.setAreaId(0);
                        break;
                    case 1:
                        model.setAreaId(2);
                        break;
                    case 2:
                        model.setAreaId(4);
                        break;
                    case 3:
                        model.setAreaId(3);
                        break;
                    case 4:
                        model.setAreaId(1);
                        break;
                }
                brandList.add(model);
            }

        }

        /**
         * Returns the field itself, so callers share the same list with the presenter.
         */
        public List<AddressSelectModel> getBrandList() {
            return brandList;
        }

        /**
         * Stores the region, then asks the View for a refresh so the next load uses the new region
         * ids.
         */
        public void setSelAddressModel(AddressModel selAddressModel) {
            this.selAddressModel = selAddressModel;
            getView().loadData(true);
        }

        /**
         * With no fix, this only starts locating, and the result comes back later through
         * localSuccess or localFail. With a fix, it stops locating and asks the View to load.
         */
        public void getLocation(boolean pullToRefresh) {
            LocationModel location = getLocationInfo();
            if (location == null) {
                startLocation();
            } else {
                stopLocation();
                getView().loadData(pullToRefresh);
            }
        }

        /**
         * Requests one page of 20 stores near the current fix. With no fix, it hands off to
         * getLocation and sends no request on this call.
         */
        public void getStoreOfflineList(final boolean pullToRefresh, final Integer brandId, String key) {
            LocationModel locationInfo = getLocationInfo();
            if (locationInfo == null) {
                getLocation(pullToRefresh);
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
            // Refresh restarts at page 1; otherwise the page advances before the request, and a
            // failed request steps it back.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // The body carries the fix's longitude and latitude, the three region ids, brandId and
            // key, and the call is bound to the View's lifecycle provider.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreOfflineList(pageNo, 20, ApiRequests.buildRegionNearbyBody(locationInfo.getLongitude(), locationInfo.getLatitude(), provinceId, cityId, areaId, brandId, key)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<StoreOfflineListModel>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<StoreOfflineListModel> opt) {
                            // When data is null, the View gets no showContent call for this
                            // request, and the page number stays advanced.
                            StoreOfflineListModel data = opt.getData();
                            if (data != null) {
                                getView().showContent(pullToRefresh, data.getContent());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                    });
        }


        /**
         * Builds the chip row: one unselected StoreOfflineTypeModel per store_type name, in a
         * one-row grid with as many columns as names (five names give five columns).
         */
        public BaseDelegateAdapter initStoreTypeView() {
            mStoreType = getView().getContextActivity().getResources().getStringArray(R.array.store_type);
            final List<StoreOfflineTypeModel> storeOfflineTypList = new ArrayList<>();
            for (int i = 0; i < mStoreType.length; i++) {
                storeOfflineTypList.add(new StoreOfflineTypeModel(mStoreType[i], false));
            }
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(mStoreType.length);
            gridLayoutHelper.setPadding(SizeUtils.dp2px(5f), SizeUtils.dp2px(10f), SizeUtils.dp2px(5f), SizeUtils.dp2px(10f));
            gridLayoutHelper.setHGap( SizeUtils.dp2px(10f));
            // The same list is passed both as adapter data and as the list the adapter and
            // listener change, so a selection change shows after notifyDataSetChanged.
            return new BeautyStoreTypeAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.layout_store_type, storeOfflineTypList, 33, storeOfflineTypList);
        }

        /**
         * beanList is both the adapter data and the list each bind reads by position.
         */
        public BaseDelegateAdapter initStoreListView(final List<StoreOfflineListModel.ContentBean> beanList) {
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_store_list, beanList, 31) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    final StoreOfflineListModel.ContentBean bean = beanList.get(position);
                    TextView tvReservation = (TextView) holder.getView(R.id.tv_reservation);
                    ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
                    TextView tvDistance = (TextView) holder.getView(R.id.tv_distance);
                    TextView tvStoreName = (TextView) holder.getView(R.id.tv_store_name);
                    TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
                    TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                    TextView tvNoReservation = (TextView) holder.getView(R.id.tv_no_reservation);
                    ImageView ivIntegrityCertification = (ImageView) holder.getView(R.id.iv_integrity_certification);
                    // Only an isLeague value of 1 shows the certification badge; any other value
                    // hides it, which also resets a recycled row.
                    if (bean.getIsLeague() == 1) {
                        ivIntegrityCertification.setVisibility(android.view.View.VISIBLE);
                    } else {
                        ivIntegrityCertification.setVisibility(android.view.View.GONE);
                    }
                    // The image field holds JSON that is parsed on every bind. If the field is
                    // empty or parses to null, ivPic is left as it was.
                    String storeImgJson = bean.getStoreImgJson();
                    if (!StringUtils.isEmpty(storeImgJson)) {
                        Gson gson = new Gson();
                        StoreImageModel storeImageModel = gson.fromJson(storeImgJson,
                                new TypeToken<StoreImageModel>() {
                                }.getType());
                        if (storeImageModel != null) {
                            //门店图片
                            ImageLoaderUtil.displayImage(storeImageModel.getStoredoor(), ivPic, R.drawable.default_loading);
                        }
                    }
                    // A second address detail that is empty or the literal text "null" is replaced
                    // on the bean itself by "", so that part adds nothing to the address.
                    if ("null".equals(bean.getStoreAddressTwoDetails()) || StringUtils.isEmpty(bean.getStoreAddressTwoDetails())) {
                        bean.setStoreAddressTwoDetails("");
                    }
                    tvAddress.setText(bean.getStoreAddress() + bean.getStoreAddressDetails() + bean.getStoreAddressTwoDetails());
                    // The distance is formatted by ViewUtils.formatTwoDecimalsDown and placed into
                    // the facial_distance string resource.
                    tvDistance.setText(getView().getContextActivity().getResources().getString(R.string.facial_distance,
                             ViewUtils.formatTwoDecimalsDown(bean.getDistance())));
                    // Shows a fixed weekday-range label followed by businessHours, a dash and
                    // endHours.
                    tvTime.setText("周一至周日 " + bean.getBusinessHours() + "-" + bean.getEndHours());
                    tvStoreName.setText(bean.getStoreName());
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            // With no current fix, a tap does nothing; otherwise the detail screen
                            // gets storeId and the current longitude and latitude in the Bundle.
                            LocationModel locationInfo = getLocationInfo();
                            if (locationInfo == null) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("storeId", bean.getId());
                            //返回当前地址的经纬度
                            bundle.putDouble("longitude", locationInfo.getLongitude());
                            bundle.putDouble("latitude", locationInfo.getLatitude());
                            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, BeautyStoreDetailActivity.class);
                        }
                    });
                }
            };
        }

        /**
         * Sends the city from the fix to the View, or a fixed default city when there is no fix or
         * its city is empty, then stops locating.
         */
        @Override
        public void localSuccess() {
            if (getLocationInfo() != null) {
                if (!StringUtils.isEmpty(getLocationInfo().getCity())) {
                    getView().setLocalCity(getLocationInfo().getCity());
                }
                else{
                    getView().setLocalCity("深圳市");
                }
            } else {
                getView().setLocalCity("深圳市");
            }
            stopLocation();
        }

        /**
         * A location failure is shown as a refresh error carrying the location error code and
         * text.
         */
        @Override
        public void localFail(int errCode, String errInfo) {
            getView().showError(true, errCode, errInfo);
        }
    }
}
