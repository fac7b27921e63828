/*
 * Drives payment of a breakfast order. getOrderOneCardList loads the card balance into
 * orderOneCardModel. createPayRecord checks the chosen pay type and asks the server for a pay
 * record, then routes by type to getWechatPayOrder or getAliPayOrder, inherited from
 * OrderPayPresenter, or to the view's balance prompt. For balance payment the view then calls
 * payBalance with the password, which on code "0" calls getPayResult and passes the result to
 * paySuccess. The balance load must finish before a type-4 createPayRecord or setPayPassword, and
 * createPayRecord must succeed before payBalance or getPayResult.
 */
package com.rennofen.mall.contract.life;

import android.content.DialogInterface;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.OrderPayPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.model.cart.PayRecordModel;
import com.rennofen.mall.model.life.LifePayResultModel;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

/**
 * @describe 早餐订单支付契约
 */
public class BreakfastPayContract {

    /**
     * A raw BaseLceView with no content type; results come through the four callbacks below.
     */
    public interface View extends BaseLceView {

        void showCardBalance(double usableBalance);

        /**
         * Receives the price from the pay record and the cached usable balance. payBalance(String)
         * is the follow-up once the view has the password.
         */
        void payBalance(double payPrice, double usableBalance);

        void toSetPayPwd();

        void paySuccess(LifePayResultModel lifePayResultModel);
    }

    public static class Presenter extends OrderPayPresenter<View> {
        /**
         * Set true just before getWechatPayOrder and reset at the start of each pay-record
         * response; read through isWechatPaying().
         */
        boolean isWechatPaying = false;
        /**
         * Null until getOrderOneCardList succeeds. A type-4 createPayRecord and setPayPassword
         * both read it.
         */
        OrderOneCardModel orderOneCardModel;
        /**
         * Holds the record from the last createPayRecord response; payBalance and getPayResult
         * take the order and record numbers from it.
         */
        PayRecordModel payRecordModel;

        public boolean isWechatPaying() {
            return isWechatPaying;
        }

        public OrderOneCardModel getOrderOneCardModel() {
            return orderOneCardModel;
        }

        /**
         * showPayType and showOrderOneCard override OrderPayPresenter hooks with no action.
         */
        @Override
        public void showPayType() {

        }

        @Override
        public void showOrderOneCard() {

        }

        /**
         * 设置支付密码状态
         */
        public void setPayPassword() {
            // Only the cached model changes and nothing is sent, so the next balance payment skips
            // the toSetPayPwd branch.
            orderOneCardModel.setPayPassWord(true);
        }

        /**
         * 创建该订单的支付单记录
         */
        public void createPayRecord(int payType, String orderNo, double payTotal) {
            //是否选择支付方式
            if (payType == 0) {
                getView().showToast(getView().getContextActivity().getString(R.string.pay_choose_hint));
                return;
            }
            //是否选择余额支付
            if (payType == 4) {

                // The check uses the cached balance. For example, usable 50.0 against payTotal
                // 58.5 stops here with a toast, while equal amounts pass.
                if (orderOneCardModel.getMemberBalance().getUsableBalance() < payTotal) {
                    getView().showToast(getView().getContextActivity().getString(R.string.balance_not));
                    return;
                }
                //未设置支付密码
                if (!orderOneCardModel.isPayPassWord()) {
                    // Without a payment password no request is sent, and toSetPayPwd is the view's
                    // only signal.
                    getView().toSetPayPwd();
                    return;
                }
            }

            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().createPayRecord(ApiRequests.buildPayRecordBody(orderNo, payType)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<PayRecordModel>>() {

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<PayRecordModel> baseModel) {
                            // Resetting first means a non-wechat type or a null record leaves the
                            // flag false.
                            isWechatPaying = false;
                            payRecordModel = baseModel.getData();
                            if (payRecordModel != null) {
                                // Codes handled: 1 and 2 call the two online pay orders, 4 uses
                                // the card balance. Any other nonzero code passes the checks and
                                // gets a pay record but no follow-up.
                                switch (payType) {
                                    case 1://微信
                                        isWechatPaying = true;
                                        getWechatPayOrder(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo());
                                        break;
                                    case 2://支付宝
                                        getAliPayOrder(payRecordModel.getPayRecordNo());
                                        break;
                                    case 4://卡余额
                                        // The price comes from the new pay record, while the
                                        // balance is the one cached when the card list loaded.
                                        getView().payBalance(payRecordModel.getPayPrice(), orderOneCardModel.getMemberBalance().getUsableBalance());
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Errors only show a toast, and payRecordModel keeps its earlier
                            // value.
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }


        /**
         * 使用支付密码进行余额支付
         *
         * @param payPwd 支付密码
         */
        public void payBalance(String payPwd) {
            // Needs payRecordModel from a successful createPayRecord. The password travels in the
            // body with the order and record numbers.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().payBalance(ApiRequests.buildTradePasswordBody(payRecordModel.getOrderNo(), payRecordModel.getPayRecordNo(), payPwd)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {

                        @Override
                        public void start(Disposable d) {
                            // The wait dialog opened here is closed in onCompleted.
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.request_ing));
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // Success is the body code "0" as a string. Other codes show the
                            // server message, and transport failures go to onError instead.
                            if ("0".equals(baseModel.getCode())) {
                                // The success toast appears as soon as getPayResult starts its
                                // request; paySuccess follows only when that request answers.
                                getPayResult();
                                getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
                            } else {
                                getView().showToast(baseModel.getMsg());
                            }

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    }
            );
        }

        /**
         * 获取支付结果
         */
        @Override
        public void getPayResult() {
            // Looked up by the order number of the current pay record.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getLifePayResult(payRecordModel.getOrderNo()),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<LifePayResultModel>>() {

                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<LifePayResultModel> listBaseModel) {
                            LifePayResultModel lifePayResultModel = listBaseModel.getData();
                            // Null data yields a toast with the server message instead of
                            // paySuccess.
                            if (lifePayResultModel != null) {
                                getView().paySuccess(lifePayResultModel);
                            } else {
                                getView().showToast(listBaseModel.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    }
            );
        }

        /**
         * 获取账户余额
         */
        public void getOrderOneCardList(String orderNo, boolean loadinng) {
            // loadinng only decides whether the wait dialog shows; with false the load runs
            // without a dialog.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getOrderOneCardList(orderNo),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OrderOneCardModel>>() {

                        @Override
                        public void start(Disposable d) {
                            if (loadinng) {
                                WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));
                            }
                        }

                        @Override
                        public void onNext(BaseModel<OrderOneCardModel> orderOneCardModelBaseModel) {
                            // Overwritten even when the data is null, so an empty body clears a
                            // model loaded earlier.
                            orderOneCardModel = orderOneCardModelBaseModel.getData();
                            if (orderOneCardModel != null) {
                                getView().showCardBalance(orderOneCardModel.getMemberBalance().getUsableBalance());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    }
            );
        }

        /**
         * 取消支付
         */
        public void cancelPay() {
            // Confirming closes the screen, while cancel does nothing. The final setCanCancel(true) is called
            // on the dialog that SelectDialog.show returns.
            SelectDialog.show(getView().getContextActivity(),
                    getView().getContextActivity().getString(R.string.tips),
                    getView().getContextActivity().getString(R.string.cancel_pay),
                    getView().getContextActivity().getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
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
                    }
            ).setCanCancel(true);
        }


    }
}
