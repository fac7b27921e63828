/*
 * Submits a withdrawal of an integer amount and reports the outcome to the view as a Boolean
 * through refundBack. No loading indicator is shown. Any successful response counts as success
 * without its body being read, and a failure shows the error message as a short toast before
 * refundBack(false).
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class BeautyCardWithdrawContract {

    public interface View extends BaseLceView {
        void refundBack(boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<View> {
        public void refund(int withdrawAmount) {
            // The raw BaseModel type is used because the response content is never inspected.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().refund(withdrawAmount), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel model) {
                    getView().refundBack(true);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    ToastUtils.showShort(e.message);
                    getView().refundBack(false);
                }
            });
        }
    }
}
