/*
 * Defines the view and presenter for a paged list of offline stores. initData sets up a
 * VirtualLayoutManager and a DelegateAdapter on the view's RecyclerView. After that, each of the
 * two request methods waits for a location fix and fetches a page of 20 stores, then appends one
 * header adapter and one info adapter per store to a shared adapter list. A pull refresh resets
 * the page and both lists, and may put a search row first. Both request methods share pageNo,
 * storeList and mAdapters, and initData must run before any response arrives.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.BaseRecyclerDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FacialStoreContract {

    public interface View extends BaseLceView<Boolean> {

        void setLocalCity(String city);

        void dimissDialog();

        RecyclerView getRecyclerView();

        FragmentManager getFragManager();

    }

    public static class Presenter extends LocationPresenter<View> {

        /**
         * All stores loaded so far across pages. It is created on the first response and emptied
         * on a pull refresh; while it is null or empty, showContent is told the list is empty.
         */
        List<StoreOfflineListModel.ContentBean> storeList;

        /**
         * One-based page index shared by both list requests. It is reset to 1 on a pull refresh,
         * incremented before a load-more request, and decremented again if that request fails.
         */
        int pageNo = 1;

        DelegateAdapter delegateAdapter;

        /**
         * Row adapters in display order: the optional search row, then a header/info pair per
         * store. The list is kept across pages so that setAdapters can be given the whole list
         * each time.
         */
        List<DelegateAdapter.Adapter> mAdapters;

        /**
         * When set, the list requests take their region filters from this chosen address instead
         * of the located position.
         */
        AddressModel selAddressModel = null;

        public void setCouponBean(BeautyCouponModel.ContentBean contentBean) {
            couponBean = contentBean;
        }

        /**
         * Coupon whose id and validity dates are passed on when a store is picked in dialog mode.
         */
        BeautyCouponModel.ContentBean couponBean;

        /**
         * Stores the chosen address and starts a geocode lookup for it at once, so the address
         * must not be null.
         */
        public void setSelAddressModel(AddressModel selAddressModel) {
            this.selAddressModel = selAddressModel;
            geocoderSearch(selAddressModel.getProvinceStr(), selAddressModel.getCityStr(), selAddressModel.getCityStr());
        }

        /**
         * Read by the subscribe listener. When true, picking a store goes straight to
         * SubscribeInfoActivity and closes the dialog.
         */
        boolean isDialog;

        /**
         * Whether a pull refresh puts the search row at the top of the list.
         */
        boolean showSearch;

        /**
         * Must be called before either list request, because initStoreData uses the
         * DelegateAdapter that initRV creates.
         */
        public void initData(boolean isDialog, boolean showSearch) {
            this.isDialog = isDialog;
            this.showSearch = showSearch;
            initRV();
        }

        private void initRV() {
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getView().getContextActivity());
            getView().getRecyclerView().setLayoutManager(virtualLayoutManager);
            // A fresh pool is set on the RecyclerView so that rows built by initStoreHorizontal
            // can share it through getRecycledViewPool. Up to 40 views of view type 0 are kept.
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            getView().getRecyclerView().setRecycledViewPool(viewPool);
            viewPool.setMaxRecycledViews(0, 40);
            delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

            getView().getRecyclerView().setAdapter(delegateAdapter);
            getView().getRecyclerView().setBackgroundColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));

        }

        /**
         * Appends one page of stores and rebuilds the row list. On a pull refresh it first clears
         * both lists and re-adds the search row when showSearch is set, so a refresh replaces the
         * list instead of extending it. For example, a refresh with 20 stores and showSearch gives
         * 41 adapters; a following load-more of 20 stores grows that to 81.
         */
        private void initStoreData(boolean isPull, List<StoreOfflineListModel.ContentBean> content) {
            if (storeList == null) {
                storeList = new ArrayList<>();
            }
            if (mAdapters == null) {
                mAdapters = new ArrayList<>();
            }
            if (isPull) {
                storeList.clear();
                mAdapters.clear();
                if (showSearch)
                    mAdapters.add(initStoreSearch());
            }
            storeList.addAll(content);
            // Only the newly loaded page needs adapters; earlier pages already have theirs
            mAdapters.addAll(initStoreAdapter(content));

            // The whole adapter list is passed again and the full data set is redrawn, not just
            // the appended range.
            delegateAdapter.setAdapters(mAdapters);
            delegateAdapter.notifyDataSetChanged();


        }


        /**
         * Builds two adapters per store, the header row and then the info row, so n stores give 2n
         * adapters. A null list gives an empty result.
         */
        public List<DelegateAdapter.Adapter> initStoreAdapter(List<StoreOfflineListModel.ContentBean> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (list == null) {
                return adapters;
            }
            for (int i = 0; i < list.size(); i++) {
                StoreOfflineListModel.ContentBean bean = list.get(i);
                adapters.add(initStore(bean));
                adapters.add(initStoreInfo(bean));
            }
            return adapters;
        }

        /**
         * Builds the single search row with view type 9; the aspect ratio fixes the row's height
         * from its width. Tapping the row opens the store search screen through
         * FacialStoreSearchAdapter.
         */
        public BaseDelegateAdapter initStoreSearch() {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setAspectRatio(11.71875f);
            layoutHelper.setPadding(SizeUtils.dp2px(12.0f), SizeUtils.dp2px(15.0f), SizeUtils.dp2px(12.0f), SizeUtils.dp2px(15.0f));
            return new FacialStoreSearchAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_storeoffline_search, 1, 9);
        }

        /**
         * Builds the store header row with view type 20, bound to one store by FacialStoreAdapter.
         */
        public BaseDelegateAdapter initStore(StoreOfflineListModel.ContentBean bean) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setAspectRatio(6.818182f);
            layoutHelper.setPadding(SizeUtils.dp2px(12.0f), 0, SizeUtils.dp2px(12.0f), 0);
            return new FacialStoreAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_storeoffline_store, 1, 20, bean);
        }

        /**
         * Builds a row with view type 12 that wraps a BaseAdapter of image URLs. The row reuses
         * the outer RecyclerView's shared view pool.
         */
        public BaseDelegateAdapter initStoreHorizontal(StoreOfflineListModel.ContentBean bean) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setAspectRatio(4.076087f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(12.0f), 0, 0, 0);
            List<String> mList = new ArrayList<>();
            BaseAdapter adapter = new BaseAdapter<String>(mList) {
                @Override
                protected void convert(BaseHolder holder, String data) {
                    ImageLoaderUtil.loadImage(data, (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                }

                @Override
                public int getItemViewType(int position) {
                    // Every image cell reports view type 12, the same type the wrapping row is
                    // given.
                    return 12;
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.adapter_storeoffline_horizontal;
                }
            };

            return new BaseRecyclerDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    adapter, getView().getRecyclerView().getRecycledViewPool(), 1,
                    12) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        /**
         * Builds the store detail row with view type 1. It binds the address, distance, phone,
         * hours and door photo of one store, and its bottom margin separates it from the next
         * store's header.
         */
        public BaseDelegateAdapter initStoreInfo(StoreOfflineListModel.ContentBean bean) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(12.0f), 0, SizeUtils.dp2px(12.0f), SizeUtils.dp2px(15.0f));
            layoutHelper.setMarginBottom(SizeUtils.dp2px(10.0f));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_storeoffline_info, 1, 1) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_location)).setText(bean.getStoreAddress() + bean.getStoreAddressDetails() + bean.getStoreAddressTwoDetails());
                    ((TextView) holder.getView(R.id.tv_distance)).setText(getView().getContextActivity().getResources().getString(R.string.facial_distance, ViewUtils.formatDistance(bean.getDistance())));
                    ((TextView) holder.getView(R.id.tv_phone)).setText(bean.getStoreTelephone());
                    ((TextView) holder.getView(R.id.tv_time)).setText(getView().getContextActivity().getString(R.string.store_open, bean.getBusinessHours(), bean.getEndHours()));
                    // The door photo URL comes from a JSON string on the store. Any exception from
                    // parsing it or loading the image is caught and only logged, so the text
                    // fields set above still show.
                    try {
                        StoreOfflineListModel.ContentBean.StoreInfo info = new Gson().fromJson(bean.getStoreImgJson(), new TypeToken<StoreOfflineListModel.ContentBean.StoreInfo>() {
                        }.getType());
                        ImageLoaderUtil.loadImage(info.getStoredoor(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
        }

        /**
         * Without a location fix, this starts locating and returns. A later fix does not load the
         * list here, because localSuccess only reports the city and stops locating. With a fix, it
         * stops locating and hands control back to the view's loadData.
         */
        public void getLocation(boolean isPull) {
            if (getLocationInfo() == null) {
                startLocation();
            } else {
                stopLocation();
                getView().loadData(isPull);
            }
        }


        /**
         * Fetches one page of 20 stores near the current fix, filtered by storeName and region.
         * Without a fix it defers to getLocation and sends no request.
         */
        public void getStoreOfflineList(boolean isPull, String storeName) {
            LocationModel model = getLocationInfo();
            if (model == null) {
                getLocation(isPull);
                return;
            }
            stopLocation();

            String province;
            String city;
            String area;
            // Region names come from the located position unless an address was chosen. For a
            // chosen address, the street field fills the area slot.
            if (selAddressModel == null) {
                province = model.getProvince();
                city = model.getCity();
                area = model.getDistrict();
            } else {
                province = selAddressModel.getProvinceStr();
                city = selAddressModel.getCityStr();
                area = selAddressModel.getStreetStr();
            }
            // A load-more after page 1 requests page 2. If it fails, onError steps pageNo back to
            // 1, so the next attempt asks for page 2 again.
            if (isPull) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Coordinates always come from the located fix, even when a chosen address supplies
            // the region names.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreOfflineList(pageNo, 20, ApiRequests.buildLocationBody(model.getLongitude(), model.getLatitude(), storeName, province, city, area)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreOfflineListModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(isPull);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<StoreOfflineListModel> value) {
                    // A response with null data leaves the lists untouched but still calls
                    // showContent. The empty flag stays true while no store has been loaded.
                    StoreOfflineListModel list = value.getData();
                    if (list != null) {
                        initStoreData(isPull, list.getContent());
                    }
                    getView().showContent(isPull, storeList == null || storeList.size() == 0);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Only a load-more advanced pageNo, so only a load-more is rolled back; a pull
                    // refresh stays on page 1.
                    if (!isPull) pageNo--;
                    getView().showError(isPull, e.code, e.message);
                }
            });
        }

        @Override
        public void localSuccess() {
            // Reports the located city, or an empty string when there is no fix, and then stops
            // location updates.
            getView().setLocalCity(getLocationInfo() != null ? getLocationInfo().getCity() : "");
            stopLocation();
        }

        @Override
        public void localFail(int code, String msg) {
            // A location failure is shown as a pull-refresh error.
            getView().showError(true, code, msg);
        }


        /**
         * Fetches one page of 20 stores for a service type, always using the located coordinates.
         * When an address was chosen, it also sends that address's province, city and area ids.
         * Paging and response handling match getStoreOfflineList and share pageNo and storeList
         * with it.
         */
        public void getCouponUserStoreList(boolean isPull, int serviceType) {
            LocationModel model = getLocationInfo();
            if (model == null) {
                getLocation(isPull);
                return;
            }

            stopLocation();
            double longitude;
            double latitude;
            // These ids stay 0 when no address was chosen.
            int provinceId = 0;
            int cityId = 0;
            int areaId = 0;
            if (selAddressModel == null) {
                longitude = model.getLongitude();
                latitude = model.getLatitude();
            } else {
                provinceId = selAddressModel.getProvinceId();
                cityId = selAddressModel.getCityId();

                longitude = model.getLongitude();
                latitude = model.getLatitude();
                areaId = selAddressModel.getAreaId();

            }
            if (isPull) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCouponUserStoreList(pageNo, 20, ApiRequests.buildServiceSearchBody(longitude, latitude, "", serviceType, "", provinceId, cityId, areaId)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreOfflineListModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(isPull);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<StoreOfflineListModel> value) {
                    StoreOfflineListModel list = value.getData();
                    if (list != null) {
                        initStoreData(isPull, list.getContent());
                    }
                    getView().showContent(isPull, storeList == null || storeList.size() == 0);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Rolls back a failed load-more in the same way as getStoreOfflineList.
                    if (!isPull) pageNo--;
                    getView().showError(isPull, e.code, e.message);
                }
            });
        }

    }
}
