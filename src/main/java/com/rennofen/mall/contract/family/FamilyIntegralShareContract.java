/*
 * Loads the current user for the points sharing screen and sends a points share request.
 * getUserInfo stores the user model and then calls setUserInfo, so the view reads the data back
 * through getUserInfoModel. shareFamilyCredit posts the amount and, on success, passes that same
 * amount to showResult. Both show a wait dialog on start, dismiss it on completion and show a
 * toast with the server message on failure.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.util.UserSpHelper;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FamilyIntegralShareContract {
    public interface View extends BaseView {

        void setUserInfo();

        void showResult(long credit);
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Null until getUserInfo receives a response.
         */
        UserInfoModel userInfoModel;

        public UserInfoModel getUserInfoModel() {
            return userInfoModel;
        }

        /**
         * 获取用户信息
         */
        public void getUserInfo() {
            // Without a logged-in user no request is sent, so setUserInfo is not reached and
            // getUserInfoModel keeps its previous value.
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                }

                @Override
                public void onNext(BaseModel<UserInfoModel> argVoid) {
                    // The model is stored even when null, and setUserInfo runs either way, so the
                    // view must handle a null model.
                    userInfoModel = argVoid.getData();
                    getView().setUserInfo();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }


        /**
         * 分享亲情积分
         *
         * @param credit
         */
        public void shareFamilyCredit(long credit) {
            // The body is a JSON object with a single field holding the amount.
            Map<String, Object> param = new HashMap<>();
            param.put("credit", credit);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().shareFamilyCredit(ApiRequests.toJsonBody(param)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                }

                @Override
                public void onNext(BaseModel argVoid) {
                    // The amount shown is the one requested, not a value read from the response.
                    getView().showResult(credit);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }
    }
}
