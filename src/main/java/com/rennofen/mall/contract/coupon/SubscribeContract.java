/*
 * Drives a store-appointment screen for two kinds of coupon: the presenter fills one
 * SubscribeStoreReq through its setters and posts it to one of two booking endpoints, reporting
 * results back through View. Store data comes either from the setters or from a store-details
 * lookup that is converted into a HomeStoreEntity. Two order-detail queries run through
 * requestRepeatWhen with a shared handler that reads the status field their onNext callbacks
 * write. attachView must run before any setter that touches the request, because that is where the
 * request object is created.
 */
package com.rennofen.mall.contract.coupon;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.coupon.HomeStoreEntity;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.model.coupon.StoreCouponCashEntity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.coupon.StoreDetailsReq;
import com.rennofen.mall.model.coupon.SubscribeStoreReq;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SubscribeContract {

  /**
   * Screen callbacks; subscribeSuccess receives 0 after a project-coupon booking and the server's
   * positive id after a cash-coupon booking.
   */
  public interface View extends BaseView {
    void showStore();

    void showSubscribeTime(String time);

    void verificationSuccess(int status);

    void showOrderReturnApply(CouponRefundInfoModel refundInfo);

    void subscribeSuccess(Integer orderId);
  }

  public static class Presenter extends BasePresenter<View> {

    /**
     * Shared by both booking calls, so fields set for one booking stay in the request until they
     * are overwritten.
     */
    SubscribeStoreReq subscribeStoreReq;
    StoreCouponCashEntity cashStoreEntity;

    /**
     * Derived from the id passed to getStoreDetails, and cleared again when that lookup returns no
     * data; false before any lookup.
     */
    boolean hasStore = false;

    public boolean isHasStore() {
      return hasStore;
    }

    @Override
    public void attachView(View view) {
      super.attachView(view);
      // Every setter below writes into this object, so calling one before attachView throws a
      // NullPointerException, and attaching again discards all fields set so far.
      subscribeStoreReq = new SubscribeStoreReq();
    }

    public StoreCouponCashEntity getCashStoreEntity() {
      // Assigns the field, so after a call to this or to a cash week helper, checkCashStore
      // reports true even if setCashStoreEntity was never called.
      if (cashStoreEntity == null) cashStoreEntity = new StoreCouponCashEntity();
      return cashStoreEntity;
    }

    public String[] getCashBusinessWeekArr() {
      return getCashStoreEntity().getBusinessWeek().split(",");
    }

    public String getCashBusinessWeekArrStr() {
      // A week string with five comma-separated entries splits into five items and is returned
      // unchanged; exactly seven items are replaced by the localized Monday-to-Sunday text.
      if (getCashBusinessWeekArr().length != 7) return getCashStoreEntity().getBusinessWeek();
      return StringUtils.getString(R.string.monday_to_sunday);
    }

    HomeStoreEntity proStoreEntity;

    public HomeStoreEntity getProStoreEntity() {
      // Like the cash getter, this assigns the field, so checkProStore turns true after any
      // project week helper runs.
      if (proStoreEntity == null) proStoreEntity = new HomeStoreEntity();
      return proStoreEntity;
    }

    public String[] getProBusinessWeekArr() {
      return getProStoreEntity().getBusinessWeek().split(",");
    }

    public String getProBusinessWeekArrStr() {
      // Applies the same seven-entry rule as the cash variant, to the project store's week.
      if (getProBusinessWeekArr().length != 7) return getProStoreEntity().getBusinessWeek();
      return StringUtils.getString(R.string.monday_to_sunday);
    }

    public void setCashStoreEntity(StoreCouponCashEntity cashStoreEntity) {
      this.cashStoreEntity = cashStoreEntity;
      // Also copies the store id into the request, so whichever of the two store setters ran last
      // decides which store is booked.
      subscribeStoreReq.setStoreId(cashStoreEntity.getStoreInfoId());
    }

    public void setProStoreEntity(HomeStoreEntity proStoreEntity) {
      this.proStoreEntity = proStoreEntity;
      // getStoreDetails also reaches this setter, so a looked-up store overwrites the request's
      // store id as well.
      subscribeStoreReq.setStoreId(proStoreEntity.getStoreInfoId());
    }

    public void setSelectTime(String subscribeTime) {
      // The same value fills both time fields of the request.
      subscribeStoreReq.setSubscribeTime(subscribeTime);
      subscribeStoreReq.setAppointmentTime(subscribeTime);
    }

    public void setTicketId(int ticketId) {
      subscribeStoreReq.setTicketId(ticketId);
    }

    public void setVerifyCode(String verifyCode) {
      subscribeStoreReq.setVerifyCode(verifyCode);
    }

    public void setParams(String memberName, String mobile, String remark) {
      subscribeStoreReq.setMemberName(memberName);
      subscribeStoreReq.setMobile(mobile);
      // The mobile number also fills the phone field, so checkParams' phone check passes whenever
      // the mobile check does.
      subscribeStoreReq.setPhone(mobile);
      subscribeStoreReq.setRemark(remark);
    }

    public boolean checkCashStore() {
      return cashStoreEntity != null;
    }

    public boolean checkProStore() {
      return proStoreEntity != null;
    }

    /**
     * Only the contact fields are checked; store, time, ticket and verify code are sent as they
     * are.
     */
    public boolean checkParams() {
      if (StringUtils.isEmpty(subscribeStoreReq.getMemberName())) {
        return false;
      }

      if (StringUtils.isEmpty(subscribeStoreReq.getMobile())) {
        return false;
      }

      if (StringUtils.isEmpty(subscribeStoreReq.getPhone())) {
        return false;
      }
      return true;
    }

    /* 项目券预约 */
    public void subscribeCouponPro() {
      // An incomplete form returns without a toast or any view callback.
      if (!checkParams()) {
        return;
      }
      ApiRequests.getHttpManager()
          .request(ApiRequests.getApiService().subscribeCouponPro(ApiRequests.toJsonBody(subscribeStoreReq))
              , getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
            @Override
            public void onNext(BaseModel model) {
              // The response body is not read; success is reported with order id 0.
              getView().subscribeSuccess(0);
            }

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              getView().showToast(throwable.message);
            }

            @Override
            public void onCompleted() {

            }
          });
    }

    /* 抵用券预约 */
    public void subscribeCouponCash() {
      if (!checkParams()) {
        return;
      }
      ApiRequests.getHttpManager()
          .request(ApiRequests.getApiService().subscribeCouponCash(ApiRequests.toJsonBody(subscribeStoreReq))
              , getView().getLifecycleProvider(), new RequestCallback<BaseModel<Integer>>() {
            @Override
            public void onNext(BaseModel<Integer> model) {
              // A null body, null data or a non-positive id counts as failure: data 0 shows the
              // failure toast, while data 57 is passed on as the order id.
              if (model == null || model.getData() == null || model.getData() <= 0) {
                getView().showToast("预约失败！");
                return;
              }
              getView().subscribeSuccess(model.getData());
            }

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              getView().showToast(throwable.message);
            }

            @Override
            public void onCompleted() {

            }
          });
    }

    public void getStoreDetails(int storeId) {
      // Only 0 returns early; a negative id leaves hasStore false but still sends the request, and
      // a store from that response is shown while hasStore stays false.
      hasStore = storeId > 0;
      if (storeId == 0) return;
      StoreDetailsReq req = new StoreDetailsReq();
      req.setStoreId(storeId);

      ApiRequests.getHttpManager()
          .request(ApiRequests.getApiService().getStoreDetails(ApiRequests.toJsonBody(req))
              , getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreDetailsEntity>>() {
            @Override
            public void onNext(BaseModel<StoreDetailsEntity> model) {

              StoreDetailsEntity detailsEntity = model.getData();
              if (detailsEntity == null) {
                hasStore = false;
                return;
              }
              // Only id, name, opening and closing hours and business week are copied;
              // setProStoreEntity then also updates the request's store id before the view
              // redraws.
              HomeStoreEntity entity = new HomeStoreEntity();
              entity.setStoreInfoId(detailsEntity.getStoreInfoId());
              entity.setStoreName(detailsEntity.getStoreName());
              entity.setBusinessHoursOpen(detailsEntity.getBusinessHoursOpen());
              entity.setBusinessHoursClose(detailsEntity.getBusinessHoursClose());
              entity.setBusinessWeek(detailsEntity.getBusinessWeek());
              setProStoreEntity(entity);
              getView().showStore();
            }

            @Override
            public void start(Disposable disposable) {

            }

            // Failures are ignored, so hasStore keeps the value set from the id and no store is
            // shown.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
            }

            @Override
            public void onCompleted() {

            }
          });
    }

    /**
     * Written by both order-detail callbacks and read by getHandler, which decides from it whether
     * to send the query again.
     */
    private int status = 0;

    /**
     * Each response's onNext stores the status before the handler runs, so the handler decides
     * from the latest result.
     */
    public void findMyProjectTicketOrderDetail(int orderId) {
      ApiRequests.getHttpManager()
          .requestRepeatWhen(ApiRequests.getApiService().findMyProjectTicketOrderDetail(orderId)
              , getHandler(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyProTicketOrderDetailsEntity>>() {
            @Override
            public void onNext(BaseModel<MyProTicketOrderDetailsEntity> model) {
              MyProTicketOrderDetailsEntity detailsEntity = model.getData();
              if (detailsEntity != null) {
                status = detailsEntity.getStatus();
                getView().verificationSuccess(status);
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

    /**
     * Same flow as the project-ticket query against the cash-coupon endpoint, parsed into the same
     * entity type.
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
                getView().verificationSuccess(status);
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
      // Status is reset to 0 before the stopping error so that a later query on this presenter is
      // not ended at once by the old value; because onError in both queries is empty, the stopping
      // error never reaches the view.
      return observable -> observable.flatMap(o -> {
        if (SubscribeContract.Presenter.this.status == 2) {
          status = 0;
          return Observable.error(new Throwable("核销完成"));
        } else {
          return Observable.just(1)
              .delay(2000, TimeUnit.MILLISECONDS);
        }
      });
    }


    /* 抵用券退款信息 */
    public void getCouponRefundInfo(String orderNo) {
      ApiRequests.getHttpManager()
          .request(ApiRequests.getApiService().getCouponRefundInfo(orderNo)
              , getView().getLifecycleProvider(), new RequestCallback<BaseModel<CouponRefundInfoModel>>() {
            @Override
            public void onNext(BaseModel<CouponRefundInfoModel> model) {
              // Null data is skipped silently, while a request error shows its message as a toast.
              if (model.getData() == null) return;
              getView().showOrderReturnApply(model.getData());
            }

            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              getView().showToast(throwable.message);
            }

            @Override
            public void onCompleted() {

            }
          });
    }
  }
}
