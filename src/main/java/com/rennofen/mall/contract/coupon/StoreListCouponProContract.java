/*
 * Backs a store list screen that shows each store's rating, cash coupons and first project ticket.
 * The Presenter loads stores, categories, regions and brands through ApiRequests and turns each
 * result into a call on the View. The store list response is nested: a BaseModel holding a
 * BaseModel2 page whose content and isLast flag are sent on to the view. Paging is held in the
 * caller's HomeStoreReq, which getStoreList changes in place on each call. Rows come from one
 * vlayout adapter; their click behaviour and checkbox depend on isDetail and selPosition.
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
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.HomeStoreEntity;
import com.rennofen.mall.model.coupon.HomeStoreReq;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StoreListCouponProContract {

    public interface View extends BaseLceView<List<HomeStoreEntity>> {

        void location();

        void onSelectStore(HomeStoreEntity storeBean);

        /**
         * Receives the page's isLast value from getStoreList, passed through unchanged.
         */
        void isNext(boolean next);

        void showStoreCategory(boolean pullToRefresh, List<StoreCategoryEntity> categoryEntityList);

        void showAddressInfo(int reqFlag, List<AddressInfoEntity> addressInfoList);

        void showStoreBrand(List<StoreBrandEntity> storeBrandEntities);
    }

    public static class Presenter extends LocationPresenter<View> {
        /**
         * Adapter position of the checked row; the initial -1 matches no position, so every row
         * binds unchecked until this is changed.
         */
        int selPosition = -1;
        boolean isDetail;

        /**
         * Read when rows are bound and clicked, so a change takes effect on the next bind or
         * click.
         */
        public void isDetail(boolean isDetail) {
            this.isDetail = isDetail;
        }


        /**
         * Only page is changed here: reset to 1 on refresh, otherwise incremented in place, so
         * page 2 goes out as 3 and stays 3 on the object.
         */
        public void getStoreList(final boolean pullToRefresh, HomeStoreReq request) {
            if (pullToRefresh) {
                request.setPage(1);
            } else {
                request.setPage(request.getPage() + 1);
            }
            // Loading is shown before the request and again in start() once it is subscribed.
            getView().showLoading(pullToRefresh);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getHomeStoreList(ApiRequests.toJsonBody(request)), getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<BaseModel2<List<HomeStoreEntity>>>>() {

                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<HomeStoreEntity>>> response) {
                            // A null response, a null page or null content ends the callback
                            // without any view call.
                            if (response == null) {
                                return;
                            }
                            BaseModel2<List<HomeStoreEntity>> data = response.getData();
                            if (data == null || data.getContent() == null) {
                                return;
                            }
                            // isNext is called before showContent, so the view has the page flag
                            // when the new rows arrive.
                            getView().isNext(data.isLast());
                            List<HomeStoreEntity> content = response.getData().getContent();
                            getView().showContent(pullToRefresh, content);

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
                            // Null or empty categories give no view call.
                            if (categoryEntityList == null || categoryEntityList.isEmpty()) {
                                return;
                            }
                            getView().showStoreCategory(pullToRefresh, categoryEntityList);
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
         * reqFlag is not sent; it is handed back with the result so the view can match the
         * response to its request.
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
                            // The view is checked before the result is delivered, so the list is
                            // dropped if no view is attached.
                            if (getView()!=null) {
                                getView().showAddressInfo(reqFlag, addressInfoList);
                            }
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
         * A non-empty brand list goes to showStoreBrand; a failure makes no view call.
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

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Unlike a null return, a null input gives an empty adapter list, so callers can iterate
         * the result directly.
         */
        public List<DelegateAdapter.Adapter> initList(List<HomeStoreEntity> resultBeans) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (resultBeans == null) {
                return adapters;
            }
            adapters.add(initStoreListView(resultBeans));
            return adapters;
        }

        /**
         * Builds the store row adapter with a background color, 12dp horizontal padding, 10dp
         * bottom padding and a 10dp top margin, binding each row from resultBeans by position.
         */
        private BaseDelegateAdapter initStoreListView(List<HomeStoreEntity> resultBeans) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            layoutHelper.setMarginTop(SizeUtils.dp2px(10));
            BaseDelegateAdapter adapter =
                    new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.item_store_list, resultBeans, 1) {
                        @Override
                        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            HomeStoreEntity entity = resultBeans.get(position);
                            ImageView imageView = holder.getView(R.id.iv_store_logo);
                            ImageLoaderUtil.loadCornerImage(entity.getStoreLogo(), imageView, 2, R.mipmap.default_load);
                            holder.setText(R.id.tv_title, entity.getStoreName());
                            // The rating view is cast from the holder and set from the store's
                            // star value.
                            BaseRatingBar ratingBar = (BaseRatingBar) holder.getView(R.id.ratingBar);
                            ratingBar.setRating(entity.getStar());
                            List<HomeStoreEntity.StoreCategoryListBean> categoryListBeanList = entity.getStoreCategoryList();
                            if (categoryListBeanList != null && categoryListBeanList.size() > 0) {
                                HomeStoreEntity.StoreCategoryListBean categoryListBean = categoryListBeanList.get(0);
                                holder.setText(R.id.tv_store_category_name, categoryListBean == null ? "" : categoryListBean.getName());
                            }
                            holder.setText(R.id.tv_store_address_details, entity.getStoreAddressDetails());
                            holder.setText(R.id.tv_waiter_num, "已服务" + entity.getWaiterNum() + "次");
                            holder.setText(R.id.tv_distance_to_me, "距我" + ViewUtils.formatTwoDecimalsFloor(entity.getRangeKm()) + "km");
                            TextView couponTv = holder.getView(R.id.tv_cash_coupon_1);
                            TextView couponTv1 = holder.getView(R.id.tv_cash_coupon_2);

                            List<HomeStoreEntity.CashCouponListBean> cashCouponListBeanList = entity.getCashCouponList();
                            // The second coupon view is hidden first and shown again only when
                            // the store has a second coupon.
                            if (cashCouponListBeanList != null && cashCouponListBeanList.size() > 0) {
                                couponTv1.setVisibility(android.view.View.GONE);
                                // at most the first two coupons are shown
                                int length = cashCouponListBeanList.size() > 2 ? 2 : cashCouponListBeanList.size();
                                // With three coupons, length is 2: the first text view gets coupon
                                // 0 and the second gets coupon 1; with one coupon only the first
                                // is shown.
                                for (int pos = 0; pos < length; pos++) {
                                    HomeStoreEntity.CashCouponListBean cashCouponBean = cashCouponListBeanList.get(pos);
                                    // pos 0 always runs when the list is non-empty, so the first
                                    // coupon view is made visible here rather than before the
                                    // loop.
                                    if (pos == 0) {
                                        couponTv.setVisibility(android.view.View.VISIBLE);
                                        couponTv.setText(cashCouponBean.getCouponName());
                                    } else if (pos == 1) {
                                        couponTv1.setVisibility(android.view.View.VISIBLE);
                                        couponTv1.setText(cashCouponBean.getCouponName());
                                    }
                                }
                            } else {
                                // With no coupons, both views are hidden so a recycled row shows
                                // no old coupon text.
                                couponTv.setVisibility(android.view.View.GONE);
                                couponTv1.setVisibility(android.view.View.GONE);
                            }

                            List<HomeStoreEntity.ProjectTicketListBean> ticketBeanList = entity.getProjectTicketList();
                            // A null or empty ticket list hides the whole ticket row.
                            if (ticketBeanList == null || ticketBeanList.size() <= 0) {
                                holder.getView(R.id.ll_project_ticket).setVisibility(android.view.View.GONE);
                            } else {
                                holder.getView(R.id.ll_project_ticket).setVisibility(android.view.View.VISIBLE);
                                // Only the first ticket is shown; its money goes through
                                // ViewUtils.formatYuanPrice.
                                HomeStoreEntity.ProjectTicketListBean projectBean = ticketBeanList.get(0);
                                holder.setText(R.id.tv_project_title, projectBean.getTitle());
                                holder.setText(R.id.tv_market_price, ViewUtils.formatYuanPrice(projectBean.getMoney()));
                            }
                            // In detail mode a click opens store details with this row's
                            // storeInfoId; otherwise the store is passed back to the view.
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
                            // The holder handles cb_sel clicks, and the checkbox is shown only
                            // when isDetail is false.
                            holder.getView(R.id.cb_sel).setOnClickListener(holder);
                            holder.setVisible(R.id.cb_sel, !isDetail);
                            // Only the row at selPosition is checked; every other row is
                            // explicitly unchecked.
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
