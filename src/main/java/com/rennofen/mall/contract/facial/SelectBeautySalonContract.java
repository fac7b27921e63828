/*
 * Lets the user pick a beauty salon from a paged list of stores near them or near an address they
 * chose. The View receives store pages, the chosen store and the located city name, and the
 * Presenter fetches pages and builds the list adapters. Both fetch methods need a location fix
 * first: without one they go through getLocation, which starts locating and loads nothing. The
 * region filter comes from the picked address when one is set, and from the location fix
 * otherwise. The pageNo counter is shared by both queries, and mPosition holds the index of the
 * selected row.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.rennofen.mall.model.facial.StoreImageModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.ui.facial.fragment.LocationSelectFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectBeautySalonContract {

    /**
     * Screen contract whose loaded content is a list of store entries; it also takes the tapped
     * store and the located city name.
     */
    public interface View extends BaseLceView<List<StoreOfflineListModel.ContentBean>> {

        /**
         * 返回所选门店
         * @param offline
         */
        void selectBeautySalon(StoreOfflineListModel.ContentBean offline);

        /**
         * 设置定位城市
         * @param city
         */
        void setLocalCity(String city);
    }


    /**
     * Location-aware presenter that serves both the plain store list and the coupon-filtered store
     * list through the same paging state and selection adapter.
     */
    public static class Presenter extends LocationPresenter<View> {

        /**
         * 选中的门店实体
         */
        private StoreOfflineListModel.ContentBean mSelectStoreOffline;

        /**
         * Page counter shared by both list queries. It is set to 1 on refresh, raised on load-more
         * and lowered again when a load-more fails.
         */
        private int pageNo;

        /**
         * Returns the store tapped most recently in the list adapter, or null before any tap. A
         * refresh does not clear it.
         */
        public StoreOfflineListModel.ContentBean getSelectStoreOffline() {
            return mSelectStoreOffline;
        }
        /**
         * 选择的具体地址
         */
        AddressModel selAddressModel = null;

        /**
         * Stores the address picked in the location dialog and asks the view to reload with
         * pullToRefresh true, so the next query uses this address as its region filter.
         */
        public void setSelAddressModel(AddressModel selAddressModel) {
            this.selAddressModel = selAddressModel;
            getView().loadData(true);

        }
        /**
         * With no fix yet, this only starts locating and returns without loading. With a fix, it
         * stops updates and asks the view to load again with the same refresh flag.
         */
        public void getLocation(final boolean pullToRefresh){
            if (getLocationInfo()==null){
                startLocation();
            }else{
                stopLocation();
                getView().loadData(pullToRefresh);
            }
        }


        /**
         * Loads one page of 20 stores. The coordinates always come from the location fix, while
         * the province, city and district names come from the fix or from the picked address.
         */
        public void getStoreOfflineList(final boolean pullToRefresh, String orderType){
            LocationModel locationModel = getLocationInfo();
            if (locationModel==null){
                getLocation(pullToRefresh);
                return;
            }
            stopLocation();
            String province;
            String city;
            String adName;
            // A picked address overrides the fix's region names. Its street string is sent in the
            // district slot.
            if (selAddressModel==null){
                province = locationModel.getProvince();
                city = locationModel.getCity();
                adName = locationModel.getDistrict();
            }else {
                province = selAddressModel.getProvinceStr();
                city = selAddressModel.getCityStr();
                adName = selAddressModel.getStreetStr();
            }
            // Refresh restarts at page 1. Otherwise the next page is requested, so after a refresh
            // two load-mores ask for page 3.
            if (pullToRefresh){
                pageNo = 1;
            }else{
                pageNo ++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreOfflineList(pageNo, 20, ApiRequests.buildLocationBody(locationModel.getLongitude(), locationModel.getLatitude(), orderType,province,city,adName)),getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreOfflineListModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<StoreOfflineListModel> baseModel) {
                    // When the response carries no data, this callback shows nothing.
                    StoreOfflineListModel data = baseModel.getData();
                    if (data!=null){
                        // A refreshed list replaces the old rows, so the old selected index would
                        // point at the wrong store; -1 means no selection.
                        if (pullToRefresh){
                            mPosition = -1;
                        }
                        getView().showContent(pullToRefresh,data.getContent());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Undoes the increment from a failed load-more, so a retry asks for the same
                    // page again: a failed request for page 4 leaves pageNo at 3.
                    if (!pullToRefresh){
                        pageNo --;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
        /**
         * Loads stores that accept the given coupon, 20 per page. The coordinates always come from
         * the fix. The numeric province, city and area ids come only from a picked address and
         * stay 0 when none is set.
         */
        public void getCouponUserStoreList(final boolean pullToRefresh,final int couponId, String orderType){
            LocationModel locationModel = getLocationInfo();
            if (locationModel==null){
                getLocation(pullToRefresh);
                return;
            }
            stopLocation();
            double latitude = 0;
            double longitude = 0;
            int provinceId=0,cityId=0,districtAd=0;
            if (selAddressModel==null){
                latitude = locationModel.getLatitude();
                longitude = locationModel.getLongitude();
            }else {
                provinceId = selAddressModel.getProvinceId();
                cityId = selAddressModel.getCityId();
                latitude = locationModel.getLatitude();
                longitude = locationModel.getLongitude();
                districtAd = selAddressModel.getAreaId();
            }
            // Same paging rule as the plain store list, on the same shared counter.
            if (pullToRefresh){
                pageNo = 1;
            }else{
                pageNo ++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCouponUserStoreList(pageNo, 20, ApiRequests.buildServiceSearchBody(longitude, latitude, orderType,couponId,"",provinceId,cityId,districtAd)),getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreOfflineListModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<StoreOfflineListModel> baseModel) {
                    StoreOfflineListModel data = baseModel.getData();
                    if (data!=null){
                        // Clears the selected index on refresh for the same reason as in the plain
                        // store list.
                        if (pullToRefresh){
                            mPosition = -1;
                        }
                        getView().showContent(pullToRefresh,data.getContent());
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Rolls the shared counter back after a failed load-more.
                    if (!pullToRefresh){
                        pageNo --;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
        /**
         * Must be set before the header is tapped; while it is null, tapping the location row does
         * nothing.
         */
        FragmentManager mFragmentManager;
        public void setFragmentManager(FragmentManager fragmentManager) {
            this.mFragmentManager = fragmentManager;
        }

        /**
         *  地址切换
         */
        public BaseDelegateAdapter initTitle(){
            // Builds a one-row header adapter. Tapping its location row opens the location picker,
            // seeded with the current address.
            final Context mContext = getView().getContextActivity();
            LinearLayoutHelper subLayout = new LinearLayoutHelper();
            return new BaseDelegateAdapter(mContext, subLayout, R.layout.layout_beauty_store_title, 1, 9) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    LinearLayout ll_location_select = (LinearLayout) holder.getView(R.id.ll_location_select);

                    ll_location_select.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            if (mFragmentManager!=null){
                                LocationSelectFragment.newInstance(selAddressModel).show(mFragmentManager);
                            }

                        }
                    });

                }


            };
        }


        /**
         * adapter
         */
        public BaseDelegateAdapter initBeautySalonView(final List<StoreOfflineListModel.ContentBean> storeList) {
            // Binds one store row per entry of the given list. Selection is stored on the entries
            // themselves through setSelected, so the same list must back both binding and clicks.
            LinearLayoutHelper subLayout = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), subLayout, R.layout.adapter_store, storeList,31) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);

                    StoreOfflineListModel.ContentBean contentBean = storeList.get(position);
                    TextView tv_reservation = (TextView) holder.getView(R.id.tv_reservation);
                    ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                    TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);
                    TextView tv_store_name = (TextView) holder.getView(R.id.tv_store_name);
                    TextView tv_address = (TextView) holder.getView(R.id.tv_address);
                    TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                    TextView tv_no_reservation = (TextView) holder.getView(R.id.tv_no_reservation);
                    ImageView iv_integrity_certification = (ImageView) holder.getView(R.id.iv_integrity_certification);
                    // The store images come as a JSON string parsed with Gson. Only the door image
                    // is shown, with a loading placeholder, and an empty string skips loading.
                    String storeImgJson = contentBean.getStoreImgJson();
                    if (!StringUtils.isEmpty(storeImgJson)) {
                        StoreImageModel storeImageModel = new Gson().fromJson(storeImgJson, new com.google.gson.reflect.TypeToken<StoreImageModel>() {
                        }.getType());
                        if (storeImageModel!=null){
                            ImageLoaderUtil.loadImage(storeImageModel.getStoredoor(),iv_pic, R.drawable.default_loading);

                        }
                    }
                    // A missing second detail line, whether empty or the literal text "null", is
                    // stored on the entry as "", so the joined address does not show "null".
                    if ("null".equals(contentBean.getStoreAddressTwoDetails()) || StringUtils.isEmpty(contentBean.getStoreAddressTwoDetails())) {
                        contentBean.setStoreAddressTwoDetails("");
                    }
                    tv_address.setText(contentBean.getStoreAddress()+contentBean.getStoreAddressDetails()+contentBean.getStoreAddressTwoDetails());
                    // The distance is cut to two decimals by ViewUtils.formatTwoDecimalsDown and
                    // placed into the facial_distance string resource.
                    tv_distance.setText(getView().getContextActivity().getResources().getString(R.string.facial_distance, ViewUtils.formatTwoDecimalsDown(contentBean.getDistance())));
                    // The leading "" makes the expression string concatenation, giving opening
                    // hours and end hours joined by a dash.
                    tv_time.setText(""+contentBean.getBusinessHours() +"-"+contentBean.getEndHours());//营业时间
                    tv_store_name.setText(contentBean.getStoreName());
                    final ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);
                    iv_status.setVisibility(android.view.View.VISIBLE);
                    // On a tap the store is recorded and, if it was not already selected, the
                    // previous row at mPosition is cleared and this one is marked. For example,
                    // with mPosition 2, tapping row 5 deselects row 2 and selects row 5, and the
                    // whole list is redrawn. The view is told about the store on every tap, even a
                    // repeated one.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            mSelectStoreOffline = storeList.get(position);
                            if (!storeList.get(position).isSelected()) {
                                if (mPosition != -1) {
                                    storeList.get(mPosition).setSelected(false);
                                }
                                mPosition = position;
                                storeList.get(position).setSelected(true);

                                notifyDataSetChanged();
                            }
                            getView().selectBeautySalon(storeList.get(position));

                        }
                    });
                    // The icon is set on every bind, so recycled rows never keep another row's
                    // selected state.
                    if (storeList.get(position).isSelected()) {
                        iv_status.setImageResource(R.mipmap.gx_icon);
                    }else{
                        iv_status.setImageResource(R.mipmap.coupon_btn);
                    }

                }
            };
        }

        /**
         * Index of the selected row in the current list, or -1 for none. It is reset on every
         * refresh and updated by row taps.
         */
        private int mPosition = -1;
        /**
         * Sends the located city name, or "" when there is no fix or no city, to the view and
         * stops updates. It does not load the store list itself.
         */
        @Override
        public void localSuccess() {
            getView().setLocalCity((getLocationInfo()!=null&&!StringUtils.isEmpty(getLocationInfo().getCity()))?getLocationInfo().getCity():"");
            stopLocation();
        }

        /**
         * A location failure is shown as a refresh error carrying the location error code and
         * message.
         */
        @Override
        public void localFail(int errorCode, String errorMsg) {
            getView().showError(true,errorCode,errorMsg);

        }
    }


}
