/*
 * Fetches the shop balance and hands it to the View, reporting both success and failure as
 * non-refresh results.
 */
package com.rennofen.mall.contract.estore;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.estore.ShopHearBalanceModel;

import io.reactivex.disposables.Disposable;

public class EStoreIncomeContract {

    public interface View extends BaseLceView<ShopHearBalanceModel> {
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * The response code is not checked here; getData() goes straight to showContent with
         * pullToRefresh false.
         */
        public void getCommentList() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopHearBalance(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<ShopHearBalanceModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<ShopHearBalanceModel> resultData) {
                            getView().showContent(false, resultData.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(false, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }

}
