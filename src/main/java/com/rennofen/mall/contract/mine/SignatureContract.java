/*
 * Sends the user's new personal signature to the server while a loading dialog is shown. On
 * success it shows a toast and closes the screen. On failure it shows the error message and leaves
 * the screen open so the user can retry.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class SignatureContract {
    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenter<View> {
        public void updateSignature(String signature) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateSignature(ApiRequests.buildContentBody(signature))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(getView().getContextActivity().getString(R.string.update_success));
                            // The hosting activity is finished right after the success toast, so
                            // the user returns to the previous screen.
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // The screen stays open on failure, so the typed signature is kept for
                            // another try.
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }


    }
}
