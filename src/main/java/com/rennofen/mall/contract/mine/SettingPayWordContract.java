/*
 * Drives setting a pay password through an SMS code. The view requests a code, and on success a
 * 120-step countdown keeps the code button disabled. It then submits the code, and only an
 * accepted code is passed to the view through showContent. WaitDialog shows progress from a
 * request's start until it completes or fails. The countdown is tied to the view's lifecycle
 * provider and updates the view on the Android main thread.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SettingPayWordContract {
    public interface View extends BaseLceView<BaseModel> {
        //改变验证码状态
        void changeCodeView(boolean isUsable);

        //设置倒计时
        void setCountdownTime(long millisUntilFinished);

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Takes no phone argument; the server chooses where to send the code for the current
         * account.
         */
        public void getCode() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getPayPasswordCode()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            startCountdown();
                            getView().showToast(model.getMsg());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // The wait dialog is closed in both onError and onCompleted so it
                            // disappears however the request ends.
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

        /**
         * Submits the typed code for checking; the server returns a Boolean in data, and a false
         * value shows the code-error toast instead of moving on.
         */
        public void judgePay(String code) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().checkPayPasswordCode(code)
                    , new RequestCallback<BaseModel<Boolean>>() {
                        @Override
                        public void onNext(BaseModel<Boolean> model) {
                            if (model.getData()) {
                                // The response's code field is replaced with the accepted SMS code
                                // so the view can read it from the model it receives.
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

        //开始倒计时，同时禁用获取验证码按钮
        public void startCountdown() {
            getView().changeCodeView(false);
            // Must be effectively final for the anonymous mapper. With take(120) the ticks 0..119
            // map to 119..0, so the view gets one value per second ending at 0.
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
                            // Runs after the final value 0 has been delivered and enables the code
                            // button again.
                            getView().changeCodeView(true);
                        }
                    });
        }

    }
}
