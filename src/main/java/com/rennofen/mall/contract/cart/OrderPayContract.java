/*
 * Defines the order payment screen's contract: a View interface that the screen implements, and a
 * Presenter that checks the chosen payment type, creates a payment record on the server, then
 * either passes the record to a third-party payment call or hands the price and balance back to
 * the View. Validation in createPayRecord runs before any request is sent. The PayRecordModel it
 * stores is the shared state that payOneCard, payBalance and payMyt read later, so each of them
 * can only follow a successful createPayRecord. When the server answers one of those three with
 * code "0", getPayResult fetches the final order result for View.paySuccess. Order data, the
 * pay-type flags and the third-party helpers come from the OrderPayPresenter base.
 */
package com.rennofen.mall.contract.cart;

import android.content.DialogInterface;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.OrderPayPresenter;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.model.cart.PayRecordModel;
import com.rennofen.mall.model.mine.OneCardModel;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderPayContract {

    /**
     * Callbacks the Presenter drives. payOneCard, payBalance and payMyt here receive the server's
     * pay price and the matching balance, and the Presenter methods with the same names take the
     * trade password that completes the payment.
     */
    public interface View extends BaseView {

        void showPayPriceCredits(double payPrice, int credits);

        void paySuccess(OrderGenerateResultModel resultModel);

        /**
         * Receives five switches. The Presenter folds its e-book WeChat and e-book Ali flags into
         * the first two, so the screen sees only one WeChat and one Ali option.
         */
        void showPayType(boolean isPayTypeWx, boolean isPayTypeAli, boolean isPayTypeBalance, boolean isPayTypeOnecard, boolean isPayTypeMyt);

        void showOneCard(List<OneCardModel> cardList);

        void showCardBalance(double balance);

        void payOneCard(double payPrice, double balance);

        void payBalance(double payPrice, double balance);

        void toSetPayPwd();

        void payMyt(double payPrice, double balance);

        void showMyt(OrderOneCardModel.MemberMerryCard memberMerryCard);

    }

    public static class Presenter extends OrderPayPresenter<View> {

        /**
         * Set through setIntegralGoods. While it is false, isAmkIntegral returns false without
         * looking at the order.
         */
        boolean isIntegralGoods;

        //是否是爱米积分商品
        public void setIntegralGoods(boolean integralGoods) {
            isIntegralGoods = integralGoods;
        }

        /**
         * Returns true only when the goods are integral goods, order info is loaded, the platform
         * order has an activity credit, and that credit's data rate differs from its credit rate.
         * For example, data rate 2 and credit rate 1 gives true, while equal rates give false.
         */
        public boolean isAmkIntegral() {
            if (!isIntegralGoods) {
                return false;
            } else {
                if (orderInfoModel == null) {
                    return false;
                } else {
                    if (orderInfoModel.getPlatformOrder().getGoodsOrderActivityCredit()==null){
                        return false;
                    }else if (orderInfoModel.getPlatformOrder().getGoodsOrderActivityCredit().getDataRate()!=orderInfoModel.getPlatformOrder().getGoodsOrderActivityCredit().getCreditRate()){
                        return true;
                    }else {
                        return false;
                    }
                }
            }
        }

        /**
         * Passed to buildPayBody on every createPayRecord call.
         */
        int orderType;

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * The card picked on screen. Pay type 3 refuses to proceed while it is null, and its
         * balance is read again when the pay record comes back.
         */
        OneCardModel selOneCard = null;

        //麦穗卡ID
        int payCardId = 0;
        /**
         * Overwritten by each successful createPayRecord response. Its order number and pay-record
         * number are what the three password payment requests send, so those requests need it to
         * be non-null.
         */
        PayRecordModel payRecordModel;
        /**
         * Cleared each time a pay record arrives and set to true only for types 1 and 9, so
         * isWechatPaying() reports whether the latest record was handed to one of the two
         * WeChat-style helpers.
         */
        boolean isWechatPaying = false;

        public boolean isWechatPaying() {
            return isWechatPaying;
        }

        public void setSelOneCard(OneCardModel selOneCard) {
            this.selOneCard = selOneCard;
        }

        public OneCardModel getSelOneCard() {
            return selOneCard;
        }

        //需要设置支付密码
        public void setPayPassword() {
            // Marks the loaded order as having a trade password, so the next createPayRecord for
            // types 3, 4 or 8 goes past the toSetPayPwd branch. It needs orderInfoModel to be
            // loaded first.
            this.orderInfoModel.setPayPassWord(true);
        }

        /**
         * 创建支付记录
         *
         * @param payType 支付方式
         */
        public void createPayRecord(final int payType, String payParam, double payAmount, boolean needVerify) {

            // The checks run in order and each failure returns before any request: the base
            // class's support check, then "no type chosen" (type 0), then the balance and password
            // rules for types 3, 4 and 8.
            if (!isPayTypeSupport()) {
                getView().showToast("对不起，本次购买的商品因店铺原因无法一起支付，请前往订单管理分别支付");
                return;
            }

            if (payType == 0) {
                getView().showToast(getView().getContextActivity().getString(R.string.pay_choose_hint));
                return;
            }
            // Type 3 needs a selected card whose balance covers the amount. For example, a balance
            // of 50 against payAmount 80 shows the insufficient-balance toast and sends nothing; a
            // sufficient balance still diverts to toSetPayPwd when no trade password is set.
            if (payType == 3) {
                if (selOneCard == null) {
                    getView().showToast(getView().getContextActivity().getString(R.string.pay_choose_hint));
                    return;
                }
                //不足支付
                if (selOneCard.getBalance() < payAmount) {
                    getView().showToast(getView().getContextActivity().getString(R.string.order_onecard_no));
                    return;
                }
                //需要设置支付密码
                if (!orderInfoModel.isPayPassWord()) {
                    getView().toSetPayPwd();
                    return;
                }
                // Stores the card type's id in the field so that the request body built below
                // carries it.
                payCardId = selOneCard.getTypeOneCard().getId();
            }
            // Type 4 checks the member's usable balance against payAmount, then the password flag,
            // in the same order as type 3.
            if (payType == 4) {
                //不足支付
                if (orderInfoModel.getMemberBalance().getUsableBalance() < payAmount) {
                    getView().showToast(getView().getContextActivity().getString(R.string.balance_not));
                    return;
                }
                //需要设置支付密码
                if (!orderInfoModel.isPayPassWord()) {
                    getView().toSetPayPwd();
                    return;
                }
            }
            // Type 8 checks the member merry card's balance, then the password flag.
            if (payType == 8) {
                //不足支付
                if (orderInfoModel.getMemberMerryCard().getBalance() < payAmount) {
                    getView().showToast(getView().getContextActivity().getString(R.string.balance_not));
                    return;
                }
                //需要设置支付密码
                if (!orderInfoModel.isPayPassWord()) {
                    getView().toSetPayPwd();
                    return;
                }
            }
            // A single request creates the pay record. The type, parameter, amount, order type and
            // card id all go into the body, and the response handling below then depends on
            // payType.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().createPayRecord(ApiRequests.buildPayBody(payType, payParam, payAmount, orderType, 0, payCardId)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<PayRecordModel>>() {

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<PayRecordModel> model) {
                    // Clears the flag before dispatching, so a record for another type leaves it
                    // false. A null record dispatches nothing.
                    isWechatPaying = false;
                    payRecordModel = model.getData();
                    if (payRecordModel != null) {
                        // Types 1, 2, 9 and 10 pass the record numbers to base-class helpers.
                        // Types 3, 4 and 8 return to the View for the password step. Types 0, 5, 6
                        // and 7 do nothing here.
                        switch (payType) {
                            case 0:
                                break;
                            case 1:
                                isWechatPaying = true;
                                getWechatPayOrder(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo());
                                break;
                            case 2:
                                getAliPayOrder(payRecordModel.getPayRecordNo());
                                break;
                            case 3:
                                // Uses the price returned by the server rather than the payAmount
                                // the caller passed, together with the card's current balance.
                                getView().payOneCard(payRecordModel.getPayPrice(), selOneCard.getBalance());
                                break;
                            case 4:
                                getView().payBalance(payRecordModel.getPayPrice(), orderInfoModel.getMemberBalance().getUsableBalance());
                                break;
                            case 5:
                                break;
                            case 6:
                                break;
                            case 7:
                                break;
                            case 8:
                                getView().payMyt(payRecordModel.getPayPrice(), orderInfoModel.getMemberMerryCard().getBalance());
                                break;
                            case 9:
                                isWechatPaying = true;
                                doGetEBookayPayWeChat(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo());
                                break;
                            case 10:
                                doGetEBookayOrderAli(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo());
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    // Only shows the error, so payRecordModel keeps whatever value it had before.
                    getView().showToast(ex.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * 使用麦穗卡支付
         *
         * @param password 支付密码
         */
        public void payOneCard(String password) {
            // Sends the stored record's order number and pay-record number with the password. It
            // must follow a successful createPayRecord, or payRecordModel is still null.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().payOneCard(ApiRequests.buildTradePasswordBody(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo(), password)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

                @Override
                public void start(Disposable d) {
                    // The wait dialog opens when the request starts and is dismissed in
                    // onCompleted.
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.request_ing));
                }

                @Override
                public void onNext(BaseModel model) {
                    // Only code "0" counts as success, and it triggers getPayResult before the
                    // success toast. Any other code shows the server's message, and no result is
                    // fetched.
                    if ("0".equals(model.getCode())) {
                        //支付成功接口
                        getPayResult();
                        getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
                    } else {
                        getView().showToast(model.getMsg());
                    }
                }


                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    getView().showToast(ex.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 使用余额支付
         *
         * @param password 支付密码
         */
        public void payBalance(String password) {
            // Same flow as payOneCard, but the request goes to the balance payment endpoint.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().payBalance(ApiRequests.buildTradePasswordBody(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo(), password)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.request_ing));
                }

                @Override
                public void onNext(BaseModel model) {
                    if ("0".equals(model.getCode())) {
                        //支付成功接口
                        getPayResult();
                        getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
                    } else {
                        getView().showToast(model.getMsg());
                    }
                }


                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    getView().showToast(ex.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 使用美意通支付
         *
         * @param password 支付密码
         */
        public void payMyt(String password) {
            // Same flow as payOneCard and payBalance, but the request goes to the Myt payment
            // endpoint.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().payMyt(ApiRequests.buildTradePasswordBody(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo(), password)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.request_ing));
                }

                @Override
                public void onNext(BaseModel model) {
                    if ("0".equals(model.getCode())) {
                        //支付成功接口
                        getPayResult();
                        getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
                    } else {
                        getView().showToast(model.getMsg());
                    }
                }


                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    getView().showToast(ex.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 显示数据
         */
        @Override
        public void showOrderOneCard() {
            // Does nothing while order info is not loaded. Otherwise it pushes the price and
            // credits, the usable balance, the card list and the merry card to the View, in that
            // order.
            if (orderInfoModel != null) {
                getView().showPayPriceCredits(orderInfoModel.getPlatformOrder().getPayPrice(), orderInfoModel.getPlatformOrder().getCredits());
                getView().showCardBalance(orderInfoModel.getMemberBalance().getUsableBalance());
                getView().showOneCard(orderInfoModel.getMemberOneCardList());
                getView().showMyt(orderInfoModel.getMemberMerryCard());
            }
        }

        @Override
        public void showPayType() {

            // Merges the regular and e-book flags for WeChat and for Ali.
            getView().showPayType(isPayTypeWx || isPayTypeEBookWx, isPayTypeAli || isPayTypeEBookAli, isPayTypeBalance, isPayTypeOnecard, isPayTypeMyt);
            // Refreshes the order data after the pay types so the View has both.
            showOrderOneCard();
        }

        /**
         * 获取订单支付结果
         */
        @Override
        public void getPayResult() {
            // Asks by platform order number rather than pay-record number, so the same query
            // serves every password payment path.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getPayResult(orderInfoModel.getPlatformOrder().getPlatformOrderNo()), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderGenerateResultModel>>() {

                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));
                }

                @Override
                public void onNext(BaseModel<OrderGenerateResultModel> model) {
                    OrderGenerateResultModel orderGenerateResultModel = model.getData();
                    // A null payload shows the server's message instead of calling paySuccess.
                    if (orderGenerateResultModel != null) {
                        getView().paySuccess(orderGenerateResultModel);
                    } else {
                        getView().showToast(model.getMsg());
                    }
                }


                @Override
                public void onError(ExceptionHandle.ResponeThrowable ex) {
                    getView().showToast(ex.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * Asks for confirmation before leaving. Confirming finishes the screen's activity, the
         * cancel button does nothing, and setCanCancel(true) makes the dialog itself cancellable.
         */
        public void cancelPay() {
            SelectDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.tips), getView().getContextActivity().getString(R.string.cancel_pay), getView().getContextActivity().getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getView().getContextActivity().finish();
                }
            }, getView().getContextActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setCanCancel(true);
        }
    }
}
