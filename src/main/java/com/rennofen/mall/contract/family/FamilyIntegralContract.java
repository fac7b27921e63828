/*
 * Loads three independent pieces for the family points screen: the user's own points, the family's
 * points and the latest lucky draws. Each method sends its own request and reports through its
 * matching view method, so they can be called in any order. The user and family requests also show
 * a wait dialog when they start and dismiss it on completion. The loaded user and family models
 * are kept in fields for later reads through the getters.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FamilyIntegralContract {
    public interface View extends BaseView {
        /**
         * 显示我的家庭积分
         *
         * @param totalCredit
         */
        void showFamilyIntegral(long totalCredit);


        /**
         * 显示我的积分
         *
         * @param totalCredit
         */
        void showUserIntegral(long totalCredit);

        /**
         * 显示抽奖列表
         *
         * @param list
         */
        void showLuckyDraw(List<FamilyLuckDrawModel> list);
    }


    /**
     * Both fields stay null until their request succeeds, so the getters can return null before
     * then.
     */
    public static class Presenter extends BasePresenter<View> {
        FamilyDetailModel familyDetailModel;
        UserInfoModel userInfoModel;

        public UserInfoModel getUserInfoModel() {
            return userInfoModel;
        }

        public FamilyDetailModel getFamilyDetailModel() {
            return familyDetailModel;
        }

        /**
         * 获取用户信息
         */
        public void getUserInfo() {
            // Without a logged-in user no request is sent and showUserIntegral is not called.
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                @Override
                public void start(Disposable d) {
                    // The dialog opens in start and closes in onCompleted, so it covers the whole
                    // request.
                    WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                }

                @Override
                public void onNext(BaseModel<UserInfoModel> argVoid) {
                    // The field is overwritten even with null, so getUserInfoModel reflects the
                    // latest response.
                    userInfoModel = argVoid.getData();
                    // getData() is checked for null here, as in getFamilyDetail.
                    if (userInfoModel != null) {
                        getView().showUserIntegral(userInfoModel.getTotalCredit());
                    }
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
         * 获取家庭详情
         */
        public void getFamilyDetail() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyDetail(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FamilyDetailModel>>() {
                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                }

                @Override
                public void onNext(BaseModel<FamilyDetailModel> argVoid) {
                    // A response without data keeps the previous family model and leaves the view
                    // as it was.
                    if (argVoid.getData() != null) {
                        familyDetailModel = argVoid.getData();
                        getView().showFamilyIntegral(familyDetailModel.getFamilyCredit());
                    }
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
         * 获取最新的抽奖列表
         */
        public void getFamilyLuckyDrawList() {
            // The draws arrive inside the content of the inner BaseModel2 wrapper.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyLuckyDrawList(ApiRequests.buildPagedBody(1, 2)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<FamilyLuckDrawModel>>>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<FamilyLuckDrawModel>>> listBaseModel) {
                    // The view is called only with a non-empty list; an empty or missing result
                    // leaves the lucky draw area unchanged.
                    if (listBaseModel.getData() != null && CollectionUtils.isNotEmpty(listBaseModel.getData().getContent())) {
                        getView().showLuckyDraw(listBaseModel.getData().getContent());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
