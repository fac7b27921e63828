/*
 * Drives the offline-store screen where stores are chosen for binding to one shop code. attachView
 * creates the shared filter request and starts location. A located city is shown and resolved to
 * province and city ids, and that triggers the first page of the store list. Filter setters and
 * paging all change that one request object, so attachView must run before any of them.
 * findByAmShopCodeCount sets the remaining bind quota, which StoreCheckClickListener checks
 * against mStoreBindIds when a box is ticked. initList builds the vlayout adapter for a page of
 * stores, and saveAmShopStore submits the chosen bindings.
 */
package com.rennofen.mall.contract.estore;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AmShopCodeModel;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.model.estore.AmStoreBindReq;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreReq;
import com.rennofen.mall.ui.estore.activity.EStoreAmStoreProjectActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 线下门店
public class EStoreAmStoreContract {

    /**
     * Screen callbacks; the inherited showLoading, showContent and showError carry the store pages
     * from getStoreOfflineList.
     */
    public interface View extends BaseLceView<List<EStoreOfflineStoreModel.ContentBean>> {

        /**
         * Called by StoreCheckClickListener only after a toggle passes the quota check, or on any
         * uncheck.
         */
        void onSelectStore(int position, EStoreOfflineStoreModel.ContentBean entity);

        /**
         * Receives the remaining bindable count, that is the total minus the already-bound count,
         * not the raw total.
         */
        void showAmShopCodeCount(boolean pullToRefresh, int entity);

        void onSubmitSuccess();

        void showLocationInfo(String cityName);

        void showStoreCategory(boolean pullToRefresh, List<StoreCategoryEntity> model);

        /**
         * reqFlag is the value passed to getStoreAddressInfo, returned unchanged so the view can
         * tell which request the list answers.
         */
        void showAddressInfo(int reqFlag, List<AddressInfoEntity> entityList);
    }


    public static class Presenter extends LocationPresenter<View> {

        /**
         * Created in attachView and null before it, so the setters and getStoreOfflineList below
         * need attachView to have run first.
         */
        private EStoreOfflineStoreReq mEStoreOfflineStoreReq;
        /**
         * Store ids already chosen, replaced by setAmStoresSelectData; initList uses them to
         * pre-tick rows, and StoreCheckClickListener counts them against mTotalCount, which is why
         * the field is package-visible.
         */
        List<Integer> mStoreBindIds = new ArrayList<>();
        /**
         * Sent with the store-list and quota requests and put in the bundle when a row is opened,
         * so set it before those calls.
         */
        String shopCode;
        /**
         * Stays 0 until findByAmShopCodeCount succeeds, and with 0 every new tick fails the check
         * in StoreCheckClickListener, because size + 1 > 0 always holds.
         */
        int mTotalCount;//剩余可绑定的门店数

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        /**
         * These filter setters write into the shared request but leave the page alone; call
         * getStoreOfflineList(true) afterwards so the new filter starts again from page 1.
         */
        public void setProvinceId(Integer provinceId) {
            mEStoreOfflineStoreReq.setProvinceId(provinceId);
        }

        public void setCityId(Integer cityId) {
            mEStoreOfflineStoreReq.setCityId(cityId);
        }

        public void setAreaId(Integer areaId) {
            mEStoreOfflineStoreReq.setAreaId(areaId);
        }

        public void setCondition(String condition) {
            mEStoreOfflineStoreReq.setCondition(condition);
        }

        public void setStoreCategoryId(Integer storeCategoryId) {
            mEStoreOfflineStoreReq.setStoreCategoryId(storeCategoryId);
        }

        public EStoreOfflineStoreReq getEStoreOfflineStoreReq() {
            return mEStoreOfflineStoreReq;
        }

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // A fresh request on every attach, so filters and page from an earlier attach are
            // dropped.
            mEStoreOfflineStoreReq = new EStoreOfflineStoreReq();
            //获取定位信息
            startLocation();
        }

        /**
         * Runs on a location fix: the view gets the city name, or a fixed fallback label when none
         * is known, and location stops after this first result.
         */
        @Override
        public void localSuccess() {
            //定位成功，获取地址code
            getView().showLocationInfo(getLocationInfo() != null && !StringUtils.isEmpty(getLocationInfo().getCity()) ?
                    getLocationInfo().getCity() : "全国");
            stopLocation();
            // Ids are looked up only when a city name exists, so without one no store list is
            // loaded from here.
            if (getLocationInfo() != null && !StringUtils.isEmpty(getLocationInfo().getCity())) {
                getAddressInfoByName(getLocationInfo().getCity());
            }

        }

        /**
         * Left empty, so on a failed location nothing is shown and no store list is requested from
         * here.
         */
        @Override
        public void localFail(int code, String msg) {

        }

        /**
         * Posts the city name as areaName and, on a reply with data, fills province and city ids
         * into the filter and refreshes the list; errors are ignored and the area id is left
         * unchanged.
         */
        private void getAddressInfoByName(String cityName) {
            Map<String, Object> querys = new HashMap<>();
            querys.put("areaName", cityName);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAddressInfoByName(ApiRequests.toJsonBody(querys)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<AddressInfoEntity>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<AddressInfoEntity> entityModel) {
                            final AddressInfoEntity entity = entityModel.getData();
                            // The request null check covers a reply that arrives when attachView
                            // has not set up the request.
                            if (entity != null && mEStoreOfflineStoreReq != null) {
                                mEStoreOfflineStoreReq.setProvinceId(entity.getProvinceId());
                                mEStoreOfflineStoreReq.setCityId(entity.getCityId());
                                //定位信息加载完成，获取门店列表
                                getStoreOfflineList(true);
                            }

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Paging state sits in the shared request: refresh resets to page 1, and load-more adds
         * one. The view's showError rolls a failed load-more's page back, so the next load-more
         * asks for it again.
         */
        public void getStoreOfflineList(boolean pullToRefresh) {
            if (pullToRefresh) {
                mEStoreOfflineStoreReq.setPage(1);
            } else {
                mEStoreOfflineStoreReq.setPage(mEStoreOfflineStoreReq.getPage() + 1);
            }

            // The request object is serialized when this call is made, so the page chosen above is
            // the one sent.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopStoreList(shopCode, false,
                    ApiRequests.toJsonBody(mEStoreOfflineStoreReq)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<EStoreOfflineStoreModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Loading is shown from start, so it appears only once the request has
                            // been subscribed.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<EStoreOfflineStoreModel> eStoreOfflineStoreModelBaseModel) {
                            EStoreOfflineStoreModel model = eStoreOfflineStoreModelBaseModel.getData();
                            if (model != null) {
                                getView().showContent(pullToRefresh, model.getContent());
                            } else {
                                // A reply with no data still goes to showContent, as an empty
                                // list, so the view leaves its loading state for that page.
                                getView().showContent(pullToRefresh, new ArrayList<>());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Fetches the bind quota for shopCode; a reply without data leaves mTotalCount and the
         * view unchanged.
         */
        public void findByAmShopCodeCount(boolean pullToRefresh) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findByAmShopCodeCount(shopCode),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AmShopCodeModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<AmShopCodeModel> baseModel) {
                            AmShopCodeModel entity = baseModel.getData();
                            if (entity != null) {
                                // totalCount comes as a string and is parsed before the
                                // subtraction; for example "10" with amShopCodeCount 3 gives 7
                                // stores still bindable.
                                mTotalCount = Integer.parseInt(entity.getTotalCount()) - entity.getAmShopCodeCount();
                                getView().showAmShopCodeCount(pullToRefresh, mTotalCount);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Submits every chosen binding in one JSON array; the wait dialog is shown on start and
         * closed in onCompleted.
         */
        public void saveAmShopStore(List<AmStoreBindReq> body) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveAmShopStore(ApiRequests.toJsonBody(body)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AmShopCodeModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(getView().getContextActivity(), "绑定中...");
                        }

                        @Override
                        public void onNext(BaseModel<AmShopCodeModel> baseModel) {
                            getView().showToast("绑定成功");
                            // The view is told of success only after the toast, and only from
                            // onNext.
                            getView().onSubmitSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Unlike the store list, loading is shown before the request is made, not in start.
         */
        public void getStoreCategory(boolean pullToRefresh) {

            getView().showLoading(pullToRefresh);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreCategory(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<StoreCategoryEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<StoreCategoryEntity>> model) {

                            List<StoreCategoryEntity> list = model.getData();
                            // A null or empty category list produces no view call, so on that
                            // reply only showLoading has been called for this request.
                            if (list != null && !list.isEmpty()) {
                                getView().showStoreCategory(pullToRefresh, list);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

        }

        /**
         * The shorter overloads pass 0 for the ids they leave out; for example
         * getStoreAddressInfo(2, 5) sends buildRegionBody(5, 0).
         */
        public void getStoreAddressInfo(final int reqFlag) {
            getStoreAddressInfo(reqFlag, 0, 0);
        }

        public void getStoreAddressInfo(final int reqFlag, long pid) {
            getStoreAddressInfo(reqFlag, pid, 0);
        }

        /**
         * Loads one region level using buildRegionBody(pid, cid) and returns it to the view with
         * the caller's reqFlag.
         */
        public void getStoreAddressInfo(final int reqFlag, long pid, long cid) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreAddressInfo(ApiRequests.buildRegionBody(pid, cid)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<AddressInfoEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<AddressInfoEntity>> model) {

                            List<AddressInfoEntity> list = model.getData();
                            // Empty or missing data makes no view call, and the view is also
                            // checked for null before use.
                            if (list != null && !list.isEmpty()) {
                                if (getView() != null) {
                                    getView().showAddressInfo(reqFlag, list);
                                }
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * A null page gives an empty adapter list; otherwise it holds exactly one adapter for the
         * whole page.
         */
        public List<DelegateAdapter.Adapter> initList(List<EStoreOfflineStoreModel.ContentBean> resultBeans) {
            final List<DelegateAdapter.Adapter> mList = new ArrayList<>();

            if (null != resultBeans) {
                mList.add(initStoreListView(resultBeans));
            }

            return mList;
        }

        private BaseDelegateAdapter initStoreListView(final List<EStoreOfflineStoreModel.ContentBean> list) {

            // Tick states are set from mStoreBindIds before binding; when that list is empty this
            // is skipped, and each bean keeps whatever check flag it already has.
            if (!CollectionUtils.isEmpty(mStoreBindIds)) {

                for (EStoreOfflineStoreModel.ContentBean bean : list) {
                    if (bean == null) {
                        continue;
                    }
                    // A bean is ticked exactly when its store id is in the chosen ids, and
                    // unticked otherwise, so earlier flags are overwritten.
                    bean.setCheck(mStoreBindIds.contains(bean.getStoreInfoId()));
                }
            }
            final com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            layoutHelper.setMargin(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
            // Computed once per adapter: on a 1080 px wide screen at density 3, 44 dp is 132 px,
            // so (1080 - 132) * 3 / 7 = 406 px.
            final int itemHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44.0F)) * 3 / 7;
            BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.item_estore_store_list, list, 1) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);

                    // Rows read from the list captured here, so the adapter shows that list and no
                    // later page.
                    final EStoreOfflineStoreModel.ContentBean bean = list.get(position);
                    if (bean == null) {
                        return;
                    }
                    ImageView iv_store_logo = (ImageView) holder.getView(R.id.iv_store_logo);
                    ViewGroup.LayoutParams layoutParams = iv_store_logo.getLayoutParams();
                    layoutParams.height = itemHeight;
                    iv_store_logo.setLayoutParams(layoutParams);

                    List<EStoreOfflineStoreModel.ContentBean.ImageStoreCertificateListBean> imageStoreCertificateList = bean.getImageStoreCertificateList();
                    // Only the first certificate image is used as the logo; a missing or empty
                    // list falls back to the default image.
                    if (!CollectionUtils.isEmpty(imageStoreCertificateList)) {
                        // A null first image shows the default logo, and the rest of the row is
                        // still bound.
                        if (imageStoreCertificateList.get(0) == null) {
                            iv_store_logo.setImageResource(R.mipmap.default_load);
                        } else {
                            ImageLoaderUtil.loadCornerImage(imageStoreCertificateList.get(0).getImgUrl(),
                                    iv_store_logo, 4, R.mipmap.default_load);
                        }
                    } else {
                        iv_store_logo.setImageResource(R.mipmap.default_load);
                    }

                    holder.setText(R.id.tv_title, bean.getStoreName());

                    final List<EStoreOfflineStoreModel.ContentBean.ProjectTicketListBean> projectTicketList = bean.getProjectTicketList();
                    // A missing project list is shown as a count of 0.
                    holder.setText(R.id.tv_project_num, Presenter.this.getView().getContextActivity().getString(R.string.estore_project_total,
                            CollectionUtils.isEmpty(projectTicketList) ?
                                    0 : projectTicketList.size()));

                    // Category names are joined with a trailing space and null entries skipped, so
                    // ["A", "B"] gives "A B ".
                    StringBuilder sb = new StringBuilder();
                    if (!CollectionUtils.isEmpty(bean.getStoreCategoryList())) {
                        for (EStoreOfflineStoreModel.ContentBean.StoreCategoryListBean item : bean.getStoreCategoryList()) {
                            if (item == null) {
                                continue;
                            }
                            sb.append(item.getName()).append(" ");
                        }
                    }

                    // The category line is hidden when no names were collected, so a recycled row
                    // does not keep an older row's text.
                    if (!TextUtils.isEmpty(sb)) {
                        holder.setText(R.id.tv_store_category, Presenter.this.getView().getContextActivity().getString(R.string.business_category) + sb);
                        holder.setVisible(R.id.tv_store_category, true);
                    } else {
                        holder.setVisible(R.id.tv_store_category, false);
                    }

                    final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_select);

                    // A new listener is set on each bind so it holds this row's bean and position
                    // rather than a recycled row's.
                    checkBox.setOnClickListener(new StoreCheckClickListener(Presenter.this, bean, checkBox, position));

                    // setChecked does not fire the click listener, so restoring the state here
                    // does not run the quota check.
                    checkBox.setChecked(bean.isCheck());
                    // Opens the project screen for this store with isBind false; the cast needs
                    // projectTicketList to be an ArrayList of Parcelable items.
                    holder.setOnItemClickListener((view, itemPosition) -> {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBind", false);
                        bundle.putString("shopCode", shopCode);
                        bundle.putInt("storeId", bean.getStoreInfoId());
                        bundle.putString("storeName", bean.getStoreName());
                        bundle.putParcelableArrayList("projectTicket", (ArrayList<? extends Parcelable>) projectTicketList);

                        ActivityUtils.startActivity(bundle, EStoreAmStoreProjectActivity.class);
                    });
                }
            };

            return mAdapter;
        }

        /**
         * Replaces the chosen ids with the stores in selectData; rows already bound keep their
         * ticks until initList runs again.
         */
        public void setAmStoresSelectData(List<AmStoreBindReq> selectData) {
            mStoreBindIds.clear();

            for (AmStoreBindReq item : selectData) {
                mStoreBindIds.add(item.getStoreId());
            }
        }

    }
}
