/*
 * Claims a first-login award by its id through the API and reports the outcome to the view. When
 * the request starts, it shows a wait dialog with the loading text. A success passes the response
 * data to showContent with the refresh flag set, and a failure shows a toast with the error
 * message. The wait dialog is dismissed in onCompleted.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

public class FristLoginGiftContract {

    /**
     * Extends the raw BaseLceView, so showContent takes the untyped response data.
     */
    public interface View extends BaseLceView {
    }

    public static class Presenter extends BasePresenter<View> {
        public void receiveMyFirstLoginAppAward(int customerAwardId) {
            ApiRequests.getHttpManager().request(ApiRequests.
                            getApiService().receiveMyFirstLoginAppAward(customerAwardId)
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(
                                    getView().getContextActivity()
                                    , getView().getContextActivity().getString(R.string.loading_dialog)
                            );
                        }

                        @Override
                        public void onNext(BaseModel<Object> musicListModelBaseModel) {
                            // The refresh flag is true for every success here.
                            getView().showContent(true, musicListModelBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }
    }
}
