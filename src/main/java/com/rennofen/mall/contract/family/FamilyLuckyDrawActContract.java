/*
 * Sends one request recording that the family lucky-draw was shared, tied to the view's lifecycle
 * provider. Every callback is empty, so the user sees no result, error or loading state.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;

import io.reactivex.disposables.Disposable;

public class FamilyLuckyDrawActContract {
    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Needs an attached view, because getView() supplies the lifecycle provider before the
         * request is sent.
         */
        public void saveFamilyLuckyDrawShare(){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .saveFamilyLuckyDrawShare(), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel baseModel) {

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
