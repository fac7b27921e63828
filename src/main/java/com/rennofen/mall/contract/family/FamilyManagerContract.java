/*
 * Loads the current family record and an unread-notification count for a family management screen.
 * getFamilyDetail stores the record in the presenter and asks the view to redraw from
 * getFamilyDetailModel. getFamilyNotNotifyCount turns the count into a yes/no flag for showUnread.
 * The two requests share no state, so they can be called in any order.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class FamilyManagerContract {
    public interface View extends BaseView {
        void showUnread(boolean read);
        void showFamily();
    }

    public static class Presenter extends FamilyEjectPresenter<View> {

        FamilyDetailModel familyDetailModel;

        public FamilyDetailModel getFamilyDetailModel() {
            return familyDetailModel;
        }

        public void getFamilyDetail() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getFamilyDetail(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FamilyDetailModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<FamilyDetailModel> model) {
                    // The model is stored even when null, and showFamily runs regardless, so the
                    // view reads whatever the getter returns.
                    familyDetailModel=model.getData();
                    getView().showFamily();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // Errors go straight to a global toast instead of through the view.
                    ToastUtils.showShort(responeThrowable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void getFamilyNotNotifyCount(){
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getFamilyNotNotifyCount(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Integer>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<Integer> model) {
                    if(model!=null){
                        // Any positive count passes true: 5 unread gives true and 0 gives false. A
                        // failed request leaves the indicator unchanged.
                        getView().showUnread(model.getData()>0);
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
