/*
 * Polls a coupon order's details for a verification screen and forwards each status to the view as
 * content. Either query sends its order id through requestRepeatWhen; onNext stores the returned
 * status in a field, and getHandler reads that field to choose between another delayed round and
 * ending the loop.
 */
package com.rennofen.mall.contract.coupon;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class VerificationServiceContract {

  public interface View extends BaseLceView<Integer> {
  }

  public static class Presenter extends BasePresenter<View> {
    /**
     * Shared by both queries and their handlers; the handler resets it to 0 after seeing 2, so the
     * next query starts from a clean value.
     */
    private int status = 0;

    public void findMyProjectTicketOrderDetail(int orderId) {
      ApiRequests.getHttpManager()
          .requestRepeatWhen(ApiRequests.getApiService().findMyProjectTicketOrderDetail(orderId)
              , getHandler(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyProTicketOrderDetailsEntity>>() {
            @Override
            public void onNext(BaseModel<MyProTicketOrderDetailsEntity> model) {
              MyProTicketOrderDetailsEntity detailsEntity = model.getData();
              if (detailsEntity != null) {
                status = detailsEntity.getStatus();
                // Every status is passed on, including the final 2 that makes the handler stop,
                // because onNext runs before the handler checks the field.
                getView().showContent(false, status);
              }
            }

            @Override
            public void start(Disposable disposable) {

            }

            // Empty, so neither a request failure nor the handler's stopping error reaches the
            // view.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }

            @Override
            public void onCompleted() {

            }
          });
    }

    /**
     * Same flow as the project-ticket query, against the cash-coupon endpoint.
     */
    public void findMyCouponCashDetail(int orderId) {
      ApiRequests.getHttpManager()
          .requestRepeatWhen(ApiRequests.getApiService().findMyCouponCashDetail(orderId)
              , getHandler(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyProTicketOrderDetailsEntity>>() {
            @Override
            public void onNext(BaseModel<MyProTicketOrderDetailsEntity> model) {
              MyProTicketOrderDetailsEntity detailsEntity = model.getData();
              if (detailsEntity != null) {
                status = detailsEntity.getStatus();
                getView().showContent(false, status);
              }
            }

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {

            }

            @Override
            public void onCompleted() {

            }
          });
    }

    // Polls every 2 seconds until the status reaches 2, then ends the polling with an error.
    private Function<Observable<Object>, ObservableSource<?>> getHandler() {
      // The field is read only when a new notification reaches the handler, so a status written by
      // onNext is the one tested for that round.
      return observable -> observable.flatMap(o -> {
        if (VerificationServiceContract.Presenter.this.status == 2) {
          status = 0;
          return Observable.error(new Throwable("核销完成"));
        } else {
          return Observable.just(1)
              .delay(2000, TimeUnit.MILLISECONDS);
        }
      });
    }
  }

}
