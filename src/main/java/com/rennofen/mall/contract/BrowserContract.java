/*
 * Pairs a view interface with a presenter that makes three HTTP calls for a browser screen:
 * fetching a token code, grabbing a red packet by id, and recording a red packet by id. Each
 * request goes through ApiRequests' HTTP manager, bound to the view's lifecycle provider, and
 * results reach the view through the interface callbacks. Only the token request shows and hides a
 * wait dialog. The record request ignores every outcome.
 */
package com.rennofen.mall.contract;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationNullPresenter;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.main.GrabRedPacketResultModel;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

public class BrowserContract {
    public interface View extends BaseView {
       void showTokenCodeResult(String token);
        void robRedPacketResult(GrabRedPacketResultModel data);
        void robRedPacketError();
    }

    public static class Presenter extends LocationNullPresenter<View> {

        public void getTokenCode() {
            // The wait dialog opens in start and closes in onCompleted. On error the view still
            // gets showTokenCodeResult, with null, so the view handles both outcomes through one
            // method.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getTokenCode(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(getView().getContextActivity(),getResourcesString(R.string.loading));
                }
                @Override
                public void onNext(BaseModel<String> entity) {
                    getView().showTokenCodeResult(entity.getData());
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showTokenCodeResult(null);
                }
                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        public void robRedPacket(String id) {
            // No loading dialog here. On failure the view first toasts the server's message and is
            // then told through robRedPacketError, so success and failure arrive on separate
            // callbacks.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().grabRedPacket(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<GrabRedPacketResultModel>>() {
                @Override
                public void start(Disposable disposable) {
                }
                @Override
                public void onNext(BaseModel<GrabRedPacketResultModel> entity) {
                    getView().robRedPacketResult(entity.getData());
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                    getView().robRedPacketError();

                }
                @Override
                public void onCompleted() {
                }
            });
        }

        public void addRedRecord(String id) {
            // The raw BaseModel response and any error are both dropped, so the caller gets no
            // signal of success or failure.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addRedRecord(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel entity) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Both location callbacks required by LocationNullPresenter are left empty, so location
         * results have no effect on this presenter.
         */
        @Override public void localSuccess() {
        }

        @Override public void localFail(int key, String value) {
        }
    }
}
