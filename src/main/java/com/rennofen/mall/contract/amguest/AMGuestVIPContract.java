/*
 * Loads upgrade data behind a loading dialog and separately sends the close-upgrade request.
 * findAmUpgradeData reports through the standard content and error callbacks, while closeUpgrade
 * reports nothing to the view.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.AMUpgradeModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class AMGuestVIPContract {

    public interface View extends BaseLceView<AMUpgradeModel> {

    }

    public static class Presenter extends BasePresenter<View> {

        public void findAmUpgradeData() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmUpgrade(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<AMUpgradeModel>>() {
                @Override
                public void start(Disposable disposable) {
                    // The dialog is shown from start, so it is up before any result can arrive.
                    LoadingDialog.showLoadDialog(getView().getContextActivity());
                }

                @Override
                public void onNext(BaseModel<AMUpgradeModel> amUpgradeModelBaseModel) {
                    // The dialog is dismissed before the view is told, on both success and error,
                    // so it is closed on either outcome.
                    LoadingDialog.dismissLoadDialog();
                    getView().showContent(false,amUpgradeModelBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Fire-and-forget: success and failure are both ignored, and nothing is shown while the
         * request runs.
         */
        public void closeUpgrade() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().closeAmUpgrade(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<Object> amUpgradeModelBaseModel) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
