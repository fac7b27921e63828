/*
 * Asks the server for a Boolean through judgePayPassword and shows it in a single-value view.
 * judgePayPasswrod opens a blocking loading dialog before the request. The callback then closes it
 * and hands the Boolean to showContent, or the error code and message to showError; both pass
 * false as the refresh flag.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class BankCardInfoContract {

    public interface View extends BaseLceView<Boolean> {

    }

    public static class Presenter extends BasePresenter<View> {

        public void judgePayPasswrod() {
            // The dialog is opened here rather than in start, which is empty, so it is already
            // visible before the request is subscribed.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().judgePayPassword(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Boolean>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<Boolean> model) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showContent(false, model.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, e.code, e.message);
                }
            });
        }
    }
}
