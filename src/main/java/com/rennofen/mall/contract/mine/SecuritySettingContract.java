/*
 * Loads the data the security settings screen needs: the user's profile, the identity
 * certification record and withdrawal account info. Each method opens LoadingDialog before its
 * request, ties the request to the view's lifecycle provider and closes the dialog in onNext or
 * onError. Results go to a dedicated view callback. Failures of the first two show a toast, and
 * withdrawal info failures go to showError.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class SecuritySettingContract {
    public interface View extends BaseLceView {
        void setUserInfo(UserInfoModel userInfoModel, int type);

        void getWithdrawlsInfo(WithdrawlsInfoModel withdrawlsInfoModel);

        void findCertificationInfo(IdentityModel certificationInfoModel);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * The type argument is not sent to the server; it is handed back unchanged with the result
         * so the view knows which action asked for the profile.
         */
        public void getUserInfo(int type) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserInfo()
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                        @Override
                        public void onNext(BaseModel<UserInfoModel> model) {
                            LoadingDialog.dismissLoadDialog();
                            // Only the data payload is passed on, without the response's message
                            // or code.
                            getView().setUserInfo(model.getData(), type);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(responeThrowable.message);
                        }

                        // Nothing to do here because the loading dialog was already closed in
                        // onNext or onError.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * Fetches the member's identity certification record and gives its data to
         * findCertificationInfo.
         */
        public void findCertificationByMemberId() {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findCertificationByMemberId()
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<IdentityModel>>() {
                        @Override
                        public void onNext(BaseModel<IdentityModel> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().findCertificationInfo(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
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

        /**
         * Fetches withdrawal account info; unlike the other two calls, a failure is routed to
         * showError with the error code instead of a toast.
         */
        public void getWithdrawlsInfo() {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getWithdrawlsInfo()
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<WithdrawlsInfoModel>>() {
                        @Override
                        public void onNext(BaseModel<WithdrawlsInfoModel> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().getWithdrawlsInfo(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LoadingDialog.dismissLoadDialog();
                            // The first argument false marks this as a normal load, not a
                            // pull-to-refresh, for the view's error handling.
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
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
