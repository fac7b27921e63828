/*
 * Loads the user's family detail and turns it into a QR code for sharing. getFamilyDetail caches
 * the detail and then calls showFamily. The view is expected to call getQR or getFamilyDetailModel
 * after that, because both return null until the detail arrives.
 */
package com.rennofen.mall.contract.family;

import android.graphics.Bitmap;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.util.QRUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class ShareFamilyContract {

    public interface View extends BaseView {
        void showFamily();
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Replaced on every successful response, including by a null payload.
         */
        FamilyDetailModel familyDetailModel;

        public FamilyDetailModel getFamilyDetailModel() {
            return familyDetailModel;
        }

        /**
         * Encodes a link built from the family id and the admin's nickname as a 200 dp square
         * bitmap. It returns null if there is no detail. It also returns null if any exception
         * occurs, including a NullPointerException from a missing admin composition.
         */
        public Bitmap getQR(){
            if (familyDetailModel == null)
                return null;
            try {
                return QRUtils.getInstance().createQRCode(H5Urls.getAijiaUrl(familyDetailModel.getId(), familyDetailModel.getAdminComposition().getNickName()), SizeUtils.dp2px(200.0F), SizeUtils.dp2px(200.0F));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void getFamilyDetail() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getFamilyDetail()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<FamilyDetailModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<FamilyDetailModel> result) {
                            // The data is stored even when null, and showFamily is still called. A
                            // later getQR then returns null.
                            familyDetailModel = result.getData();
                            getView().showFamily();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Failures only toast, and showFamily is not called.
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }
}
