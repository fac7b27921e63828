/*
 * Buys a one-card through a chain of requests. First the pay type is checked and an analytics
 * event is logged, then the card order is created. The order is then turned into a pay record, and
 * WeChat or Alipay payment starts through methods inherited from OrderPayPresenter. The order from
 * the first step is kept in oneCardOrderModel, and getPayResult later uses its platform order
 * number. getPayResult therefore needs a successful buyOneCard first. Request failures are shown
 * as toasts.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.OrderPayPresenter;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.PayRecordModel;
import com.rennofen.mall.model.mine.OneCardBuyModel;
import com.rennofen.mall.model.mine.OneCardOrderModel;
import com.rennofen.mall.util.UserSpHelper;
import com.cydavo.umeng.UAppUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class OpenCardContract {
    public interface View extends BaseView {
        void paySuccess(OrderGenerateResultModel dataBean);
    }

    public static class Presenter extends OrderPayPresenter<View> {

        /**
         * Pay record from the latest createPayRecord response, overwritten on every call,
         * including with null.
         */
        PayRecordModel payRecordModel;
        /**
         * Order from the latest buyOneCard response; getPayResult reads its platform order number.
         */
        OneCardOrderModel oneCardOrderModel;
        public void buyOneCard(final int payType, OneCardBuyModel buyModel){
            // A payType of 0 means no payment method was chosen, so no request is sent and a hint
            // toast is shown.
            if (payType == 0) {
                getView().showToast(getView().getContextActivity().getString(com.rennofen.mall.R.string.pay_choose_hint));
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // The analytics event carries the logged-in user's mobile number under the key
            // "phone".
            map.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(), "044", map);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().buyOneCard(buyModel), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OneCardOrderModel>>() {
                        @Override
                        public void onNext(BaseModel<OneCardOrderModel> response) {
                            oneCardOrderModel = response.getData();
                            // createPayRecord dereferences the order immediately, so an empty
                            // body shows the server message instead.
                            if (oneCardOrderModel == null) {
                                getView().showToast(response.getMsg());
                                return;
                            }
                            // Passes the returned order on so its number, total price, order type
                            // and pay status form the pay-record body.
                            createPayRecord(payType, response.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }
        public void createPayRecord(final int payType, OneCardOrderModel cardOrderModel) {
            // Reads getOneCardOrder() on the order without a null check, so the order must contain
            // a nested one-card order.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().createPayRecord(ApiRequests.buildPayBody(payType, cardOrderModel.getOneCardOrder().getOneCardOrderNo(), cardOrderModel.getTotalPrice(),
                            cardOrderModel.getOrderType(), cardOrderModel.getPayStatus())), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<PayRecordModel>>() {
                        @Override
                        public void onNext(BaseModel<PayRecordModel> response) {
                            payRecordModel = response.getData();
                            if (payRecordModel != null) {
                                // payType 1 starts WeChat with both the order number and the pay
                                // record number, and 2 starts Alipay with the pay record number
                                // alone. Other values, or a null pay record, start nothing.
                                switch (payType) {
                                    case 1:
                                        getWechatPayOrder(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo());
                                        break;

                                    case 2:
                                        getAliPayOrder(payRecordModel.getPayRecordNo());
                                        break;

                                    default:
                                }
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {}

                        @Override
                        public void start(Disposable disposable) {}
                    });
        }
        @Override
        public void getPayResult() {
            // Depends on oneCardOrderModel set by a successful buyOneCard; called before that, it
            // has no order to read.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getPayResult(oneCardOrderModel.getPlatformOrderNo()), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                        @Override
                        public void onNext(BaseModel<OrderGenerateResultModel> model) {
                            OrderGenerateResultModel dataBean = model.getData();
                            // Only payStatus 1 counts as paid. Any other status, or a missing
                            // body, shows the server message instead.
                            if (dataBean != null && dataBean.getPayStatus() == 1) {
                                getView().paySuccess(dataBean);
                            } else {
                                getView().showToast(model.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * Required by OrderPayPresenter; this screen does nothing here.
         */
        @Override
        public void showPayType() {

        }

        /**
         * Required by OrderPayPresenter; this screen does nothing here.
         */
        @Override
        public void showOrderOneCard() {

        }
    }
}
