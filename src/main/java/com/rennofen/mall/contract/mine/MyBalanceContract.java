/*
 * Drives a balance screen with four independent requests, each reporting to its own view callback.
 * getOneCardTotalReord() loads the balance as the screen's main content. getWithdrawlsInfo and
 * findCertificationByMemberId show a loading dialog and pass their results to dedicated callbacks,
 * and the two-argument overload fetches totals for a date range. The methods share no state, so
 * once a view is attached they can be called in any order.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.MyBalanceModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class MyBalanceContract {


    /**
     * Besides the balance content, the view receives withdrawal info, certification info and
     * date-range totals through separate callbacks.
     */
    public interface View extends BaseLceView<MyBalanceModel> {

        void getWithdrawlsInfo(WithdrawlsInfoModel model);

        void findCertificationInfo(IdentityModel model);

        void getTotalMoney(OneCardTotalReordModel model);
    }

    public static class Presenter extends BasePresenter<View> {


        /**
         * Requests the member's balance through getMyBalance and shows it as non-refresh content;
         * failures go to showError so the screen can show its error state.
         */
        public void getOneCardTotalReord(){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMyBalance(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyBalanceModel>>() {
                @Override
                public void onNext(BaseModel<MyBalanceModel> responseData) {
                    getView().showContent(false,responseData.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * Fetches withdrawal information behind a loading dialog, which is dismissed before either
         * the result or the error reaches the view.
         */
        public void getWithdrawlsInfo(){
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getWithdrawlsInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<WithdrawlsInfoModel>>() {
                @Override
                public void onNext(BaseModel<WithdrawlsInfoModel> responseData) {
                    LoadingDialog.dismissLoadDialog();
                    getView().getWithdrawlsInfo(responseData.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    // A failure here switches the screen to its error state through showError,
                    // while a certification failure only shows a toast.
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * Looks up the certification record behind a loading dialog and passes it to
         * findCertificationInfo. It takes no member id argument, and failures only show a toast,
         * leaving the screen's content state as it was.
         */
        public void findCertificationByMemberId(){
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findCertificationByMemberId(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<IdentityModel>>() {
                @Override
                public void onNext(BaseModel<IdentityModel> responseData) {
                    LoadingDialog.dismissLoadDialog();
                    getView().findCertificationInfo(responseData.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * Builds a request body from the start and end dates with buildMemberMonthBody and passes
         * the resulting totals to getTotalMoney. The date strings are forwarded as given, with no
         * format check here, and no loading dialog is shown.
         */
        public void getOneCardTotalReord(String startDate,String endDate){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOneCardTotalReord(ApiRequests.buildMemberMonthBody(startDate,endDate)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardTotalReordModel>>() {
                @Override
                public void onNext(BaseModel<OneCardTotalReordModel> responseData) {
                    getView().getTotalMoney(responseData.getData());
                }

                @Override
                public void onCompleted() {

                }

                // Errors produce no callback, so the view is not told that a date-range query
                // failed.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }
    }
}
