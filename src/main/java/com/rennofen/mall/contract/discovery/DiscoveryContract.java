/*
 * Loads the discovery labels for the view. getDiscoveryModel shows the loading state, requests the
 * labels bound to the view's lifecycle provider, and on a response shows either the content or an
 * error. The label model arrives directly rather than wrapped in BaseModel, so its own code and
 * message decide success.
 */
package com.rennofen.mall.contract.discovery;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.DiscoveryLabelModel;

import io.reactivex.disposables.Disposable;

public class DiscoveryContract {

    public interface View extends BaseLceView<DiscoveryLabelModel> {
    }

    public static class Presenter extends BasePresenter<View> {
        public void getDiscoveryModel() {
            // Every call in this presenter passes false for the pull-to-refresh flag.
            getView().showLoading(false);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getDiscoveryLabels(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<DiscoveryLabelModel>() {

                        @Override
                        public void onNext(DiscoveryLabelModel model) {
                            // Code "0" means success; any other code shows the server message with
                            // error code 0. A transport failure passes its own code and message
                            // instead.
                            if (model.getCode().equals("0")) {
                                getView().showContent(false, model);
                            } else {
                                getView().showError(false, 0, model.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable d) {
                        }
                    });
        }
    }
}
