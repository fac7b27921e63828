/*
 * Backs a store list screen for a cash coupon: it loads stores, category, region and brand lists
 * from the API, and builds the vlayout adapter that draws each store row. The Presenter turns each
 * request result into a call on the View: showContent, showStoreCategory, showAddressInfo,
 * showStoreBrand or showError. Paging lives in the HomeStoreReq that the caller passes in, so the
 * same request object must be reused across refresh and load-more calls. couponCode, isDetail and
 * selPosition are presenter state read when a request is sent or a row is bound or clicked. Two
 * adapter builders are offered: a selectable list (initList) and a plain list that always opens
 * store details (initListNormal).
 */
package com.rennofen.mall.contract.coupon;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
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
import com.rennofen.mall.model.coupon.HomeStoreReq;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.model.coupon.StoreCouponCashEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StoreListCouponCashContract {

    /**
     * View-type ids for BaseDelegateAdapter; both adapters built in this file pass VIEW_TYPE_1.
     */
    public static final int VIEW_TYPE_0 = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;

    public interface View extends BaseLceView<List<StoreCouponCashEntity>> {

        void location();

        void onSelectStore(StoreCouponCashEntity storeBean);

        void showStoreCategory(boolean pullToRefresh, List<StoreCategoryEntity> categoryEntityList);

        void showAddressInfo(int reqFlag, List<AddressInfoEntity> addressInfoList);

        void showStoreBrand(List<StoreBrandEntity> storeBrandEntities);
    }

    public static class Presenter extends LocationPresenter<View> {
        /**
         * Adapter position of the checked row; the initial -1 matches no position, so every cb_sel
         * checkbox binds unchecked until this is changed.
         */
        int selPosition = -1;
        /**
         * Sent as the first argument of getCouponCashStoreList, so the list is fetched for this
         * coupon.
         */
        String couponCode;
        /**
         * Read at bind and click time, not when the adapter is built, so a change affects rows
         * bound or clicked afterwards.
         */
        boolean isDetail;

        /**
         * Must be set before getStoreList, because the value is read when the request is sent.
         */
        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        /**
         * True makes a row click open store details and hides the checkbox; false makes a click
         * report the store back through onSelectStore.
         */
        public void isDetail(boolean isDetail) {
            this.isDetail = isDetail;
        }

        /**
         * Advances or resets the paging fields on the caller's request object, then posts it as a
         * JSON body and sends the returned list to showContent unchanged.
         */
        public void getStoreList(final boolean pullToRefresh, HomeStoreReq request) {
            // A refresh always restarts at page 1; page and pageNo are both set, so whichever
            // field the server reads stays in step.
            if (pullToRefresh) {
                request.setPage(1);
                request.setPageNo(1);
            } else {
                // Load-more: with page 3 the request goes out with page 4 and pageNo 4, and the
                // object keeps 4 for the next call.
                request.setPage(request.getPage() + 1);
                request.setPageNo(request.getPage());
            }
            // Loading is shown before the call; start() shows it again once the request is
            // subscribed.
            getView().showLoading(pullToRefresh);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCouponCashStoreList(couponCode, ApiRequests.toJsonBody(request)), getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<List<StoreCouponCashEntity>>>() {

                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<StoreCouponCashEntity>> response) {
                            getView().showContent(pullToRefresh, response.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // The pullToRefresh flag is passed through so the view can tell a
                            // failed refresh from a failed next page.
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * Fetches every store category with no parameters; pullToRefresh is only passed on to the
         * view callbacks.
         */
        public void getStoreCategory(final boolean pullToRefresh) {
            getView().showLoading(pullToRefresh);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreCategory(), getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<List<StoreCategoryEntity>>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<StoreCategoryEntity>> response) {
                            List<StoreCategoryEntity> categoryEntityList = response.getData();
                            // A null or empty category list produces no view call from onNext, so
                            // the view keeps what it already shows.
                            if (categoryEntityList != null && !categoryEntityList.isEmpty()) {
                                getView().showStoreCategory(pullToRefresh, categoryEntityList);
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
         * Shorthand with id and parentId both 0.
         */
        public void getStoreAddressInfo(int reqFlag) {
            getStoreAddressInfo(reqFlag, 0, 0);
        }

        /**
         * Shorthand with parentId 0.
         */
        public void getStoreAddressInfo(int reqFlag, long id) {
            getStoreAddressInfo(reqFlag, id, 0);
        }

        /**
         * Sends id and parentId through buildRegionBody; reqFlag is not sent and is handed back
         * unchanged with the result.
         */
        public void getStoreAddressInfo(int reqFlag, long id, long parentId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreAddressInfo(ApiRequests.buildRegionBody(id, parentId)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AddressInfoEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<AddressInfoEntity>> response) {
                            List<AddressInfoEntity> addressInfoList = response.getData();
                            if (addressInfoList == null || addressInfoList.isEmpty()) {
                                return;
                            }
                            // reqFlag lets the view match this list to the call that asked for it,
                            // since several region requests can be in flight.
                            getView().showAddressInfo(reqFlag, addressInfoList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Region errors are always reported as non-refresh errors.
                            getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Shorthand that sends 0 for id, page and pageSize.
         */
        public void getStoreBrandList() {
            getStoreBrandList(0, 0, 0);
        }

        /**
         * The three values go through the three-argument buildRegionBody; a non-empty result goes
         * to showStoreBrand.
         */
        public void getStoreBrandList(int id, int page, int pageSize) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreBrandList(ApiRequests.buildRegionBody(id, page, pageSize))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<StoreBrandEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<StoreBrandEntity>> response) {
                            List<StoreBrandEntity> addressInfoList = response.getData();
                            if (addressInfoList == null || addressInfoList.isEmpty()) {
                                return;
                            }
                            getView().showStoreBrand(addressInfoList);
                        }

                        // A brand request failure makes no call on the view.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * A null list returns null rather than an empty adapter list; otherwise the result holds
         * exactly one adapter.
         */
        public List<DelegateAdapter.Adapter> initList(List<StoreCouponCashEntity> resultBeans) {
            if (resultBeans == null) {
                return null;
            }
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initStoreListView(resultBeans));
            return adapters;
        }

        /**
         * Builds the selectable row adapter over the given list; rows are bound by position
         * straight from resultBeans, so the adapter shows whatever that list holds at bind time.
         */
        private BaseDelegateAdapter initStoreListView(List<StoreCouponCashEntity> resultBeans) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // 12dp horizontal padding and 10dp bottom padding, with no top padding; the top gap
            // comes from the 10dp margin below.
            layoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            layoutHelper.setMarginTop(SizeUtils.dp2px(10));
            BaseDelegateAdapter adapter =
                    new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.item_store_list, resultBeans, VIEW_TYPE_1) {
                        @Override
                        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                            // The base bind runs first; the row fields are then filled from the
                            // entity at the same position.
                            super.onBindViewHolder(holder, position);
                            StoreCouponCashEntity entity = resultBeans.get(position);
                            ImageView imageView = holder.getView(R.id.iv_store_logo);
                            ImageLoaderUtil.loadCornerImage(entity.getStoreLogo(), imageView, 2, R.mipmap.default_load);
                            holder.setText(R.id.tv_title, entity.getStoreName());
                            List<StoreCouponCashEntity.StoreCategoryListBean> categoryListBeanList = entity.getStoreCategoryList();
                            // Only the first category is shown; a null first entry shows an empty
                            // string, and an empty or null list leaves the text view as it is.
                            if (categoryListBeanList != null && categoryListBeanList.size() > 0) {
                                StoreCouponCashEntity.StoreCategoryListBean categoryListBean = categoryListBeanList.get(0);
                                holder.setText(R.id.tv_store_category_name, categoryListBean == null ? "" : categoryListBean.getName());
                            }
                            holder.setText(R.id.tv_store_address_details, entity.getStoreAddressDetails());
                            // Service count wrapped in fixed label text; the distance line below
                            // adds a prefix to the ViewUtils formatted km value.
                            holder.setText(R.id.tv_waiter_num, "已服务" + entity.getWaiterNum() + "次");
                            holder.setText(R.id.tv_distance_to_me, "距我" + ViewUtils.formatTwoDecimalsFloor(entity.getRangeKm()) + "km");
                            TextView ticketTv = holder.getView(R.id.tv_cash_coupon_1);
                            TextView ticketTv1 = holder.getView(R.id.tv_cash_coupon_2);
                            // Both coupon text views and the project ticket row are hidden for
                            // every row in this list.
                            ticketTv.setVisibility(android.view.View.GONE);
                            ticketTv1.setVisibility(android.view.View.GONE);
                            holder.getView(R.id.ll_project_ticket).setVisibility(android.view.View.GONE);

                            // entity is captured per bind, so the listener acts on the store bound
                            // to this holder.
                            holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                                @Override
                                public void onViewClick(android.view.View view, int viewPosition) {
                                    if (isDetail) {
                                        ARouter.getInstance()
                                                .build("/coupon/StoreDetails")
                                                .withInt("storeId", entity.getStoreInfoId())
                                                .navigation();
                                    } else {
                                        getView().onSelectStore(entity);
                                    }

                                }
                            });
                            // The holder is set as cb_sel's click listener, so the checkbox click
                            // is routed through the holder.
                            holder.getView(R.id.cb_sel).setOnClickListener(holder);
                            holder.setVisible(R.id.cb_sel, !isDetail);
                            // Only the row whose position equals selPosition is checked; every
                            // other row is explicitly unchecked.
                            if (selPosition == position) {
                                holder.setCheck(R.id.cb_sel, true);
                            } else {
                                holder.setCheck(R.id.cb_sel, false);
                            }
                        }
                    };
            return adapter;
        }

        /**
         * Same contract as initList: null in gives null, otherwise a one-adapter list.
         */
        public List<DelegateAdapter.Adapter> initListNormal(List<StoreCouponCashEntity> resultBeans) {
            if (resultBeans == null) {
                return null;
            }
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initStoreListViewNormal(resultBeans));
            return adapters;
        }

        /**
         * Builds a non-selectable row adapter over the item_store_list_normal layout; it ignores
         * isDetail and selPosition.
         */
        private BaseDelegateAdapter initStoreListViewNormal(List<StoreCouponCashEntity> resultBeans) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // 12dp horizontal and 10dp vertical padding, with 10dp dividers between rows and no
            // background color.
            layoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            BaseDelegateAdapter adapter =
                    new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.item_store_list_normal, resultBeans, VIEW_TYPE_1) {
                        @Override
                        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            StoreCouponCashEntity entity = resultBeans.get(position);
                            ImageView imageView = holder.getView(R.id.iv_store_logo);
                            ImageLoaderUtil.loadCornerImage(entity.getStoreLogo(), imageView, 2, R.mipmap.default_load);
                            holder.setText(R.id.tv_title, entity.getStoreName());
                            List<StoreCouponCashEntity.StoreCategoryListBean> categoryListBeanList = entity.getStoreCategoryList();
                            if (categoryListBeanList != null && categoryListBeanList.size() > 0) {
                                StoreCouponCashEntity.StoreCategoryListBean categoryListBean = categoryListBeanList.get(0);
                                holder.setText(R.id.tv_store_category_name, categoryListBean == null ? "" : categoryListBean.getName());
                            }
                            holder.setText(R.id.tv_store_address_details, entity.getStoreAddressDetails());
                            holder.setText(R.id.tv_waiter_num, "已服务" + entity.getWaiterNum() + "次");
                            holder.setText(R.id.tv_distance_to_me, "距我" + ViewUtils.formatTwoDecimalsFloor(entity.getRangeKm()) + "km");
                            TextView ticketTv = holder.getView(R.id.tv_cash_coupon_1);
                            TextView ticketTv1 = holder.getView(R.id.tv_cash_coupon_2);
                            ticketTv.setVisibility(android.view.View.GONE);
                            ticketTv1.setVisibility(android.view.View.GONE);
                            holder.getView(R.id.ll_project_ticket).setVisibility(android.view.View.GONE);

                            // A click always opens store details with this row's storeInfoId.
                            holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                                @Override
                                public void onViewClick(android.view.View view, int position) {
                                    ARouter.getInstance()
                                            .build("/coupon/StoreDetails")
                                            .withInt("storeId", entity.getStoreInfoId())
                                            .navigation();
                                }
                            });
                        }
                    };
            return adapter;
        }

        /**
         * Overrides the LocationPresenter success hook and forwards it to the view's location().
         */
        @Override
        public void localSuccess() {
            getView().location();
        }

        /**
         * A location failure makes no call on the view.
         */
        @Override
        public void localFail(int errCode, String errMsg) {

        }


    }
}
