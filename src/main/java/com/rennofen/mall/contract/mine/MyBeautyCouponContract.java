/*
 * Pairs a view interface for the my-beauty-coupon screen with a presenter that builds the screen's
 * list adapters and pages coupons from the API. The presenter supplies MyBeautyCouponAdapter for
 * the coupon rows and a separate footer adapter. getMyCoupon fetches pages of 20 and reports
 * start, error and data back to the attached view, passing the pullToRefresh flag to each
 * callback. pageNo is presenter state that persists between calls.
 */
package com.rennofen.mall.contract.mine;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;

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

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的美丽券
 */
public class MyBeautyCouponContract {

    public interface View extends BaseLceView<BeautyCouponModel> {

        void showStoreChooseFragment(BeautyCouponModel.ContentBean bean);
        void showCouponIntroduceFragment(BeautyCouponModel.ContentBean bean);
        FragmentManager getFragManager();
    }

    /**
     * Every method here calls getView(), so the presenter must be attached to a view before use.
     */
    public static class Presenter extends BasePresenter<View> {
        int status;
        public void setStatus(int status) {
            this.status = status;
        }



        /**
         * 列表底部
         */
        public BaseDelegateAdapter initListBottom() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Footer adapter built on the adapter_mycoupon_bottom layout. Its binding adds nothing
            // beyond the base class.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_mycoupon_bottom, 1, 2) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }



        /**
         * 列表adapter
         */
        public BaseDelegateAdapter initListAdapterNew(List<BeautyCouponModel.ContentBean> beanList) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // The same list is passed as the base adapter's list and as beanList, so the rows
            // bound line up with the base adapter's items.
            return new MyBeautyCouponAdapter(this, getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_mybeautycoupon_new, beanList, 1, beanList);
        }


        /**
         * A pull-to-refresh restarts from page 1, and any other call loads the next page. Each
         * page holds 20 items. pageNo is advanced before the request is sent and put back if a
         * load-more fails, so the next try asks for the same page.
         */
        public void getMyCoupon(final boolean pullToRefresh, int status) {
            // For example, after pages 1 to 3 a load-more requests page 4. If it fails, pageNo
            // drops back to 3, and a refresh sets it to 1 whatever it was.
            if (pullToRefresh)
                pageNo = 1;
            else
                pageNo++;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .getMyBeautyCoupon(status, pageNo, 20), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BeautyCouponModel>>() {
                        @Override
                        public void start(Disposable d) {
                            // Runs when the request starts, and tells the view whether this load
                            // is a refresh.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Only a load-more is undone; a refresh already set pageNo to 1.
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            // The error message goes both to a toast and, with its code, to the
                            // view's error state.
                            getView().showToast(throwable.message);
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onNext(BaseModel<BeautyCouponModel> model) {
                            // Passes the page's data to the view with the same flag, and pageNo
                            // stays at the page just loaded.
                            getView().showContent(pullToRefresh, model.getData());
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * Last page requested. It starts at 1, so a load-more before any refresh asks for page 2.
         */
        int pageNo = 1;
    }

}
