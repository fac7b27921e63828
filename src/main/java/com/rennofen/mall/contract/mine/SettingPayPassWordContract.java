/*
 * Handles the pay password screens: checking the current pay password and submitting a new one.
 * Both calls send a body built by ApiRequests and show no progress dialog. A successful match
 * opens the update step through goUpdatePayPassWord. Set results go to showContent, and every
 * failure goes to showError with the server code.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;

import io.reactivex.disposables.Disposable;

public class SettingPayPassWordContract {
    public interface View extends BaseLceView<BaseModel> {
        void goUpdatePayPassWord();
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Sends the old and new pay password in one body; the whole response model is passed to
         * showContent so the view can read its message or code.
         */
        public void payPassword(String payPassword, String newPayPassword) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setPayPassword(ApiRequests.buildPayPasswordBody(payPassword, newPayPassword))
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            getView().showContent(false, model);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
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

        //验证原始密码是否通过
        public void matchPayPasswrod(String oldPayPassword) {
            // The body is built from the old password alone; the server answers with a Boolean in
            // data saying whether it matched.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().matchPayPassword(ApiRequests.buildPayPasswordBody(oldPayPassword))
                    , new RequestCallback<BaseModel<Boolean>>() {
                        @Override
                        public void onNext(BaseModel<Boolean> model) {
                            // A false result is not an error: it shows a toast and the user stays
                            // on the current step.
                            if (model.getData()) {
                                //显示修改密码的界面
                                getView().goUpdatePayPassWord();
                            } else {
                                getView().showToast(getView().getContextActivity().getString(R.string.verification_error));
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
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
