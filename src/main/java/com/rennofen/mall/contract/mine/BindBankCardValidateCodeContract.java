/*
 * Drives the verification-code step of binding a bank card. getBindBankCode requests a code for a
 * mobile number behind a wait dialog, and on success starts a 120-second countdown that disables
 * the code button, pushes the remaining seconds to the view each second and re-enables the button
 * at the end. saveBankCard then submits the card model as a JSON body and signals success through
 * showContent with null content. The two requests use the plain request call rather than
 * requestWithLifecycle, while the countdown is bound to the view's lifecycle.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.BankCardModel;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Description：绑定银行卡的验证码契约类
 */
public class BindBankCardValidateCodeContract {

    public interface View extends BaseLceView<String> {
        /**
         * Called with false when a countdown starts and true when it finishes, so the view can
         * block repeat code requests meanwhile.
         */
        void changeCodeView(boolean enable);

        /**
         * Receives the remaining seconds, from 119 down to 0.
         */
        void setCountdownTime(long time);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * The countdown starts only after a successful response; a failure only dismisses the
         * dialog and shows the error text.
         */
        public void getBindBankCode(String mobile) {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getBindBankCode(mobile),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            // The dialog is opened in start and closed in onError or onCompleted,
                            // so each way the request can end hides it.
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.request_ing));
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            startCountdown();
                            getView().showToast(model.getMsg());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            WaitDialog.dismiss();
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    }
            );

        }

        /**
         * Calling this while a countdown is running starts a second, independent countdown; both
         * then write to the same view.
         */
        public void startCountdown() {
            getView().changeCodeView(false);
            // With zero initial delay the first tick arrives at once; take(120) stops after ticks
            // 0..119, and the map turns tick n into 119 - n, so the view sees 119 first and 0
            // after 119 seconds.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(120)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) {
                            return 119 - aLong;
                        }
                    })
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long time) {
                            getView().setCountdownTime(time);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Runs only once the full 120 ticks have been emitted; the empty
                            // onError does not re-enable the code button.
                            getView().changeCodeView(true);
                        }

                    });
        }


        /**
         * The whole card model is serialized to a JSON request body by ApiRequests.toJsonBody.
         */
        public void saveBankCard(BankCardModel bankCardModel) {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().saveBankCard(ApiRequests.toJsonBody(bankCardModel)),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel model) {
                            // Null content serves only as a success signal; the response body is
                            // not read.
                            getView().showContent(false, null);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }


    }
}
