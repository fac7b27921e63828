/*
 * Loads the user's followed shops page by page and follows or unfollows a shop. The presenter
 * keeps one growing list across pages and hands that same list to the view after each page, so a
 * refresh clears it and a load-more appends to it. A follow change that the server accepts makes
 * the view reload from the first page.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.mine.ShopFollowListModel;
import com.rennofen.mall.model.mine.ShopFollowModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyCollectStoreContract {

    public interface View extends BaseLceView<List<ShopFollowModel>> {

    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Page last requested, 20 rows per page; a refresh sets it to 1 and a load-more moves it
         * forward before the request is sent.
         */
        int pageNo = 1;
        List<ShopFollowModel> beanList = new ArrayList<>();

        /**
         * Returns the field itself, so rows the caller changes here are the same rows the next
         * page is appended to.
         */
        public List<ShopFollowModel> getBeanList() {
            return beanList;
        }

        public void getStoreCollectList(final boolean pullToRefresh){
            if(pullToRefresh){
                pageNo = 1;
            }else{
                pageNo++;
            }
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getShopFollowList(
                            ApiRequests.buildPagedBody(pageNo, 20)), getView()
                                    .getLifecycleProvider(),
                            new RequestCallback<BaseModel<ShopFollowListModel>>() {
                                @Override
                                public void onNext(BaseModel<ShopFollowListModel> model) {
                                    if(pullToRefresh) {
                                        beanList.clear();
                                    }
                                    beanList.addAll(model.getData().getContent());
                                    getView().showContent(pullToRefresh,beanList);
                                }
                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    // Undo the advance made before a failed load-more so the next
                                    // load-more asks for the same page again, e.g. page 3 loaded,
                                    // load-more tries 4, fails, pageNo goes back to 3.
                                    if (!pullToRefresh) {
                                        pageNo--;
                                    }
                                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void start(Disposable d) {

                                }
                            });
        }

        public void collection(boolean isCollect,String shopId) {
            // isCollect picks the follow call, otherwise the unfollow call; both send only the
            // shop id.
            ApiRequests.getHttpManager().request(isCollect ? ApiRequests.getApiService().collectEStore(shopId) :
                    ApiRequests.getApiService().cancelCollectEStore(shopId), getView().getLifecycleProvider
                    (), new SimpleCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel model) {
                    // Only code "0" counts as success and asks the view to reload as a refresh;
                    // any other code shows the server's message instead.
                    if ("0".equals(model.getCode())) {
                        getView().loadData(true);
                    } else {
                        getView().showToast(model.getMsg());
                    }
                }
            });
        }
    }
}
