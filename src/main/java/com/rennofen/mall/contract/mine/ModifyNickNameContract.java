/*
 * Sends a new nickname to the server. Once it is accepted, stores it through UserSpHelper, shows a
 * success toast and closes the calling activity. A loading dialog covers the request and is
 * dismissed in both the success and error callbacks; on failure the activity stays open and the
 * server's message is shown as a toast.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class ModifyNickNameContract {
    public interface View extends BaseView {
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * The local nickname is updated only after the server accepts it, so a failed request
         * leaves the stored value unchanged.
         */
        public void updateNikeName(final String NikeName) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateNickName(ApiRequests.buildContentBody(NikeName)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel responseData) {
                    LoadingDialog.dismissLoadDialog();
                    UserSpHelper.setNickName(NikeName);
                    getView().showToast(getView().getContextActivity().getString(R.string.update_success));
                    // Finishing comes last, after the toast has been shown from the same activity.
                    getView().getContextActivity().finish();
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }
    }
}
