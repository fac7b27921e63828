/*
 * Polls an order's details for a pickup QR screen and pushes each fetched order type to the view
 * until the type reports completion. getOrderDetails starts the request and passes getHandler as
 * its handler. onNext stores the latest type in the shared orderType field. After each round the
 * handler reads that field and either ends the loop with an error or waits two seconds and goes
 * again. cancel disposes the subscription captured in start.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.OrderItemModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class PickupQRContract {

    public interface View extends BaseLceView<Integer> {

    }

    public static class Presenter extends BasePresenterNull<View> {

        Disposable disposable;

        int orderType = 1;

        public void getOrderDetails(String orderId) {

            ApiRequests.getHttpManager().requestRepeatWhenFragment(ApiRequests.getApiService().getOrderDetails(orderId), getHandler(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderItemModel>>() {
                @Override
                public void start(Disposable disposable) {
                    // Kept so that cancel() can dispose the request and stop the polling loop.
                    Presenter.this.disposable = disposable;
                }

                @Override
                public void onNext(BaseModel<OrderItemModel> t) {
                    OrderItemModel itemModel = t.getData();
                    // A null payload leaves orderType unchanged and skips the view update, so the
                    // handler keeps polling.
                    if (itemModel == null) return;
                    //是否取货成功
                    orderType = itemModel.getOrderType();
                    getView().showContent(false, orderType);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }
            });



        }


        /**
         * The function has the shape of an RxJava repeat handler: each item from the incoming
         * stream becomes either an error, which ends the sequence, or an item delayed by 2000 ms,
         * which lets it run again.
         */
        private Function<Observable<Object>, ObservableSource<?>> getHandler() {
            return throwableObservable -> {
                return throwableObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object throwable) throws Exception {
                        if (orderType == 10) {//当orderType==10时,表示取货成功
                            // Reset to the starting value before ending, so a later
                            // getOrderDetails call on this presenter does not stop after its first
                            // response.
                            orderType = 1;
                            return Observable.error(new Throwable("取货完成"));
                        }
                        //否则2秒后继续轮询
                        return Observable.just(1).delay(2000, TimeUnit.MILLISECONDS);
                    }
                });
            };
        }

        public void cancel() {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }
}
