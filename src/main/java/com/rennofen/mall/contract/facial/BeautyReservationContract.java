/*
 * Checks a store reservation form and submits it to the server. The checks run in a fixed order:
 * name, mobile number, time, coupon, then store. The first one that fails shows a toast and
 * returns before any request is made. While the request runs, a wait dialog is shown. Success
 * calls subscribeSuccess, an error shows the server message as a toast, and onCompleted dismisses
 * the dialog.
 */
package com.rennofen.mall.contract.facial;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

public class BeautyReservationContract {
    public interface View extends BaseLceView<Boolean> {
        /**
         * Called when the reservation request returns a response. The response content is not
         * inspected.
         */
        void subscribeSuccess();

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * A value of -1 for couponId or storeId means nothing was selected. The note is passed
         * through without any check.
         */
        public void reservationStore(int storeId, int couponId,String reserveName, String mobile,String reserveTime,String note) {
            if (StringUtils.isEmpty(reserveName)) {
                getView().showToast(getView().getContextActivity().getString(R.string.name_hint));
                return;
            }
            // The mobile number must pass the utilcode RegexUtils.isMobile check, which also
            // rejects an empty value.
            if (!RegexUtils.isMobile(mobile)) {
                getView().showToast(getView().getContextActivity().getString(R.string.login_mobile_errorinput));
                return;
            }
            if (StringUtils.isEmpty(reserveTime)) {
                getView().showToast(getView().getContextActivity().getString(R.string.time_hint));
                return;
            }
            if (couponId==-1) {
                getView().showToast(getView().getContextActivity().getString(R.string.beauty_coupon_seletc_hint));
                return;
            }
            if (storeId==-1) {
                getView().showToast(getView().getContextActivity().getString(R.string.store_seletc_hint));
                return;
            }
            // All six form values, including the unchecked note, go into the body built by
            // buildStoreSubscribeBody.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().reservationStore(ApiRequests.buildStoreSubscribeBody(storeId,couponId,reserveName,mobile,reserveTime,note)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(),getView().getContextActivity().getString(R.string.request_ing));
                        }

                        @Override
                        public void onNext(BaseModel<Object> baseModel) {
                            getView().subscribeSuccess();
                        }


                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // An error only shows the message as a toast. Nothing else in the view
                            // changes.
                            getView().showToast(throwable.message);

                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }
    }
}
