/*
 * Loads the data for a balance screen through four independent requests and hands each result to
 * its own view method. Every method starts its call through ApiRequests' HTTP manager, passing the
 * view's lifecycle provider and an anonymous RequestCallback, so each one needs getView() to
 * return an attached view at call time. Only the plain balance result uses the shared LCE slots
 * showContent and showError. The withdrawal, certification and monthly total results go to the
 * dedicated View methods. The two methods that show LoadingDialog close it again in both onNext
 * and onError.
 */
package com.rennofen.mall.contract.amguest;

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

public class AMGuestBalanceContract {

    /**
     * The view's LCE content type is MyBalanceModel, and each of the three extra methods receives
     * the payload of one request.
     */
    public interface View extends BaseLceView<MyBalanceModel> {

        void getTotalMoney(OneCardTotalReordModel model);

        void getWithdrawlsInfo(WithdrawlsInfoModel model);

        void findCertificationInfo(IdentityModel model);

    }

    /**
     * The presenter keeps no fields, so its methods share no state and can run in any order.
     */
    public static class Presenter extends BasePresenter<View> {

        /**
         * Fetches the balance with getMyBalance, not the monthly record; the overload that takes a
         * year and a month reads the record. Success goes to showContent and failure to showError,
         * both with pullToRefresh false.
         */
        public void getOneCardTotalReord() {
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getMyBalance(),
                            getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<MyBalanceModel>>() {
                                @Override
                                public void onNext(BaseModel<MyBalanceModel> t) {
                                    getView().showContent(false,t.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showError(false,e.code,e.message);
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void start(Disposable d) {
                                }
                            });
        }

        /**
         * 提现信息
         */
        public void getWithdrawlsInfo() {
            // The dialog opens before the request so it covers the whole call, and each callback
            // path below closes it first.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getWithdrawlsInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<WithdrawlsInfoModel>>() {
                @Override
                public void onNext(BaseModel<WithdrawlsInfoModel> withdrawlsInfoModel) {
                    LoadingDialog.dismissLoadDialog();
                    // Only the data inside the BaseModel envelope reaches the view.
                    getView().getWithdrawlsInfo(withdrawlsInfoModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    // Failure goes through the LCE error slot, unlike findCertificationByMemberId,
                    // which only shows a toast.
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {
                }
            });
        }


        public void findCertificationByMemberId() {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findCertificationByMemberId(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<IdentityModel>>() {
                @Override
                public void onNext(BaseModel<IdentityModel> t) {
                    LoadingDialog.dismissLoadDialog();
                    getView().findCertificationInfo(t.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    // Failure is shown only as a toast, so no LCE method is called and the view's
                    // state is left as it was.
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {
                }
            });
        }

        /**
         * 按照年份和月份查询账单
         * @param year 年份
         * @param month 月份
         */
        public void getOneCardTotalReord(String year, String month) {
            // Builds the request body from the year and month strings with buildMemberMonthBody
            // and passes the result to getTotalMoney; this call shows no loading dialog.
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getOneCardTotalReord(ApiRequests.buildMemberMonthBody(year, month)),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardTotalReordModel>>() {
                                @Override
                                public void onNext(BaseModel<OneCardTotalReordModel> oneCardTotalReordModelBaseModel) {
                                    getView().getTotalMoney(oneCardTotalReordModelBaseModel.getData());
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {

                                }

                                @Override
                                public void start(Disposable d) {
                                }
                            });
        }

    }
}
