/*
 * Recharges a one-card through the same chain as card purchase, without the analytics event. A
 * recharge order is created, then turned into a pay record, and WeChat or Alipay payment starts
 * through the OrderPayPresenter methods. The order is kept in oneCardOrderModel for getPayResult,
 * so getPayResult needs a successful rechargeOneCard first. Request errors in all three steps are
 * ignored and produce no toast or callback.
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

import io.reactivex.disposables.Disposable;

public class RechargeCardContract {
    public interface View extends BaseView {
        void paySuccess(OrderGenerateResultModel dataBean);
    }

    public static class Presenter extends OrderPayPresenter<View> {

        /**
         * Pay record from the latest createPayRecord response, overwritten each time, including
         * with null.
         */
        PayRecordModel payRecordModel;
        /**
         * Recharge order from the latest rechargeOneCard response, read later by getPayResult.
         */
        OneCardOrderModel oneCardOrderModel;
        public void rechargeOneCard(final int payType, OneCardBuyModel buyModel){
            // A payType of 0 means no method is selected, so only the hint toast is shown.
            if (payType == 0) {
                getView().showToast(getView().getContextActivity().getString(com.rennofen.mall.R.string.pay_choose_hint));
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().rechargeOneCard(buyModel), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OneCardOrderModel>>() {
                        @Override
                        public void onNext(BaseModel<OneCardOrderModel> response) {
                            oneCardOrderModel = response.getData();
                            // An empty body stops the chain and shows the server message, because
                            // createPayRecord reads the order directly.
                            if (oneCardOrderModel == null) {
                                getView().showToast(response.getMsg());
                                return;
                            }
                            createPayRecord(payType, response.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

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
            // The pay body is built from the order's nested one-card order number, total price,
            // order type and pay status. The nested order is read without a null check.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().createPayRecord(ApiRequests.buildPayBody(payType, cardOrderModel.getOneCardOrder().getOneCardOrderNo(), cardOrderModel.getTotalPrice(),
                            cardOrderModel.getOrderType(), cardOrderModel.getPayStatus())), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<PayRecordModel>>() {
                        @Override
                        public void onNext(BaseModel<PayRecordModel> response) {
                            payRecordModel = response.getData();
                            if (payRecordModel != null) {
                                // 1 leads to WeChat with the order and pay record numbers, and 2
                                // to Alipay with the pay record number. Any other value, or a null
                                // pay record, starts no payment.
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

                        }

                        @Override
                        public void onCompleted() {}

                        @Override
                        public void start(Disposable disposable) {}
                    });
        }
        @Override
        public void getPayResult() {
            // Uses the platform order number of the order stored by a successful rechargeOneCard.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getPayResult(oneCardOrderModel.getPlatformOrderNo()), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                        @Override
                        public void onNext(BaseModel<OrderGenerateResultModel> model) {
                            OrderGenerateResultModel dataBean = model.getData();
                            // Only payStatus 1 is reported as success. Otherwise the response
                            // message is shown.
                            if (dataBean != null && dataBean.getPayStatus() == 1) {
                                getView().paySuccess(dataBean);
                            } else {
                                getView().showToast(model.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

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
         * Required by OrderPayPresenter; both of these overrides are empty on this screen.
         */
        @Override
        public void showPayType() {

        }

        @Override
        public void showOrderOneCard() {

        }
    }
}
