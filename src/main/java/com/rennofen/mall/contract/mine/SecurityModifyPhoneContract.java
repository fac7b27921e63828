/*
 * Drives the screen where a user changes the bound phone number. The view asks for an SMS code,
 * the presenter sends it and on success starts a 120-step countdown that keeps the code button
 * disabled. It then checks the old phone and code together and passes the accepted code back to
 * the view. Request progress uses WaitDialog, shown when a request starts and closed when it ends,
 * except updatePassWordByPassword, which uses LoadingDialog. The countdown is bound to the view's
 * lifecycle provider and updates the view on the Android main thread.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.weight.LoadingDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SecurityModifyPhoneContract {
    public interface View extends BaseLceView<BaseModel> {
        //改变验证码状态
        void changeCodeView(boolean isUsable);

        //设置倒计时
        void setCountdownTime(long millisUntilFinished);

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Asks the server to send a verification code to the given phone; the countdown starts
         * only after the server answers successfully, so a failed send leaves the button usable.
         */
        public void getCode(String phone) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().sendPhoneCode(phone)
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            // The countdown begins before the toast so the button is disabled at
                            // once; the toast shows the server's own message text.
                            startCountdown();
                            getView().showToast(model.getMsg());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // The wait dialog is closed in both onError and onCompleted, so it
                            // goes away whichever way the request ends.
                            WaitDialog.dismiss();
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void start(Disposable disposable) {
                            // The wait dialog opens in start, which receives the request's
                            // Disposable, rather than before the request is built.
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.request_ing));
                        }
                    });
        }

        /**
         * Checks the old phone number and the code the user typed; the server answers with a
         * Boolean in data, true meaning the code matched.
         */
        public void judgePay(String oldPhone, String code) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().checkPhoneCode(oldPhone, code)
                    , new RequestCallback<BaseModel<Boolean>>() {
                        @Override
                        public void onNext(BaseModel<Boolean> model) {
                            if (model.getData()) {
                                // The response's code field is overwritten with the verified SMS
                                // code so the view receives it through showContent and can use it
                                // in its next step.
                                model.setCode(code);
                                getView().showContent(false, model);
                            } else {
                                getView().showToast(getView().getContextActivity().getString(R.string.verification_codeerror));
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            WaitDialog.dismiss();
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.request_ing));
                        }
                    });
        }

        public void updatePassWordByPassword(String passWord, String newsPassWord) {
            // The loading dialog is opened here, before the request, which is why start below does
            // nothing; every callback path then closes it.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updatePassword(ApiRequests.buildChangePasswordBody(passWord, newsPassWord))
                    , new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showContent(false, model);

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                            LoadingDialog.dismissLoadDialog();
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }


        //开始倒计时，同时禁用获取验证码按钮
        public void startCountdown() {
            // The code button is disabled first so a second request cannot be fired while the
            // countdown runs.
            getView().changeCodeView(false);
            // Effectively final, so the anonymous mapper can read it. interval starts at 0, so
            // tick 0 maps to 119 and tick 119, the last of the 120 taken, maps to 0; the view sees
            // 119 down to 0, one per second.
            int time = 119;
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(120)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) {
                            return time - aLong;
                        }
                    })
                    .compose(getView().getLifecycleProvider().<Long>bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            getView().setCountdownTime(aLong);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Once the last value (0) has been delivered the stream completes and
                            // the code button is enabled again.
                            getView().changeCodeView(true);
                        }
                    });
        }
    }
}
