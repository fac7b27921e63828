/*
 * Runs an offline store list screen: it locates the user, turns the located city into province and
 * city ids, and loads filtered, paged store lists, store categories and region lists for the View.
 * All filters, the page and the coordinates live in one EStoreOfflineStoreReq, which attachView
 * creates and the public setters change. getStoreList sends that whole object as the request body,
 * so every filter set before a load goes out with it. initStoreListView builds the adapter that
 * renders store cards and opens store details on tap.
 */
package com.rennofen.mall.contract.estore;

import android.support.annotation.NonNull;
import android.widget.ImageView;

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
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreReq;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EStoreHomeOffStoreListContract {

    /**
     * The content type of this LCE view is the list of store entries that getStoreList hands to
     * showContent.
     */
    public interface View extends BaseLceView<List<EStoreOfflineStoreModel.ContentBean>> {

        /**
         * 展示线下商户分类
         */
        void showStoreCategory(boolean pullToRefresh, List<StoreCategoryEntity> categoryEntities);

        /**
         * 展示地址信息
         */
        void showAddressInfo(int reqFlag, List<AddressInfoEntity> addressInfos);

        /**
         * 展示定位信息，显示定位城市
         */
        void showLocationInfo(String locationInfo);
    }

    public static class Presenter extends LocationPresenter<View> {

        /**
         * Holds every filter plus the page and coordinates. It is null until attachView runs, so
         * the setters and getStoreList must not be called before the view is attached.
         */
        private EStoreOfflineStoreReq mEStoreOfflineStoreReq;

        /**
         * These setters only change the stored request and fetch nothing. The values take effect
         * on the next getStoreList call, which sends all of them together.
         */
        public void setSorting(final Integer sorting) {
            mEStoreOfflineStoreReq.setSorting(sorting);
        }

        public void setBrandId(Integer brandId) {
            mEStoreOfflineStoreReq.setBrandId(brandId);
        }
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

        public void setStoreType(Integer storeType) {
            mEStoreOfflineStoreReq.setStoreType(storeType);
        }

        /**
         * Returns the field itself, so changes made through the returned object affect the next
         * load.
         */
        public EStoreOfflineStoreReq getEStoreOfflineStoreReq() {
            return mEStoreOfflineStoreReq;
        }

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // A new request object on each attach starts with none of the filters or paging of an
            // earlier attach.
            mEStoreOfflineStoreReq = new EStoreOfflineStoreReq();
        }

        @Override
        public void localSuccess() {
            // Shows "全国" when there is no location info or its city is empty, so the view always
            // gets a non-empty label.
            getView().showLocationInfo((null == getLocationInfo() || StringUtils.isEmpty(getLocationInfo().getCity())) ? "全国" : getLocationInfo().getCity());
            // Coordinates are stored only when location info is present, as the line above
            // allows it to be null.
            if (null != getLocationInfo()) {
                mEStoreOfflineStoreReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
                mEStoreOfflineStoreReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            }
            stopLocation();
            // When a city name is known, the store list load waits for its ids:
            // getAddressInfoByName sets the province and city, then calls getStoreList(true).
            // Without a city, no list load starts here.
            if (null != getLocationInfo() && !StringUtils.isEmpty(getLocationInfo().getCity())) {
                getAddressInfoByName(getLocationInfo().getCity());
            }
        }

        /**
         * Location failures do nothing here, so no store list load starts from this path.
         */
        @Override
        public void localFail(int errorCode, String errorMsg) {
        }

        /**
         * 根据name获取地址ID
         */
        private void getAddressInfoByName(String areaName) {
            Map<String, Object> params = new HashMap<>();
            params.put("areaName", areaName);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAddressInfoByName(ApiRequests.toJsonBody(params)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<AddressInfoEntity>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<AddressInfoEntity> model) {
                            // The response code and any errors are ignored. Only non-null data
                            // with an existing request object updates the ids and starts the
                            // refresh.
                            AddressInfoEntity addressInfoEntity = model.getData();
                            if (null != addressInfoEntity && null != mEStoreOfflineStoreReq) {
                                // Both ids are set before the refresh, so the first list load is
                                // already filtered to the located province and city.
                                mEStoreOfflineStoreReq.setProvinceId(addressInfoEntity.getProvinceId());
                                mEStoreOfflineStoreReq.setCityId(addressInfoEntity.getCityId());
                                getStoreList(true);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 加载商户列表
         */
        public void getStoreList(boolean pullToRefresh) {
            // A refresh restarts at page 1, and a load-more raises the page stored inside the
            // request object. For example, page 2 becomes 3, and it stays 3 on the object whatever
            // the outcome.
            if (pullToRefresh) {
                mEStoreOfflineStoreReq.setPage(1);
            } else {
                mEStoreOfflineStoreReq.setPage(mEStoreOfflineStoreReq.getPage() + 1);
            }
            // Coordinates are copied from the current location info on every load, so the latest
            // fix is the one that is sent.
            mEStoreOfflineStoreReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            mEStoreOfflineStoreReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOfflineStoreList(ApiRequests.toJsonBody(mEStoreOfflineStoreReq)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<EStoreOfflineStoreModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Loading is shown as soon as the request starts, using the same
                            // refresh flag the result will carry.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<EStoreOfflineStoreModel> model) {
                            EStoreOfflineStoreModel offlineStoreModel = model.getData();
                            // A null payload becomes an empty list, so the view still gets a
                            // showContent call for this request.
                            if (null != offlineStoreModel) {
                                getView().showContent(pullToRefresh, offlineStoreModel.getContent());
                            } else {
                                getView().showContent(pullToRefresh, new ArrayList<EStoreOfflineStoreModel.ContentBean>());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 加载商户分类
         */
        public void getStoreCategory(boolean pullToRefresh) {
            // Loads store categories. A null or empty list calls nothing on the view, and errors
            // go to showError with the caller's refresh flag.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreCategory(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<StoreCategoryEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<StoreCategoryEntity>> model) {
                            List<StoreCategoryEntity> categoryEntities = model.getData();
                            if (CollectionUtils.isNotEmpty(categoryEntities))
                                getView().showStoreCategory(pullToRefresh, categoryEntities);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 获取地址信息
         */
        public void getStoreAddressInfo(int reqFlag) {
            // The shorter overloads fill the missing region arguments with 0 and then call the
            // three-argument form.
            getStoreAddressInfo(reqFlag, 0, 0);
        }

        public void getStoreAddressInfo(int reqFlag, long regionLevel) {
            getStoreAddressInfo(reqFlag, regionLevel, 0);
        }

        /**
         * Requests a region list whose body ApiRequests.buildRegionBody builds from regionLevel
         * and extra. reqFlag is not sent; it is handed back to showAddressInfo so the view can
         * tell which request this answer belongs to.
         */
        public void getStoreAddressInfo(final int reqFlag, long regionLevel, long extra) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreAddressInfo(ApiRequests.buildRegionBody(regionLevel, extra)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AddressInfoEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<AddressInfoEntity>> model) {
                            List<AddressInfoEntity> addressInfos = model.getData();
                            // A null or empty list returns without calling the view, so
                            // showAddressInfo only ever receives items.
                            if (CollectionUtils.isEmpty(addressInfos)) return;
                            getView().showAddressInfo(reqFlag, addressInfos);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Region errors are always reported as non-refresh errors, whatever
                            // reqFlag is.
                            getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Builds a single-column vlayout adapter with a grey background, 12dp side and 10dp top
         * and bottom padding, and an 8dp gap between store cards. Rows read their items from
         * resultBeans captured here rather than from mList.
         */
        public BaseDelegateAdapter initStoreListView(List<EStoreOfflineStoreModel.ContentBean> resultBeans) {
            // 样式
            LinearLayoutHelper commonLayoutHelper = new LinearLayoutHelper();
            commonLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            commonLayoutHelper.setPadding(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F));
            commonLayoutHelper.setDividerHeight(SizeUtils.dp2px(8.0F));

            return new BaseDelegateAdapter<EStoreOfflineStoreModel.ContentBean>(getView().getContextActivity(), commonLayoutHelper, R.layout.item_estore_offline_store_list2, resultBeans, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final EStoreOfflineStoreModel.ContentBean entity = resultBeans.get(position);
                    // A null entry leaves the row as the base class bound it.
                    if (null == entity) return;
                    ImageView mIvBanner = (ImageView) holder.getView(R.id.iv_store_logo);// logo

                    List<EStoreOfflineStoreModel.ContentBean.ImageStoreCertificateListBean> imgList = entity.getImageStoreCertificateList();
                    // The first certificate image serves as the logo; with no images the default
                    // image is shown.
                    if (!CollectionUtils.isEmpty(imgList)) {
                        ImageLoaderUtil.loadRoundImage(imgList.get(0).getImgUrl(), mIvBanner, 10, R.mipmap.default_load);
                    } else {
                        mIvBanner.setImageResource(R.mipmap.default_load);
                    }

                    // Opening and closing hours fill the store_business_time format string, in
                    // that order.
                    holder.setText(R.id.tv_store_time, StringUtils.getString(R.string.store_business_time, entity.getBusinessHoursOpen(), entity.getBusinessHoursClose())); // 营业时间
                    holder.setText(R.id.tv_title, entity.getStoreName()); // 商户名称
                    // Brand ids 1 to 4 map to fixed labels, and any other id leaves the text of
                    // tv_brand as it was.
                    if (entity.getBrandId() == 1) {
                        holder.setText(R.id.tv_brand, "品牌A");
                    } else if (entity.getBrandId() == 2) {
                        holder.setText(R.id.tv_brand, "品牌B");
                    } else if (entity.getBrandId() == 3) {
                        holder.setText(R.id.tv_brand, "品牌C");
                    } else if (entity.getBrandId() == 4) {
                        holder.setText(R.id.tv_brand, "品牌D");
                    }
                    holder.setText(R.id.tv_waiter_num, StringUtils.getString(R.string.store_service_time, entity.getWaiterNum()));
                    BaseRatingBar ratingBar = (BaseRatingBar) holder.getView(R.id.ratingBar);
                    ratingBar.setRating((float) entity.getStar());
                    // Address and address details are joined with no separator.
                    holder.setText(R.id.tv_store_address_details, entity.getStoreAddress() + entity.getStoreAddressDetails());
                    holder.setText(R.id.tv_distance_to_me, ViewUtils.formatTwoDecimalsFloor(entity.getRangeKm()) + "km");

                    // A tap opens the store details route with the store's info id as storeId.
                    // entity is final, so the listener keeps the item this row was bound with.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View v, int position) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/coupon/StoreDetailsNew")
                                    .withInt("storeId", entity.getStoreInfoId())
                                    .navigation();
                        }
                    });
                }
            };
        }

    }
}
