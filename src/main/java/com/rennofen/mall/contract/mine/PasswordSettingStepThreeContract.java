/*
 * Resets the account password by mobile number, showing a loading dialog for the length of the
 * request. The whole response model, not just its data, goes to the view through showContent, and
 * failures are shown as a toast.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.MemberResultModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class PasswordSettingStepThreeContract {
    public interface View extends BaseLceView<BaseModel<MemberResultModel>> {

    }

    public static class Presenter extends BasePresenter<PasswordSettingStepThreeContract.View> {
        public void updatePasswordByMobile(String mobile,String password,String rePassword) {
            // The dialog is shown before the request is sent and closed in each of onNext, onError
            // and onCompleted.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            // Unlike the other presenters, no lifecycle provider is passed with this request.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updatePasswordByMobile(ApiRequests.buildRegisterParams2(mobile, password, rePassword)), new RequestCallback<BaseModel<MemberResultModel>>() {
                @Override
                public void onNext(BaseModel<MemberResultModel> model) {
                    LoadingDialog.dismissLoadDialog();
                    // Passes the full response so the view can read its status and message as well
                    // as the data.
                    getView().showContent(false,model);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {
                    // Dismissal runs again after onNext, so dismissLoadDialog may be called twice
                    // per request.
                    LoadingDialog.dismissLoadDialog();
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

    }
}
