/*
 * Drives a confirm step that looks up a recipient, asks judgePayPassword for a Boolean, and
 * submits a card transfer through giveBeautyCard. findByUserNameOrMobie feeds the view's
 * showContent with the found user. judgePayPasswrod reports its Boolean through a dedicated view
 * callback, so showContent stays reserved for the recipient. merryCardGive reports success through
 * givingSuccess. The presenter enforces no order between these calls; each one is independent and
 * the view decides when to make it.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class BeautyCardGivingConfirmContract {

    public interface View extends BaseLceView<UserInfoModel> {

        void givingSuccess();

        void judgePayPasswrod(boolean isPay);
    }

    public static class Presenter extends BasePresenter<View> {

        public void findByUserNameOrMobie(String str) {
            // Loading comes from the view's showLoading in start rather than the global
            // LoadingDialog. Errors go to showError with true as the refresh flag, unlike the
            // other calls here.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findByUserNameOrMobile(str), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(false);
                }

                @Override
                public void onNext(BaseModel<UserInfoModel> model) {
                    getView().showContent(false, model.getData());
                }


                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }
            });
        }

        public void judgePayPasswrod() {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().judgePayPassword(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Boolean>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<Boolean> model) {
                    LoadingDialog.dismissLoadDialog();
                    // The Boolean goes to the view's own judgePayPasswrod callback instead of
                    // showContent, which already carries UserInfoModel.
                    getView().judgePayPasswrod(model.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }
            });
        }

        public void merryCardGive(int cardType, String payPas, double price, String transferAccounts, String code) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            // buildRechargeBody packs the five arguments into one request body for giveBeautyCard.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().giveBeautyCard(ApiRequests.buildRechargeBody(cardType, payPas, price, transferAccounts, code)), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<Object> stringBaseModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().givingSuccess();
                }

                @Override
                public void onCompleted() {
                    LoadingDialog.dismissLoadDialog();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(e.message);
                }
            });
        }
    }
}
