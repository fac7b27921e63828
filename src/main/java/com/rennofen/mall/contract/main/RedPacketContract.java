/*
 * Pairs a view that receives red packet grab results with a presenter that sends the grab request
 * and reports back. robRedPacket issues grabRedPacket through the shared HTTP manager, tied to the
 * view's lifecycle provider. It passes either the response data or an error toast to the view.
 */
package com.rennofen.mall.contract.main;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.main.GrabRedPacketResultModel;

import io.reactivex.disposables.Disposable;

public class RedPacketContract {

    public interface View extends BaseView {

        void robRedPacketResult(GrabRedPacketResultModel model);
    }

    public static class Presenter extends BasePresenterNull<View> {

        public void robRedPacket(String packageId) {
            // getView() is used at once for the lifecycle provider, so a view must be attached
            // when robRedPacket is called.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().grabRedPacket(packageId)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<GrabRedPacketResultModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<GrabRedPacketResultModel> model) {
                            getView().robRedPacketResult(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Only error codes 9104 and 9105 reach the user as a toast; every
                            // other failure is dropped without notice.
                            if (9104 == throwable.code || 9105 == throwable.code) {
                                getView().showToast(throwable.message);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
