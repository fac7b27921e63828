/*
 * Loads the history entries of a return by its id and hands them to the load-content-error view,
 * bound to the view's lifecycle provider. Loading and content are both reported with the refresh
 * flag set to true. On failure the error is reported twice: once as a toast and once as the view's
 * error state with its code.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.ConsultHistoryModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ConsultHistoryContract {

    public interface View extends BaseLceView<List<ConsultHistoryModel>> {

    }

    public static class Presenter extends BasePresenter<View> {
        public Presenter() {
        }

        public void getReturnHistory(String returnId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getReturnHistory(returnId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<ConsultHistoryModel>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<List<ConsultHistoryModel>> consultHistoryDataBaseModel) {
                    // The data list is passed on as returned, with no null or empty check.
                    getView().showContent(true, consultHistoryDataBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
