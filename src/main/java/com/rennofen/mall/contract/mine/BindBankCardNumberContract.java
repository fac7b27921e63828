/*
 * Looks up which bank a card number belongs to and hands the bank name to the view as String
 * content. getBankName sends the number to the API under the view's lifecycle; on success only the
 * bank name field of the response reaches showContent, and on failure the error code and message
 * go to showError. No loading dialog is shown and the start and completion callbacks do nothing.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.BankNameModel;

import io.reactivex.disposables.Disposable;

/**
 * Description：绑定银行卡号契约类
 */
public class BindBankCardNumberContract {

    public interface View extends BaseLceView<String> {

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * The card number is passed to the API as given, with no trimming or format check here.
         */
        public void getBankName(String bankCardNumber) {
            ApiRequests.getHttpManager().requestWithLifecycle(
                    ApiRequests.getApiService().getBankName(bankCardNumber),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BankNameModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<BankNameModel> model) {
                            // Only getBankName() is passed on, so the view receives a plain String
                            // rather than the whole response model.
                            getView().showContent(false, model.getData().getBankName());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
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
