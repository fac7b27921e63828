/*
 * Drives a phone verification step that binds stores. It checks the number, asks the server to
 * text a code, then sends that code with the store bind requests. A successful code request
 * disables the code button and starts a 120-second countdown that re-enables the button when it
 * ends. Most callbacks check getView() for null before using it. saveAmShopStoreByMobileCode and
 * the countdown read the view when they start, so they need an attached view.
 */
package com.rennofen.mall.contract.estore;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AmShopCodeModel;
import com.rennofen.mall.model.estore.AmStoreBindReq;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EStoreUpGoodsVerificationContract {

    /**
     * setCountdownTime receives the seconds left, from 119 down to 0, and changeCodeView turns the
     * code button on or off.
     */
    public interface View extends BaseView {
        void onSaveSuccess();

        void setCountdownTime(long time);

        void changeCodeView(boolean isEnable);
    }

    public static class Presenter extends BasePresenter<View> {

        public void getBindCode(String mobile) {
            // An invalid number stops here after checkMobile shows its toast, so no request is
            // sent.
            if (!checkMobile(mobile))
                return;
            // This request passes no lifecycle provider, so the null checks in its callbacks are
            // what keep them from reaching a detached view.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().sendBindCode(mobile), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {
                    if (getView() == null) {
                        return;
                    }
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.request_ing));
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    if (getView() == null) {
                        return;
                    }
                    // The countdown starts only once the server accepts the request, and the toast
                    // shows the server's own message.
                    startCountdown();
                    getView().showToast(baseModel.getMsg());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    if (getView() == null) {
                        return;
                    }
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    if (getView() == null) {
                        return;
                    }
                    WaitDialog.dismiss();
                }
            });
        }

        public void saveAmShopStoreByMobileCode(String mobile, String messageCode,
                                                List<AmStoreBindReq> amStoreBindReqs) {
            // Only the code is checked here, and only for emptiness; the mobile is not rechecked
            // and is sent as given.
            if (!checkCode(messageCode))
                return;
            // getView() is read while the call is built, so a view must be attached when this
            // method runs.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveShopStoreByMobileCode(mobile, messageCode, ApiRequests
                            .toJsonBody(amStoreBindReqs)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AmShopCodeModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            if (getView() == null) {
                                return;
                            }
                            WaitDialog.show(getView().getContextActivity(), "");
                        }

                        @Override
                        public void onNext(BaseModel<AmShopCodeModel> shopCodeModelBaseModel) {
                            if (getView() == null) {
                                return;
                            }
                            getView().onSaveSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (getView() == null) {
                                return;
                            }
                            // Error code 1043 gets a fixed message in place of the server's. Every
                            // other code shows e.message.
                            if (e.code == 1043) {
                                getView().showToast("亲，您可绑定的门店数量已达上线！");
                            } else {
                                getView().showToast(e.message);
                            }

                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Disables the code button, then ticks once a second on the main thread. take(120) limits
         * interval to 0 through 119, and the map turns these into 119 down to 0. The first tick
         * fires at once, so the last lands about 119 seconds in, and completion re-enables the
         * button. The ticks stop early when the fragment reaches DESTROY.
         */
        private void startCountdown() {
            getView().changeCodeView(false);
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(120)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) {
                            return 119 - aLong;
                        }
                    })
                    .compose(getView().getLifecycleProvider().<Long>bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (getView() != null) {
                                getView().setCountdownTime(aLong);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            if (getView() != null) {
                                getView().changeCodeView(true);
                            }
                        }
                    });
        }

        /**
         * Empty input and numbers that RegexUtils.isMobile rejects share one toast. It returns
         * true only when the number passes both checks.
         */
        public boolean checkMobile(String mobile) {
            if (StringUtils.isEmpty(mobile) || !RegexUtils.isMobile(mobile)) {
                getView().showToast(StringUtils.getString(R.string.estore_verification_no_mobile));
                return false;
            }
            return true;
        }

        /**
         * Only emptiness is checked; length and characters are not checked here.
         */
        public boolean checkCode(String messageCode) {
            if (StringUtils.isEmpty(messageCode)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_codeinput));
                return false;
            }
            return true;
        }

    }
}
