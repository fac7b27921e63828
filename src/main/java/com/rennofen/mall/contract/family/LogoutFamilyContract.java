/*
 * Lets a member leave the family or delete it, depending on which presenter method the screen
 * calls. The two requests differ only in the endpoint and are handled the same way. Success closes
 * both the family manager screen and the current one. Failure only shows a toast, so the screen
 * stays open for a retry.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.ui.family.activity.FamilyManagerActivity;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     remark : 注销/退出家庭
 * </pre>
 */
public class LogoutFamilyContract {

    public interface View extends BaseView {
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * This request uses the exit endpoint. Apart from the endpoint it matches delMemberFamily.
         */
        public void exitMemberFamily() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().exitMemberFamily()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel result) {
                            // Every open FamilyManagerActivity is finished first, then the
                            // activity hosting this view. The user does not land back on a family
                            // screen that no longer applies.
                            com.blankj.utilcode.util.ActivityUtils.finishActivity(FamilyManagerActivity.class);
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // The error goes only to a toast, and no error state is passed to the
                            // view.
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * This request uses the delete endpoint, with the same success and error handling as
         * exitMemberFamily.
         */
        public void delMemberFamily() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().delMemberFamily()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel result) {
                            com.blankj.utilcode.util.ActivityUtils.finishActivity(FamilyManagerActivity.class);
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
