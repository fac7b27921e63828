/*
 * Presenter for the integral screen with two requests: a summary fetch shown as the main content,
 * and a total for a time range passed to getTotalMoney. Each call sends the view's lifecycle
 * provider with the request.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.MyIntegralModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;

import io.reactivex.disposables.Disposable;

public class MyIntegralContract {

    public interface View extends BaseLceView<MyIntegralModel> {
        void getTotalMoney(OneCardTotalReordModel data);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Fetches the summary. A response with null data is dropped without any view call, while a
         * network error goes to showError.
         */
        public void getOneCardTotalReord(){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().oneCardTotal(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyIntegralModel>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void onNext(BaseModel<MyIntegralModel> data) {
                    if (data.getData()!=null)
                        getView().showContent(false,data.getData());
                }
            });
        }

        /**
         * Overload that fetches the total record between startTime and endTime. The data is passed
         * on even when null, and errors are ignored, so the view keeps whatever total it last
         * showed.
         */
        public void getOneCardTotalReord(String startTime,String endTime){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().oneCardTotalRecord(ApiRequests.buildMemberMonthBody(startTime,endTime)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardTotalReordModel>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }

                @Override
                public void onNext(BaseModel<OneCardTotalReordModel> data) {
                    getView().getTotalMoney(data.getData());

                }
            });
        }

    }
}
