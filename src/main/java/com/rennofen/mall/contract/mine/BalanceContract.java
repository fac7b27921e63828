/*
 * Drives a balance page whose presenter sends three independent requests: the balance, withdrawal
 * information and the member's certification record. The balance arrives through showContent,
 * while the other two results go to their own view methods. The withdrawal and certification calls
 * show the shared LoadingDialog before sending and close it in both onNext and onError; the
 * balance call shows no dialog. Balance and withdrawal failures go to showError, while a
 * certification failure only raises a toast.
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
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class BalanceContract {
    /**
     * getWithdrawlsInfo and findCertificationInfo here are callbacks that receive data; the
     * presenter's methods of similar names send the requests.
     */
    public interface View extends BaseLceView<MyBalanceModel> {
        void getWithdrawlsInfo(WithdrawlsInfoModel withdrawlsInfoModel);
        void findCertificationInfo(IdentityModel identityModel);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * 获取一卡通余额
         */
        public void getOneCardTotalReord() {
            // Passes false as the refresh flag to both showContent and showError, since this page
            // has no paging.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getMyBalance(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyBalanceModel>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<MyBalanceModel> myBalanceModelBaseModel) {
                    getView().showContent(false, myBalanceModelBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                      getView().showError(false, e.code, e.message);

                }

                @Override
                public void onCompleted() {

                }


            });
        }

        public void getWithdrawlsInfo() {
            // The dialog opened here is closed by onNext or onError; start and onCompleted do
            // nothing.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getWithdrawlsInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<WithdrawlsInfoModel>>() {
                @Override
                public void onNext(BaseModel<WithdrawlsInfoModel> myBalanceModelBaseModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().getWithdrawlsInfo(myBalanceModelBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
        /*
         * 认证信息
         * */

        public void findCertificationByMemberId(){
            // Errors here end as a toast rather than showError, so the page's error state is left
            // untouched.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findCertificationByMemberId()
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<IdentityModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<IdentityModel> identityModelBaseModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().findCertificationInfo(identityModelBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
