/*
 * Defines a coupon-picking screen: a View that receives paged coupon data and the chosen coupon,
 * and a Presenter that loads pages and builds the list adapter. The three loaders share one pageNo
 * counter. A refresh resets it to 1, and a load-more increments it before the request. A failed
 * load-more steps it back so the same page is asked for again. Each bound row gets a
 * SelectBeautyCouponClickListener that writes mSelectBeautyCoupon and mPosition on this presenter,
 * which getSelectBeautyCoupon then reads.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectBeautyCouponContract {

    public interface View extends BaseLceView<BeautyCouponModel> {
        void selectBeautyCoupon(BeautyCouponModel.ContentBean contentBean);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Set by the click listener on every tap; null until some row has been tapped.
         */
        BeautyCouponModel.ContentBean mSelectBeautyCoupon;
        public BeautyCouponModel.ContentBean getSelectBeautyCoupon(){
            return mSelectBeautyCoupon;
        }

        /**
         * Shared by all three loaders, so calling different loaders on one presenter advances the
         * same counter.
         */
        private int pageNo;
        private boolean isShowDescInfo = true;
        /**
         * Index of the currently selected row in the adapter's list, or -1 when none is selected;
         * the click listener reads it to clear the previous selection and then overwrites it.
         */
        int mPosition = -1;
        private int storeId = -1;

        /**
         * 查询可以使用的优惠券
         * @param pullToRefresh
         * @param storeId
         */
        public void getMyCoupon(final boolean pullToRefresh, int storeId) {
            // Example: after pages 1 and 2 have loaded, pageNo is 2. A load-more raises it to 3,
            // and if that request fails, onError lowers it back to 2.
            if (pullToRefresh)  pageNo = 1;
            else pageNo++;
            // Asks for page pageNo with 20 items for the storeId parameter, which hides the field
            // of the same name.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreUserCoupon(storeId, pageNo, 20), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BeautyCouponModel>>() {
                @Override
                public void start(Disposable d) {
                    // Of the three loaders, only this one shows a loading state; the others leave
                    // start empty.
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<BeautyCouponModel> beautyCouponModelBaseModel) {
                    // When data is null, no view method is called, so neither content nor an error
                    // is shown.
                    if (beautyCouponModelBaseModel.getData() != null) {
                        getView().showContent(pullToRefresh, beautyCouponModelBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    // Undoes the earlier increment; after a refresh, pageNo stays at 1.
                    if (!pullToRefresh) pageNo--;
                    getView().showToast(ex.message);
                    // The failure is reported twice, as a toast and as the error state.
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /***
         * 获取代金券列表
         * @param pullToRefresh
         */
        public void getBeautyCouponList(final boolean pullToRefresh) {
            // Same paging as getMyCoupon, but the request carries no store filter and shows no
            // loading state.
            if (pullToRefresh)  pageNo = 1;
            else pageNo++;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBeautyCouponList( pageNo, 20),getView().getLifecycleProvider(), new RequestCallback<BaseModel<BeautyCouponModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<BeautyCouponModel> beautyCouponModelBaseModel) {
                    if (beautyCouponModelBaseModel.getData() != null) {
                        getView().showContent(pullToRefresh, beautyCouponModelBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    if (!pullToRefresh) pageNo--;
                    getView().showToast(ex.message);
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        /**
         * 查询门店可以使用的优惠券
         * @param pullToRefresh
         * @param storeId
         */
        public void getStoreUserCoupon( final boolean pullToRefresh,int storeId) {
            // Sends the same request with the same arguments as getMyCoupon and differs only in
            // not calling showLoading.
            if (pullToRefresh)  pageNo = 1;
            else pageNo++;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreUserCoupon(storeId, pageNo, 20),getView().getLifecycleProvider(), new RequestCallback<BaseModel<BeautyCouponModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<BeautyCouponModel> beautyCouponModelBaseModel) {
                    if (beautyCouponModelBaseModel.getData() != null) {
                        getView().showContent(pullToRefresh, beautyCouponModelBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    if (!pullToRefresh) pageNo--;
                    getView().showToast(ex.message);
                    getView().showError(pullToRefresh, ex.code, ex.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Builds a single-column adapter over the caller's list. Each click listener gets that
         * same list object, so the selected flags it sets are the ones this binder reads.
         */
        public BaseDelegateAdapter initBeautyCouponListView(final List<BeautyCouponModel.ContentBean> list) {

            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_usable_coupon, list, 32) {

                @Override
                public void onBindViewHolder(BaseViewHolder baseViewHolder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    // position indexes list directly, so list must stay in step with the adapter's
                    // item count.
                    BeautyCouponModel.ContentBean coupon = list.get(position);
                    ((TextView) baseViewHolder.getView(R.id.money)).setText(ViewUtils.formatTrimmedNumber(coupon.getTicketMoney()));
                    // A ticket type of 1, 2 or 3 picks a label; any other value leaves coupon_type
                    // unchanged, so a recycled row keeps the text from its earlier binding.
                    if (coupon.getTicketType() == 1) {
                        ((TextView) baseViewHolder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.basis_coupon));
                    } else if (coupon.getTicketType() == 2) {
                        ((TextView) baseViewHolder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.brand_coupon));
                    } else if (coupon.getTicketType() == 3) {
                        ((TextView) baseViewHolder.getView(R.id.coupon_type)).setText(getView().getContextActivity().getString(R.string.store_cuoupon));
                    }
                    ((TextView) baseViewHolder.getView(R.id.title)).setText("" + coupon.getServiceName());
                    ((TextView) baseViewHolder.getView(R.id.brandName)).setText(getView().getContextActivity().getString(R.string.store_available_cuoupon,coupon.getBrandName()));
                    ((TextView) baseViewHolder.getView(R.id.cityName)).setText(getView().getContextActivity().getString(R.string.available_cuoupon,coupon.getAreaName()));
                    // The date range is shown when start or end is non-null and non-empty; only
                    // when both are missing or empty does the row show the long-effective text.
                    if ((coupon.getStartTime() != null && !coupon.getStartTime().equals("")) || (coupon.getEndTime() != null && !coupon.getEndTime().equals(""))) {
                        ((TextView) baseViewHolder.getView(R.id.tv_time)).setText(coupon.getStartTime() + "至" + coupon.getEndTime());
                    } else {
                        ((TextView) baseViewHolder.getView(R.id.tv_time)).setText(getView().getContextActivity().getString(R.string.long_effective));
                    }
                    // A new listener is attached on every bind and captures the bound position and
                    // this adapter, so after a tap it can refresh the list.
                    ImageView ivIconSelect = (ImageView) baseViewHolder.getView(R.id.iv_selected);

                    //设置点击事件
                    baseViewHolder.getItemView().setOnClickListener(new SelectBeautyCouponClickListener(this, list, Presenter.this, position));

                    // The icon follows the flag the click listener toggles; its
                    // notifyDataSetChanged rebinds the rows so the old and new selections both
                    // redraw.
                    if (list.get(position).isSelected()) {
                        ivIconSelect.setImageResource(R.mipmap.gx_icon);
                    } else {
                        ivIconSelect.setImageResource(R.mipmap.coupon_btn);
                    }
                }

            };
        }

    }
}
