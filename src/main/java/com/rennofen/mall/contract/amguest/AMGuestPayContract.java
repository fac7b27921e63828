/*
 * Drives payment for an existing order. getOrderOneCardList loads the member balance and
 * one-cards, and createPayRecord checks the chosen pay type, creates a pay record, then branches
 * to WeChat, Alipay or balance payment. payBalance submits the pay password, and getPayResult
 * confirms the order's status. The three requests share cached fields (orderOneCardModel,
 * orderGenerateResultModel, payRecordModel), and each step returns silently while the field it
 * needs is null. So the card list must load before balance payment, and createPayRecord must
 * succeed before payBalance.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.OrderPayPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.model.cart.PayRecordModel;
import com.rennofen.mall.model.mine.OneCardModel;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AMGuestPayContract {
    public interface View extends BaseLceView<Boolean> {

        void toSetPayPwd();

        /**
         * 余额支付
         */
        void payBalance(double payPrice, double balanceAmount);

        /**
         * 支付成功
         */
        void paySuccess(OrderGenerateResultModel orderGenerateResultModel);

        void showCardBalance(double balance);

        void showOneCard(List<OneCardModel> memberOneCardList);
    }

    public static class Presenter extends OrderPayPresenter<View> {

        /**
         * 选择的付款卡片
         */
        private OneCardModel selOneCard = null;

        public void setSelOneCard(OneCardModel selOneCard) {
            this.selOneCard = selOneCard;
        }

        public OneCardModel getSelOneCard() {
            return selOneCard;
        }

        /**
         * Marks locally that a pay password now exists, so the next balance payment (type 4) goes
         * ahead instead of calling toSetPayPwd. It does nothing if the card list has not loaded
         * yet.
         */
        public void setPayPassword() {
            if (orderOneCardModel != null) {
                orderOneCardModel.setPayPassWord(true);
            }
        }

        public void getOrderOneCardList(String orderNo) {
            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getOrderOneCardList(orderNo),
                            getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<OrderOneCardModel>>() {
                                @Override
                                public void onNext(BaseModel<OrderOneCardModel> task) {
                                    // The cache is replaced even when the response has no data,
                                    // which sends a later type-4 payment back to the null check in
                                    // createPayRecord.
                                    orderOneCardModel = task.getData();
                                    if (null != orderOneCardModel) {
                                        // getMemberBalance() is dereferenced without a check, so a
                                        // response with cards but no balance object would throw
                                        // here.
                                        getView().showCardBalance(orderOneCardModel.getMemberBalance().getUsableBalance());
                                        getView().showOneCard(orderOneCardModel.getMemberOneCardList());
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showToast(e.message);
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void start(Disposable d) {

                                }
                            });
        }

        @Override
        public void showOrderOneCard() {
        }
        /**
         * The order last accepted by createPayRecord; getPayResult uses its platform order number.
         */
        private OrderGenerateResultModel orderGenerateResultModel;

        @Override
        public void showPayType() {
        }

        private OrderOneCardModel orderOneCardModel;

        /**
         * As the code uses them, pay type 0 means nothing chosen, 1 WeChat, 2 Alipay and 4
         * balance. Any other value still creates a pay record but starts no payment.
         */
        public void createPayRecord(final int payType, OrderGenerateResultModel orderGenerateResultModel) {
            if (payType == 0) {
                getView().showToast(getView().getContextActivity().getString(R.string.pay_choose_hint));
                return;
            } else if (payType == 4 && orderOneCardModel == null) {
                return;
            } else if (payType == 4 && !orderOneCardModel.isPayPassWord()) {
                getView().toSetPayPwd();
                return;
            }
            if (orderGenerateResultModel == null) {
                return;
            }
            // The order is stored before the request is sent, so getPayResult can query it even if
            // this request fails.
            this.orderGenerateResultModel = orderGenerateResultModel;
            ApiRequests.getHttpManager().request(ApiRequests
                            .getApiService()
                            .createPayRecord(ApiRequests.buildPayBody(payType, orderGenerateResultModel.getPlatformOrderNo(),
                                    orderGenerateResultModel.getTotalPrice(),
                                    orderGenerateResultModel.getOrderType(),
                                    orderGenerateResultModel.getPayStatus())),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<PayRecordModel>>() {
                        @Override
                        public void onNext(BaseModel<PayRecordModel> task) {
                            // Cached for payBalance(String), which needs its order number and pay
                            // record number.
                            payRecordModel = task.getData();
                            if (null != payRecordModel) {
                                switch (payType) {
                                    case 1:
                                        getWechatPayOrder(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo());
                                        break;
                                    case 2:
                                        getAliPayOrder(payRecordModel.getPayRecordNo());
                                        break;
                                    case 4:
                                        // For balance payment the view gets the record's price and
                                        // the usable balance from the cached card list. The
                                        // password step follows through payBalance(String).
                                        getView().payBalance(payRecordModel.getPayPrice(), orderOneCardModel.getMemberBalance().getUsableBalance());
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        private PayRecordModel payRecordModel;

        public void payBalance(String payPwd) {
            // Does nothing until createPayRecord has stored a pay record.
            if (payRecordModel == null) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests
                            .getApiService()
                            .payBalance(ApiRequests.buildTradePasswordBody(payRecordModel.getOrderNo(),
                                    payRecordModel.getPayRecordNo(), payPwd)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel task) {
                            // Only code "0" counts as accepted. The order status is then
                            // re-queried and a success toast shown; any other code shows the
                            // server message.
                            if ("0".equals(task.getCode())) {
                                getPayResult();
                                getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));

                            } else {
                                getView().showToast(task.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void start(Disposable d) {
                            // A wait dialog covers the request and is dismissed in onCompleted.
                            WaitDialog.show(
                                    getView().getContextActivity(),
                                    getView().getContextActivity().getString(R.string.request_ing));
                        }
                    });
        }

        @Override
        public void getPayResult() {
            // Does nothing until createPayRecord has stored an order.
            if (orderGenerateResultModel == null) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .getPayResult(orderGenerateResultModel.getPlatformOrderNo()),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                        @Override
                        public void onNext(BaseModel<OrderGenerateResultModel> task) {
                            OrderGenerateResultModel resultModel = task.getData();
                            // Only pay status 1 counts as paid. A missing result or any other
                            // status shows the server message instead of paySuccess.
                            if (resultModel == null || resultModel.getPayStatus() != 1) {
                                getView().showToast(task.getMsg());
                            } else {
                                getView().paySuccess(resultModel);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }
    }
}
