/*
 * Presenter that asks the server for the member's QR code and shows its address to the user as a
 * toast. The view needs only the base view methods, since no content or error state is shown.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.MyInfoModel;

import io.reactivex.disposables.Disposable;

public class MyQRCodeContract {

    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenter<View> {

        public void findByQrcode() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().qrcode(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyInfoModel>>() {

                @Override
                public void onNext(BaseModel<MyInfoModel> myInfoModelBaseModel) {
                    // The address is only shown as text; nothing is stored in the presenter.
                    getView().showToast(myInfoModelBaseModel.getData().getQrcodeAddressUrl());
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                // Request errors produce no view call, so a failed lookup shows nothing.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                }
            });
        }


    }
}
