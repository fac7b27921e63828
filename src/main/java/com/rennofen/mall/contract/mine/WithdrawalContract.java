/*
 * Supports the withdrawal screen: checking whether a pay password exists, submitting a balance
 * withdrawal and loading the withdrawal notice. All three requests are bound to the view's
 * lifecycle provider, and every failure goes to showError with the server code. The first two show
 * a LoadingDialog from before the request until onNext or onError. The notice request runs without
 * one.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.WithdrawalResultModel;
import com.rennofen.mall.model.mine.WithdrawalsNoticeModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class WithdrawalContract {
    public interface View extends BaseLceView<Boolean> {
        void withdrawalSuccess(WithdrawalResultModel results);
        void getWithdrawalsNotice(WithdrawalsNoticeModel withdrawalsNoticeModel);

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Asks the server about the user's pay password; the Boolean in data is passed straight to
         * showContent, which is the view's Boolean content type.
         */
        public void judgePayPasswrod() {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().judgePayPassword()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<Boolean>>() {
                        @Override
                        public void onNext(BaseModel<Boolean> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showContent(false, model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LoadingDialog.dismissLoadDialog();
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

        /**
         * Sends the pay password, account type, amount and bank number id in one body; the amount
         * is an int and is passed on unchanged.
         */
        public void balanceWithdraw(String payPassword, int accountType, int withdrawalAmount, String bankNumberId) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().balanceWithdraw(ApiRequests.buildWithdrawBody(payPassword, accountType, withdrawalAmount, bankNumberId))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<WithdrawalResultModel>>() {
                        @Override
                        public void onNext(BaseModel<WithdrawalResultModel> model) {
                            LoadingDialog.dismissLoadDialog();
                            // Only the result payload reaches the view, through its own success
                            // callback rather than showContent.
                            getView().withdrawalSuccess(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            LoadingDialog.dismissLoadDialog();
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

        /**
         * Loads the withdrawal notice without a dialog, so it can run alongside other requests
         * without a second dialog.
         */
        public void getWithdrawalsNotice() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getWithdrawalsNotice()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<WithdrawalsNoticeModel>>() {
                        @Override
                        public void onNext(BaseModel<WithdrawalsNoticeModel> model) {
                            getView().getWithdrawalsNotice(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // The first argument false marks the error as coming from a normal
                            // load, not a pull-to-refresh.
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
