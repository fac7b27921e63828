/*
 * Binds a platinum card from a card number and password using the same request shape as the
 * one-card binding but a different API endpoint. bindEcard shows a loading dialog, sends a body
 * from ApiRequests.buildCardPasswordBody under the view's lifecycle, and closes the dialog in both
 * outcomes. The view is typed on Object because the response data is forwarded without being read,
 * so a screen usually needs only the success or error callback.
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

/**
 * Description：绑定铂金卡契约类
 */
public class BindPlatinumCardContract {

    public interface View extends BaseLceView<Object> {

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * The card number and password are combined into a single request body and sent without
         * local validation.
         */
        public void bindEcard(String cardNumber, String cardPwd) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().requestWithLifecycle(
                    ApiRequests.getApiService().bindEcard(ApiRequests.buildCardPasswordBody(cardNumber, cardPwd)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {
                            LoadingDialog.dismissLoadDialog();
                            // The response data is passed through untyped and may be null; it
                            // serves mainly as the success signal.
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
