/*
 * Sends a new pid to the server and reports the outcome on the view. On success it shows the
 * server's message as a toast and then passes the response data to showContent; on failure it
 * passes the error code and message to showError.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;

import io.reactivex.disposables.Disposable;

public class UpdatePidContract {

    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenter<View> {
        public void updatePid(String pid) {
            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().updatePid(pid)
                            ,getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        // No loading state is shown while the update is in flight.
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            // The toast text is the server's own message, so its wording comes
                            // from the response.
                            getView().showToast(objectBaseModel.getMsg());
                            // The raw data object is passed through untyped; what it contains
                            // depends on the server reply.
                            getView().showContent(false,objectBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false,responeThrowable.code,responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
