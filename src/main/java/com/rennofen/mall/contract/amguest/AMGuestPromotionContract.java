/*
 * Loads the guest center information and shows it as content. On refresh it shows a blocking
 * loading dialog first, and both the success and error callbacks dismiss the dialog.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class AMGuestPromotionContract {
    public interface View extends BaseLceView<AMGuestCenterModel> {

    }

    public static class Presenter extends BasePresenter<View> {

        public void getAmGuestInfo(boolean isRefresh) {
            if (isRefresh) {
                // Only a refresh shows the dialog, but both callbacks dismiss it whatever the
                // flag.
                LoadingDialog.showLoadDialog(getView().getContextActivity());
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmGuestInfo(), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AMGuestCenterModel>>() {

                        @Override
                        public void onNext(BaseModel<AMGuestCenterModel> returnEntity) {
                            LoadingDialog.dismissLoadDialog();
                            // The content is always shown with the refresh flag false, whatever
                            // isRefresh was.
                            getView().showContent(false, returnEntity.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            // Errors are reported only as a toast; the view's error state is not
                            // used.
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
    }

}
