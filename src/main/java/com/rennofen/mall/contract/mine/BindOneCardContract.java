/*
 * Binds a one-card account from a card number and password and returns the bound card's data to
 * the view. bindCard shows a loading dialog, sends both values in one body built by
 * ApiRequests.buildCardPasswordBody, and ties the request to the view's lifecycle. Success passes
 * the response data to showContent, and failure passes the error code and message to showError;
 * each path closes the dialog first.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * Description：绑定一卡通契约类
 */
public class BindOneCardContract {

    public interface View extends BaseLceView<OneCardModel> {
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Number and password are handed to the body builder as given, with no empty or format
         * check here.
         */
        public void bindCard(String cardNumber, String cardPwd) {
            // The dialog opens before the request is sent; onNext and onError each close it.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().requestWithLifecycle(
                    ApiRequests.getApiService().bindOneCard(ApiRequests.buildCardPasswordBody(cardNumber, cardPwd)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<OneCardModel> model) {
                            // Closed before showContent so the dialog is gone by the time the view
                            // reacts to the result.
                            LoadingDialog.dismissLoadDialog();
                            getView().showContent(false, model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }
    }
}
