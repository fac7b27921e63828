/*
 * Drives checkout for an order. It loads the order and its allowed payment methods, checks the
 * method the user picked, and creates a payment record on the server. It then either calls
 * getWechatPayOrder or getAliPayOrder, or has the view collect a password before paying from a
 * one-card, the account balance or the Myt card. getOrderOneCardList fills orderOneCardModel and
 * then chains getOrderPayType, which sets the method flags; createPayRecord relies on both and
 * stores payRecordModel, which the password-based pay calls read. A separate life-service path,
 * createLifePayRecord, builds its record from a JSON map and continues only for WeChat and Alipay.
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
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.model.cart.OrderPayTypeModel;
import com.rennofen.mall.model.cart.PayRecordModel;
import com.rennofen.mall.model.cart.PayWechatOrderModel;
import com.rennofen.mall.model.mine.OneCardModel;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayLifeContract {

    /**
     * Contract the presenter pushes data and outcomes to; the pay* methods are called with a price
     * and the matching balance once a payment record exists, and toSetPayPwd is called instead
     * when the order has no pay password.
     */
    public interface View extends BaseView {
        void paySuccess();
        void payFailed();
        void showPayPriceCredits(double amount, int credit);
        /**
         * 显示支付方式
         * @param isWx 是否允许微信支付
         * @param isAli 是否允许支付宝支付
         * @param isBalance 是否允许余额支付
         * @param isOnecard 是否允许一卡通支付
         * @param isMyt 是否允许美游通支付
         */
        void showPayType(boolean isWx, boolean isAli, boolean isBalance, boolean isOnecard, boolean isMyt);
        void showCardBalance(double balance);
        void showOneCard(List<OneCardModel> oneCardModels);
        void showMyt(OrderOneCardModel.MemberMerryCard myt);
        void toSetPayPwd();
        /**
         * Called after a one-card record is created, with the price returned in the record and the
         * selected card's balance; payBalance gets the usable account balance and payMyt the Myt
         * card balance in the same way.
         */
        void payOneCard(double price, double balance);
        void payBalance(double price, double balance);
        void payMyt(double price, double balance);
    }

    /**
     * Keeps per-order state that the asynchronous callbacks below fill in; most methods assume
     * getOrderOneCardList has already delivered orderOneCardModel.
     */
    public static class Presenter extends OrderPayPresenter<View> {
        boolean isIntegralGoods;//是否支持积分优惠

        /**
         * Set by getOrderOneCardList; createPayRecord and setPayPassword dereference it directly,
         * so it must be loaded before they run, while isAmkIntegral tolerates null.
         */
        OrderOneCardModel orderOneCardModel;
        /**
         * Chosen by the view through setSelOneCard; required for payType 3, where its balance is
         * checked against the price and its card type id becomes payCardId.
         */
        OneCardModel selOneCard = null;
        /**
         * Latest record returned by createPayRecord or createLifePayRecord; payOneCard, payBalance
         * and payMyt build their requests from its order and record numbers, so they need a
         * successful record creation first.
         */
        PayRecordModel payRecordModel;
        /**
         * Sent with every createPayRecord request; starts at 0 and is only assigned on the
         * one-card path (payType 3).
         */
        int payCardId = 0;
        /**
         * Passed into the pay body by createPayRecord; the caller sets it before paying.
         */
        int orderType;
        /**
         * Reset to false whenever a record comes back and set to true only when the WeChat route
         * is taken, so callers can tell a WeChat hand-off is under way.
         */
        boolean isWechatPaying = false;
        /**
         * These five flags stay false until getOrderPayType succeeds, then each is set from the
         * server's pay type string; createPayRecord refuses to go on while all five are false.
         */
        boolean isWx = false;
        boolean isAli = false;
        boolean isBalance = false;
        boolean isOnecard = false;
        boolean isMyt = false;
        boolean isOneDiscount = false;//一卡通是否享受折扣
        boolean isMerryDiscount = false;//美游通是否享受折扣

        public boolean isMerryDiscount() {
            return isMerryDiscount;
        }
        public boolean isOneDiscount() {
            return isOneDiscount;
        }
        public boolean isWechatPaying() {
            return isWechatPaying;
        }

        public void setIntegralGoods(boolean integralGoods) {
            isIntegralGoods = integralGoods;
        }

        /**
         * True only when the goods support integral discount, the order is loaded, it carries an
         * activity credit entry, and that entry's data rate differs from its credit rate; any
         * missing piece yields false rather than an exception.
         */
        public boolean isAmkIntegral() {
            if (!isIntegralGoods)
                return false;
            if (orderOneCardModel == null) {
                return false;
            }
            if (orderOneCardModel.getPlatformOrder().getGoodsOrderActivityCredit() == null) {
                return false;
            }
            return orderOneCardModel.getPlatformOrder().getGoodsOrderActivityCredit().getDataRate() != orderOneCardModel.getPlatformOrder().getGoodsOrderActivityCredit().getCreditRate();
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
        public OrderOneCardModel getOrderOneCardModel() {
            return orderOneCardModel;
        }

        public void setSelOneCard(OneCardModel selOneCard) {
            this.selOneCard = selOneCard;
        }

        public OneCardModel getSelOneCard() {
            return selOneCard;
        }

        /**
         * Marks locally that a pay password now exists, so the next createPayRecord for payType 3
         * or 4 goes on to the request instead of calling toSetPayPwd; orderOneCardModel must
         * already be loaded.
         */
        public void setPayPassword() {
            orderOneCardModel.setPayPassWord(true);
        }

        /**
         * Loads the order with its member balance, one-cards and Myt card, pushes them to the
         * view, then chains getOrderPayType; with showWait false neither request shows a loading
         * dialog.
         */
        public void getOrderOneCardList(final String orderNo, final boolean showWait) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOrderOneCardList(orderNo), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OrderOneCardModel>>() {
                        @Override
                        public void start(Disposable d) {
                            if (showWait)
                                WaitDialog.show(getView().getContextActivity(),
                                        getView().getContextActivity().getResources().getString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<OrderOneCardModel> model) {
                            // Replaced on every response, even by null, in which case nothing is
                            // shown and the pay type request is never made, so the method flags
                            // keep their earlier values.
                            orderOneCardModel = model.getData();
                            if (orderOneCardModel != null) {
                                // A payStatus of 1 means the order is already paid: the view gets
                                // paySuccess and a toast, yet the display steps below still run.
                                if (orderOneCardModel.getPlatformOrder().getPayStatus() == 1) {
                                    getPayResult();
                                    getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
                                }
                                // Price and credits are shown even when the order is already paid.
                                getView().showPayPriceCredits(orderOneCardModel.getPlatformOrder().getPayPrice(),
                                        orderOneCardModel.getPlatformOrder().getCredits());
                                getView().showCardBalance(orderOneCardModel.getMemberBalance().getUsableBalance());
                                getView().showOneCard(orderOneCardModel.getMemberOneCardList());
                                getView().showMyt(orderOneCardModel.getMemberMerryCard());
                                // Reached only once orderOneCardModel is non-null, which
                                // getOrderPayType relies on when it re-sends the card lists.
                                getOrderPayType(orderNo, showWait);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                            // Dismisses the loading dialog; the chained pay type request may show
                            // another, which its own onCompleted dismisses.
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * 获取该订单可使用的支付方式
         * 此接口得到的一卡通优惠是一个比例
         */
        private void getOrderPayType(String orderNo, final boolean showWait) {
            // Runs only after getOrderOneCardList has stored a non-null orderOneCardModel.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOrderPayType(orderNo),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderPayTypeModel>>() {
                        @Override
                        public void start(Disposable d) {
                            if (showWait)
                                WaitDialog.show(getView().getContextActivity(),
                                        getView().getContextActivity().getResources().getString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<OrderPayTypeModel> model) {
                            if (model.getData() != null) {
                                // A value of 1 means the discount applies; any other value,
                                // including 0, means it does not.
                                isOneDiscount = model.getData().getOneDiscount() == 1;
                                isMerryDiscount = model.getData().getMerryDiscount() == 1;
                                String payState = model.getData().getPayType();
                                // WeChat is enabled only by a 1 with no digit on either side, so
                                // "1,3" enables it but "11" or "12" does not; (?s) lets the dots
                                // match across line breaks too.
                                isWx = payState.matches("(?s).*(?<!\\d)1(?!\\d).*");
                                // The other methods use a plain substring test, so the digit
                                // anywhere counts: "2,5" enables Alipay and Myt, and so does "25".
                                isAli = payState.contains("2");
                                isBalance = payState.contains("3");
                                isOnecard = payState.contains("4");
                                isMyt = payState.contains("5");
                                getView().showPayType(isWx, isAli, isBalance, isOnecard, isMyt);
                                // The card lists are re-sent from the stored order after the flags
                                // reach the view.
                                getView().showOneCard(orderOneCardModel.getMemberOneCardList());
                                getView().showMyt(orderOneCardModel.getMemberMerryCard());
                            } else {
                                // Missing data disables every method in the view, but the
                                // presenter's own flags keep whatever values they had.
                                getView().showPayType(false, false, false, false, false);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                            // On failure the view likewise shows no methods while the stored flags
                            // stay as they were.
                            getView().showPayType(false, false, false, false, false);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Empty: pay types reach the view through getOrderPayType instead.
         */
        @Override
        public void showPayType() {
        }

        @Override
        public void showOrderOneCard() {
        }

        /**
         * Checks the chosen method, then creates a payment record and routes by payType: 1 WeChat,
         * 2 Alipay, 3 one-card, 4 balance, 8 Myt. Each failed check shows a toast or calls
         * toSetPayPwd and returns without any request.
         */
        public void createPayRecord(final int payType, final String orderNo, final double payPrice, boolean amkIntegral) {
            // All flags false covers both a pay type string that enabled nothing and a call made
            // before getOrderPayType has succeeded.
            if (!(isWx || isAli || isBalance || isOnecard || isMyt)) {
                getView().showToast("对不起，本次购买的商品因店铺原因无法一起支付，请前往订单管理分别支付");
                return;
            }
            // 0 means no method has been chosen yet.
            if (payType == 0) {
                getView().showToast(getView().getContextActivity().getString(R.string.pay_choose_hint));
                return;
            }

            // For payType 3 a card must also be selected; no selection gets the same prompt as no
            // method.
            if (payType == 3) {
                if (selOneCard == null) {
                    getView().showToast(getView().getContextActivity().getString(R.string.pay_choose_hint));
                    return;
                }
                // Example: a card balance of 50 against a payPrice of 80 stops here with the
                // insufficient-funds toast; equal amounts pass.
                if (selOneCard.getBalance() < payPrice) {
                    getView().showToast(getView().getContextActivity().getString(R.string.order_onecard_no));
                    return;
                }
                // One-card and balance payments both need a pay password; without one the view is
                // sent to set it and no record is created.
                if (!orderOneCardModel.isPayPassWord()) {
                    getView().toSetPayPwd();
                    return;
                }
                // The card type id, not the card object, identifies the card in the pay body.
                payCardId = selOneCard.getTypeOneCard().getId();
            }

            if (payType == 4) {
                // Compared with the usable balance from the loaded order; e.g. usable 100 with
                // price 100 passes, price 100.01 does not.
                if (orderOneCardModel.getMemberBalance().getUsableBalance() < payPrice) {
                    getView().showToast(getView().getContextActivity().getString(R.string.balance_not));
                    return;
                }
                if (!orderOneCardModel.isPayPassWord()) {
                    getView().toSetPayPwd();
                    return;
                }
            }

            // The fifth body argument is always 0 here, and payCardId is 0 unless a one-card
            // payment has set it.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().createPayRecord(
                    ApiRequests.buildPayBody(payType, orderNo, payPrice, orderType, 0, payCardId)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<PayRecordModel>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<PayRecordModel> model) {
                            // Cleared first so a non-WeChat record never leaves the flag set from
                            // an earlier attempt.
                            isWechatPaying = false;
                            payRecordModel = model.getData();
                            if (payRecordModel != null) {
                                // A payType outside 1, 2, 3, 4 and 8 gets a record but no
                                // follow-up, and a null record does nothing at all, with no toast.
                                switch (payType) {
                                    case 1:
                                        isWechatPaying = true;
                                        getWechatPayOrder(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo());
                                        break;
                                    case 2:
                                        getAliPayOrder(payRecordModel.getPayRecordNo());
                                        break;
                                    case 3:
                                        // The view gets the price as returned in the record
                                        // together with the selected card's balance, before it
                                        // asks for the password.
                                        getView().payOneCard(payRecordModel.getPayPrice(), selOneCard.getBalance());
                                        break;
                                    case 4:
                                        getView().payBalance(payRecordModel.getPayPrice(),
                                                orderOneCardModel.getMemberBalance().getUsableBalance());
                                        break;
                                    // The balance comes from the Myt card in the loaded order,
                                    // which must be non-null here.
                                    case 8:
                                        getView().payMyt(payRecordModel.getPayPrice(), orderOneCardModel.getMemberMerryCard().getBalance());
                                        break;
                                }
                            }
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

        /**
         * Pays the current record from the one-card with the given password; needs payRecordModel
         * from a successful createPayRecord. A response code of "0" is success and goes through
         * getPayResult; any other code shows the server's message.
         */
        public void payOneCard(String pwd) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().payOneCard(
                    ApiRequests.buildTradePasswordBody(payRecordModel.getOrderNo(),
                            payRecordModel.getPayRecordNo(), pwd)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(),
                                    getView().getContextActivity().getString(R.string.request_ing));
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            if ("0".equals(model.getCode())) {
                                getPayResult();
                                getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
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
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Same flow as payOneCard against the balance endpoint, with the same payRecordModel
         * precondition.
         */
        public void payBalance(String pwd) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().payBalance(
                    ApiRequests.buildTradePasswordBody(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo(), pwd)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(),
                                    getView().getContextActivity().getString(R.string.request_ing));
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            if ("0".equals(model.getCode())) {
                                getPayResult();
                                getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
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
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Same flow as payOneCard against the Myt endpoint, with the same payRecordModel
         * precondition.
         */
        public void payMyt(String pwd) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().payMyt(
                    ApiRequests.buildTradePasswordBody(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo(), pwd)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(),
                                    getView().getContextActivity().getString(R.string.request_ing));
                        }
                        @Override
                        public void onNext(BaseModel model) {
                            if ("0".equals(model.getCode())) {
                                getPayResult();
                                getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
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
                            WaitDialog.dismiss();
                        }
                    });
        }

        @Override
        public void getPayResult() {
            getView().paySuccess();
        }

        @Override
        public void payFailed() {
            getView().payFailed();
        }

        /**
         * Asks for confirmation before leaving: confirming finishes the activity, cancelling only
         * closes the dialog, and setCanCancel(true) lets the user dismiss it without choosing.
         */
        public void cancelPay() {
            SelectDialog.show(getView().getContextActivity(),
                    getView().getContextActivity().getString(R.string.tips),
                    getView().getContextActivity().getString(R.string.cancel_pay),
                    getView().getContextActivity().getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getView().getContextActivity().finish();
                        }
                    },
                    getView().getContextActivity().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setCanCancel(true);

        }


        /*-----------------------------生活服务支付---------------------------------------*/
        /**
         * 生活服务支付记录创建
         * @param orderNo  订单号
         * @param payPrice 支付价格
         * @param memberId 会员ID
         * @param payType  支付方式(1-微信;2-支付宝)
         */
        public void createLifePayRecord(String orderNo, double payPrice, long memberId, final int payType) {
            // Unlike createPayRecord, no method flags, balance or password are checked; the body
            // is a plain map passed to toJsonBody.
            Map<String, Object> bodyMap = new HashMap<>();
            bodyMap.put("orderNo", orderNo);
            bodyMap.put("payPrice", payPrice);
            bodyMap.put("memberId", memberId);
            bodyMap.put("payType", payType);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().createLifePayRecord(ApiRequests.toJsonBody(bodyMap)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<PayRecordModel>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<PayRecordModel> model) {
                            isWechatPaying = false;
                            payRecordModel = model.getData();
                            if (payRecordModel != null) {
                                // Only WeChat (1) and Alipay (2) continue; any other payType gets
                                // a record and then nothing else happens.
                                switch (payType) {
                                    case 1:
                                        isWechatPaying = true;
                                        getLifeWechatPayOrder(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo());
                                        break;
                                    case 2:
                                        getLifeAliPayOrder(payRecordModel.getPayRecordNo());
                                        break;
                                }
                            } else {
                                // A missing record is reported as a failure, whereas
                                // createPayRecord stays silent in that case.
                                getView().payFailed();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // In each life-service callback, payFailed is sent to the view before
                            // the error toast.
                            getView().payFailed();
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });

        }

        /**
         * 生活服务获取微信预支付订单
         * @param orderNo 订单号
         * @param payRecordNo 支付记录号
         */
        public void getLifeWechatPayOrder(String orderNo, String payRecordNo) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLifeWechatPayOrder(
                    ApiRequests.buildTradeBody(orderNo, payRecordNo)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<PayWechatOrderModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<PayWechatOrderModel> model) {
                            PayWechatOrderModel wechatOrderModel = model.getData();
                            // Counted as failed when the data is missing, its result flag is false
                            // or it has no result data; only a complete pre-pay order reaches
                            // toWechatPay.
                            if (wechatOrderModel == null
                                    || !wechatOrderModel.isResult()
                                    || wechatOrderModel.getResultData() == null) {
                                getView().payFailed();
                            } else {
                                toWechatPay(wechatOrderModel.getResultData());
                            }
                        }
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().payFailed();
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * 生活服务获取支付宝的预支付订单信息 获取成功后调用支付宝支付
         * @param payRecordNo 支付记录号
         */
        public void getLifeAliPayOrder(String payRecordNo) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLifeAliPayOrder(payRecordNo),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<String> model) {
                            // A null or empty order string counts as failure; otherwise the string
                            // goes unchanged to toAliPay.
                            if (!StringUtils.isEmpty(model.getData())) {
                                toAliPay(model.getData());
                            } else {
                                getView().payFailed();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().payFailed();
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

    }
}
