/*
 * Contract for the prize center screen. The Presenter loads a page of prize SKUs for a mobile
 * number with getAmkActSku and passes that page's list to the View. It also builds a two-column
 * grid around PrizeCenterAdapter and, through getGoodsSku, fetches one SKU and hands it to the
 * View's buyPrize. The adapter's click listeners reach the View through this Presenter's
 * getView().
 */
package com.rennofen.mall.contract.amguest;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.amguest.PrizeCenterModel;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PrizeCenterContract {

    public interface View extends BaseLceView<List<AMGuestSkuModel>> {
        /**
         * Called with the tapped item and its fetched SKU once getGoodsSku gets data back.
         */
        void buyPrize(AMGuestSkuModel bean, GoodsDetailsModel.SkuBean sku);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Page last requested by getAmkActSku, starting at 1.
         */
        int pageNo = 1;

        public List<DelegateAdapter.Adapter> initAdapter(final List<AMGuestSkuModel> statusBars) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // Null yields no adapters; otherwise one grid adapter.
            if (statusBars == null) return adapters;
            adapters.add(initGrid(statusBars));
            return adapters;
        }

        public BaseDelegateAdapter initGrid(List<AMGuestSkuModel> array) {
            // Two equal-weight columns with 12dp side margins, 10dp top and bottom margins, and
            // 5dp gaps both ways, all converted to pixels.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setWeights(new float[]{50f, 50f});
            gridLayoutHelper.setMargin(SizeUtils.dp2px(12f), SizeUtils.dp2px(10f), SizeUtils.dp2px(12f), SizeUtils.dp2px(10f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5f));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5f));
            // The same list is passed as both data and dataList, so rows are looked up in the list
            // that was given as data.
            return new PrizeCenterAdapter(this, getView().getContextActivity(),
                    gridLayoutHelper, R.layout.adapter_prizecenter,
                    array,
                    2, array);
        }

        public void getAmkActSku(final boolean pullToRefresh, String mobile) {
            // Only the pullToRefresh flag chooses page 1 or the next page; previously loaded rows
            // are not checked.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getAmkActSku(mobile, ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<PrizeCenterModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // The loading indicator is shown from start, before any response
                            // arrives.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<PrizeCenterModel> data) {
                            // A response with null data is shown as a failed load.
                            if (data.getData() == null) {
                                // Routes the message through onError, which also rolls back pageNo
                                // for a load-more.
                                onError(new ExceptionHandle.ResponeThrowable(data.getMsg()));
                                return;
                            }
                            // Only this page's skuList is sent; the presenter accumulates nothing.
                            getView().showContent(pullToRefresh, data.getData().getSkuList());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // A failed load-more returns pageNo to the page before it, e.g. from 3
                            // back to 2.
                            if (!pullToRefresh) pageNo--;
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Fetches the SKU by the item's skuId. A failed request, or a response without data,
         * produces no call on the View.
         */
        public void getGoodsSku(final AMGuestSkuModel bean) {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getSku(
                            bean.getSkuId()),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<GoodsDetailsModel.SkuBean>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<GoodsDetailsModel.SkuBean> data) {
                            if (data != null && data.getData() != null) {
                                getView().buyPrize(bean, data.getData());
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
    }
}
