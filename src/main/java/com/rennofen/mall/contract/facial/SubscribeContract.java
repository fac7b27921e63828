/*
 * Books an appointment at a store and pages through the user's own bookings. reservationStore
 * checks the name, phone and time in that order. The first failed check shows a toast and nothing
 * is sent. Otherwise it posts the booking with a wait dialog shown at start and dismissed in
 * onCompleted. getMyReservation loads 20 bookings per page using the pageNo counter.
 */
package com.rennofen.mall.contract.facial;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.facial.SubscribeListModel;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

public class SubscribeContract {
    /**
     * Uses the raw BaseLceView; the only extra callback is for a successful booking.
     */
    public interface View extends BaseLceView {
        void subscribeSuccess();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Validation stops at the first failure: an empty name, then a phone that
         * RegexUtils.isMobile rejects, then an empty time. The booking body gets an empty string
         * as its last argument, and a request error is only shown as a toast.
         */
        public void reservationStore(int storeId, int id, String userName, String phone, String selectTime) {
            if (StringUtils.isEmpty(userName)) {
                this.getView().showToast(this.getView().getContextActivity().getString(R.string.name_hint));
            } else if (!RegexUtils.isMobile(phone)) {
                this.getView().showToast(this.getView().getContextActivity().getString(R.string.login_mobile_errorinput));
            } else if (StringUtils.isEmpty(selectTime)) {
                this.getView().showToast(this.getView().getContextActivity().getString(R.string.time_hint));
            } else {
                // The request is bound to the view's lifecycle provider. Success just notifies the
                // view and ignores the response body.
                ApiRequests.getHttpManager().request(ApiRequests.getApiService().reservationStore(ApiRequests.buildStoreSubscribeBody(storeId, id, userName, phone, selectTime, "")), this.getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                    @Override
                    public void start(Disposable d) {
                        WaitDialog.show(Presenter.this.getView().getContextActivity(), Presenter.this.getView().getContextActivity().getString(R.string.request_ing));
                    }

                    @Override
                    public void onNext(BaseModel<Object> orderDetailsModel) {
                        Presenter.this.getView().subscribeSuccess();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        Presenter.this.getView().showToast(e.message);
                    }

                    @Override
                    public void onCompleted() {
                        WaitDialog.dismiss();
                    }
                });
            }
        }

        /**
         * Page counter for the booking list, starting at 1.
         */
        int pageNo = 1;

        /**
         * 我的预约
         *
         * @param pullToRefresh
         */
        public void getMyReservation(final boolean pullToRefresh) {
            // Refresh goes back to page 1, and load-more moves on one page, so two load-mores
            // after a refresh request page 3.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMyReservation(pageNo, 20), this.getView().getLifecycleProvider(), new RequestCallback<BaseModel<SubscribeListModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<SubscribeListModel> orderDetailsModelBaseModel) {
                    // Data that is null produces no content call.
                    if (orderDetailsModelBaseModel.getData() != null) {
                        getView().showContent(pullToRefresh, orderDetailsModelBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // A failed load-more lowers the counter again, so a retry asks for the same
                    // page. The error is both toasted and passed to showError.
                    if (!pullToRefresh) pageNo--;
                    getView().showToast(e.message);
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
