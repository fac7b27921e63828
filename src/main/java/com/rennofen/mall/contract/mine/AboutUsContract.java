/*
 * Pairs an about-us view with a presenter that extends UpdateAppPresenter and also calls the
 * judgePayPassword endpoint, passing its Boolean result to the view as content.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.UpdateAppPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class AboutUsContract {
    public interface View extends BaseLceView<Boolean> {
    }

    public static class Presenter extends UpdateAppPresenter<View> {

        /**
         * Shows the shared loading dialog first and dismisses it in both onNext and onError, so it
         * closes whether the request succeeds or fails. Both outcomes are reported with false as
         * the refresh flag.
         */
        public void judgePayPasswrod() {

            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .judgePayPassword(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Boolean>>() {
                @Override
                public void onNext(BaseModel<Boolean> booleanBaseModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showContent(false, booleanBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }


}
