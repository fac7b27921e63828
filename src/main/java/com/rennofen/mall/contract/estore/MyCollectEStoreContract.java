/*
 * Drives a paged list of the user's collected stores and toggles a store's collected state.
 * getEStoreCollectList keeps pageNo and a growing beanList across calls: a refresh resets to page
 * 1 and replaces the list, and a load more appends the next page. collection sends a collect or a
 * cancel request and, on a "0" code, calls the view's loadData(true).
 */
package com.rennofen.mall.contract.estore;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.estore.EStoreInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyCollectEStoreContract {
    public interface View extends BaseLceView<List<EStoreInfoModel>> {

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Last page requested; it starts at 1, so a load more made before any refresh asks for
         * page 2.
         */
        int pageNo = 1;
        /**
         * The same list object goes to showContent on every successful load.
         */
        List<EStoreInfoModel> beanList = new ArrayList<>();

        public List<EStoreInfoModel> getBeanList() {
            return beanList;
        }

        /**
         * Refresh resets to page 1; load more advances the page before the request and steps it
         * back if that request fails.
         */
        public void getEStoreCollectList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Each request asks for 20 items.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCollectEStoreList(ApiRequests.buildPagedBody(pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<EStoreInfoModel>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<List<EStoreInfoModel>> data) {
                    if (pullToRefresh) {
                        // The list is cleared only once a response arrives, so a failed refresh
                        // leaves the old items in place.
                        beanList.clear();
                    }
                    // Example: a refresh returns 20 and a load more adds 20 more, so showContent
                    // receives all 40.
                    beanList.addAll(data.getData());
                    getView().showContent(pullToRefresh, beanList);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // A failed load more steps pageNo back, so the next load more asks for that
                    // page again.
                    if (!pullToRefresh) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                }
            });
        }

        /**
         * 收藏/取消收藏
         */
        public void collection(final boolean collect, String shopId) {
            // collect selects the endpoint: true collects and false cancels, and both take shopId.
            ApiRequests.getHttpManager().request(collect ? ApiRequests.getApiService().collectEStore(shopId) : ApiRequests.getApiService().cancelCollectEStore(shopId), getView().getLifecycleProvider(),
                    new SimpleCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel baseModel) {
                            // Only a "0" code triggers a reload; any other code shows the server's
                            // message. onError is not overridden here.
                            if ("0".equals(baseModel.getCode()))
                                getView().loadData(true);
                            else
                                getView().showToast(baseModel.getMsg());
                        }
                    });
        }
    }
}
