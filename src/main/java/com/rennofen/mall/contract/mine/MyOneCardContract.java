/*
 * Presenter that sends a binding status to the server for the one-card screen and reports the
 * outcome. Because the view extends BaseLceView<BaseModel>, showContent receives the raw response,
 * with pullToRefresh false. Failures go to showError with the server code and message.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;

import io.reactivex.disposables.Disposable;

public class MyOneCardContract {

    public interface View extends BaseLceView<BaseModel> {

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Sends the given status as it is; the presenter keeps no state between calls.
         */
        public void updateIsBinding(int status) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateIsBinding(status), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel modelBaseModel) {
                    getView().showContent(false, modelBaseModel);
                }
                @Override
                public void start(Disposable d) {
                }
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                }
            });
        }

    }
}
