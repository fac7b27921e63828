/*
 * Lets a user unbind a bank card. getUnbindCode requests a verification code for a phone number,
 * and on success starts a 120-step countdown that hides the send control and reports the seconds
 * left once per second. deleteBankCard then sends the card id, card code and entered code, and
 * reports the outcome through showContent or showError. The countdown and the delete request are
 * bound to the view's lifecycle provider, while the code request is sent without one.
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

public class BankCardDeleteContract {
    /**
     * The view switches between the send-code control and a countdown, and shows the remaining
     * seconds.
     */
    public interface View extends BaseLceView{
        //切换显示发送验证码 或者 倒计时
        void changeCodeView(boolean show);

        //设置倒计时时间
        void setCountdownTime(long time);

    }
    public static class Presenter extends BasePresenter<View> {
        /**
         * 获取解绑验证码
         * */
        public void getUnbindCode(String phone) {
            // The only request here passed no lifecycle provider. Its WaitDialog opens in start
            // and is closed in onError or onCompleted, not in onNext.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUnbindCode(phone), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(),getView().getContextActivity().getString(R.string.request_ing));
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    // The countdown starts only after the server accepts the request; the server's
                    // message is then shown as a toast.
                    startCountdown();
                    getView().showToast(baseModel.getMsg());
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
            });
        }

        /**
         * 解绑银行卡
         * */
        public void deleteBankCard(int cardId,String cardCode,String verifyCode){
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteBankCard(cardId,cardCode,verifyCode), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            LoadingDialog.dismissLoadDialog();
                            // The response data is passed untyped as content, with false meaning
                            // not a refresh.
                            getView().showContent(false,model.getData());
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
         * Hides the send control first, so it cannot be tapped again while the countdown runs.
         */
        public void startCountdown() {
            getView().changeCodeView(false);
            // interval emits 0, 1, 2… starting at once, take(120) stops after 120 values, and map
            // turns them into 119 down to 0. The view sees 119 immediately and 0 about 119 seconds
            // later.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(120)
                    //从119倒数
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) {
                            return 119 - aLong;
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
                            // Brings back the send control after the last value, 0, has been
                            // shown.
                            getView().changeCodeView(true);
                        }
                    });
        }


    }
}
