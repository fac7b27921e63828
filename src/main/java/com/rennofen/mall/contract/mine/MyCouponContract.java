/*
 * Pairs a view with loading, content and error states with a presenter that builds the coupon list
 * adapter and requests member coupons by status, 20 per page. The page counter resets on refresh
 * and advances on load-more before each request is sent.
 */
package com.rennofen.mall.contract.mine;

import android.annotation.SuppressLint;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

public class MyCouponContract {

    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenter<View> {

        private int pageNo = 1;

        /**
         * Builds a linear-layout adapter over the adapter_mycoupon row layout; it is created with
         * the fixed arguments 10 and 1 rather than values from any response, and its binding adds
         * nothing beyond the base class.
         */
        public BaseDelegateAdapter initListAdapter() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            View view = getView();
            return new BaseDelegateAdapter(view.getContextActivity(), layoutHelper,
                    R.layout.adapter_mycoupon, 10, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
        }


        /**
         * status goes into the request body with the page number and size 20; changing status
         * without pullToRefresh keeps advancing the same counter.
         */
        public void getMemberCouponDiscountPage(final boolean pullToRefresh, final int status) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMemberCouponDiscountPage(
                    ApiRequests.buildStatusPagedBody
                            (pageNo, 20, status)), getView()
                    .getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {
                    // The loading indicator is shown as the request starts, with pullToRefresh
                    // telling the view which kind of load is running.
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel model) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // 请求数据出错
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }
}
