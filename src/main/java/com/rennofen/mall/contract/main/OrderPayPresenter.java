/*
 * Runs the payment step for an order shown by a view. doGetOrderOneCardList loads the order, and
 * when data comes back it calls showOrderOneCard and then doGetOrderPayType, which turns the
 * server's pay-type string into the boolean flags. The payment methods then start the WeChat,
 * Alipay or UnifyPay SDK. Results and failures go back through the abstract hooks getPayResult,
 * showPayType and showOrderOneCard, and through the overridable payFailed. attachView must run
 * before toWechatPay, because the WeChat API object is created there.
 */
package com.rennofen.mall.contract.main;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.model.cart.OrderPayTypeModel;
import com.rennofen.mall.model.cart.PayAliResultModel;
import com.rennofen.mall.model.cart.PayWechatOrderModel;
import com.rennofen.mall.model.main.EBookayOrderModel;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Subclasses supply the view callbacks, and they read the public flags and orderInfoModel to build
 * their pay screen.
 */
public abstract class OrderPayPresenter<V extends BaseView> extends BasePresenterNull<V> {
    /**
     * Assigned only in attachView; toWechatPay dereferences it without a check.
     */
    private IWXAPI api;

    /**
     * Each pay-type flag is written only in doGetOrderPayType's onNext. Until a response with data
     * arrives, every flag keeps its last value, starting at false.
     */
    public boolean isPayTypeWx = false;
    public boolean isPayTypeAli = false;
    public boolean isPayTypeBalance = false;
    public boolean isPayTypeOnecard = false;
    public boolean isPayTypeMyt = false;
    public boolean isPayTypeEBookWx = false;   // 融单广告WECHAT微信支付渠道
    public boolean isPayTypeEBookAli = false;  // 融单广告ALIPAY支付渠道

    /**
     * Set from the pay-type response when getOneDiscount() or getMerryDiscount() equals 1.
     */
    public boolean isDiscountOneCard = false;
    public boolean isDiscountMerry = false;

    /**
     * Overwritten by each doGetOrderOneCardList response and becomes null when the response
     * carries no data.
     */
    public OrderOneCardModel orderInfoModel;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // registerApp is given the same id that was passed to createWXAPI.
        api = WXAPIFactory.createWXAPI(getView().getContextActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 根据总订单号获取分钻订单列表
     *
     * @param orderCode        总订单号
     * @param isShowLoadingDlg 是否需要显示Loading Dialog
     */
    public void doGetOrderOneCardList(final String orderCode, final boolean isShowLoadingDlg) {
        // The loading dialog is shown only when asked for, but onCompleted dismisses it either
        // way.
        RequestCallback<BaseModel<OrderOneCardModel>> callBack = new RequestCallback<BaseModel<OrderOneCardModel>>() {
            @Override
            public void start(Disposable disposable) {
                if (isShowLoadingDlg) {
                    WaitDialog.show(
                            getView().getContextActivity(),
                            getView().getContextActivity().getResources().getString(R.string.loading)
                    );
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                getView().showToast(responeThrowable.message);
            }

            @Override
            public void onNext(BaseModel<OrderOneCardModel> model) {
                // Only a non-null order goes on to show its cards and fetch pay types. A null
                // order ends the chain, and showPayType is not called.
                orderInfoModel = model.getData();
                if (orderInfoModel != null) {
                    // A pay status of 1 reports success through getPayResult and a toast. The pay
                    // types are still loaded afterwards.
                    if (orderInfoModel.getPlatformOrder().getPayStatus() == 1) {
                        getPayResult();
                        getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
                    }
                    showOrderOneCard();  // 显示套卡融卡内容
                    // The same loading-dialog choice is passed on, so the second request behaves
                    // like the first.
                    doGetOrderPayType(orderCode, isShowLoadingDlg);
                }

            }

            @Override
            public void onCompleted() {
                WaitDialog.dismiss();
            }
        };

        ApiRequests
                .getHttpManager()
                .request(
                        ApiRequests
                                .getApiService()
                                .getOrderOneCardList(orderCode),
                        getView()
                                .getLifecycleProvider(),
                        callBack);
    }

    /**
     * 获取支付类型
     *
     * @param orderCode        总订单号
     * @param isShowLoadingDlg 是否需要显示Loading Dialog
     */
    public void doGetOrderPayType(final String orderCode, final boolean isShowLoadingDlg) {
        RequestCallback<BaseModel<OrderPayTypeModel>> callBack = new RequestCallback<BaseModel<OrderPayTypeModel>>() {
            @Override
            public void start(Disposable disposable) {
                if (isShowLoadingDlg) {
                    WaitDialog.show(
                            getView().getContextActivity(),
                            getView().getContextActivity().getResources().getString(R.string.loading)
                    );
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                getView().showToast(responeThrowable.message);
                // Even on error the view is asked to render its pay types, using whatever flags it
                // already has.
                showPayType();
            }

            @Override
            public void onNext(BaseModel<OrderPayTypeModel> orderPayTypeModelBaseModel) {
                OrderPayTypeModel model = orderPayTypeModelBaseModel.getData();
                if (model != null) {
                    isDiscountOneCard = (model.getOneDiscount() == 1);
                    isDiscountMerry = (model.getMerryDiscount() == 1);

                    // Example: "1,2,9" sets WeChat, Alipay and EBook WeChat. "10,3" sets balance
                    // and EBook Alipay, but not WeChat, because that "1" is followed by a digit.
                    String payType = model.getPayType();
                    isPayTypeWx = payType.matches("(?s).*(?<!\\d)1(?!\\d).*");
                    isPayTypeAli = payType.contains("2");
                    isPayTypeBalance = payType.contains("3");
                    isPayTypeOnecard = payType.contains("4");
                    isPayTypeMyt = payType.contains("5");
                    isPayTypeEBookWx = payType.contains("9");  // 融单广告WECHAT微信支付渠道
                    // Code "1" is matched only as a standalone number, so a code "10" does not
                    // set the WeChat flag above.
                    isPayTypeEBookAli = payType.contains("10");// 融单广告ALIPAY支付渠道
                }
                // Called whether or not the response had data, so the view always refreshes after
                // a successful request.
                showPayType();
            }

            @Override
            public void onCompleted() {
                WaitDialog.dismiss();
            }
        };

        ApiRequests
                .getHttpManager()
                .request(
                        ApiRequests
                                .getApiService()
                                .getOrderPayType(orderCode),
                        getView()
                                .getLifecycleProvider(),
                        callBack);
    }

    /**
     * 获取微信预支付Order
     */
    public void getWechatPayOrder(final String unPayOrderCode, final String unPayCashAmount) {
        // No loading dialog is shown for this request, because start and onCompleted do nothing.
        RequestCallback<BaseModel<PayWechatOrderModel>> callBack = new RequestCallback<BaseModel<PayWechatOrderModel>>() {
            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                payFailed();
                getView().showToast(responeThrowable.message);
            }

            @Override
            public void onNext(BaseModel<PayWechatOrderModel> payWechatOrderModel) {
                PayWechatOrderModel model = payWechatOrderModel.getData();
                // The order starts WeChat only if the server reports a true result and returns
                // prepay data; otherwise it counts as a failure.
                if (model != null && model.isResult() && model.getResultData() != null) {
                    toWechatPay(model.getResultData());
                } else {
                    payFailed();
                }
            }

            @Override
            public void onCompleted() {
            }
        };

        // The request body is built from the order code and the unpaid cash amount by
        // ApiRequests.buildTradeBody.
        ApiRequests
                .getHttpManager()
                .request(
                        ApiRequests
                                .getApiService()
                                .getWechatPayOrder(
                                        ApiRequests.buildTradeBody(unPayOrderCode, unPayCashAmount)

                                ),
                        getView()
                                .getLifecycleProvider(),
                        callBack
                );
    }

    /**
     * 调起微信支付
     */
    public void toWechatPay(PayWechatOrderModel.ResultDataBean model) {
        // Every PayReq field except extData is copied unchanged from the server's prepay data. The
        // payment outcome is not received in this method, and sendReq's return value is ignored.
        PayReq request = new PayReq();
        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.packageValue = model.getPackageX();
        request.sign = model.getSign();
        request.extData = "AMEZ extData";

        api.sendReq(request);

        LogUtils.e("toWechatPay 正常调起微信支付");
    }


    /**
     * 获取支付宝预支付Order
     */
    public void getAliPayOrder(final String unPayOrderCode) {
        RequestCallback<BaseModel<String>> callBack = new RequestCallback<BaseModel<String>>() {
            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                payFailed();
                getView().showToast(responeThrowable.message);
            }

            @Override
            public void onNext(BaseModel<String> payOrderModel) {

                // A null or empty order string counts as a failure, and the Alipay SDK is not
                // started.
                if (!StringUtils.isEmpty(payOrderModel.getData())) {
                    toAliPay(payOrderModel.getData());
                } else {
                    payFailed();
                }
            }

            @Override
            public void onCompleted() {

            }
        };

        ApiRequests
                .getHttpManager()
                .request(
                        ApiRequests
                                .getApiService()
                                .getAliPayOrder(unPayOrderCode),
                        getView()
                                .getLifecycleProvider(),
                        callBack
                );
    }

    /**
     * 调起支付宝支付
     */
    public void toAliPay(String orderStr) {
        // bindToLifecycle ties the subscription to the view's lifecycle. The first observeOn moves
        // the blocking payV2 call off the main thread.
        Observable
                .just(orderStr)
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .observeOn(Schedulers.io())
                .map(new Function<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(String s) throws Exception {
                        PayTask alipay = new PayTask(getView().getContextActivity());
                        // payV2 blocks until the user finishes or leaves the Alipay flow. The true
                        // argument lets the SDK show its own loading indicator.
                        Map<String, String> result = alipay.payV2(s, true);
                        LogUtils.e("toAliPay 正常调起支付宝支付");
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) {
                        // An empty or missing result map is reported as a failure, with the
                        // pay_fail message.
                        if (result == null || result.size() == 0) {
                            payFailed();
                            getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_fail));
                            return;
                        }

                        PayAliResultModel payAliResult = new PayAliResultModel(result);
                        payAliResult.getResult();
                        String resultStatus = payAliResult.getResultStatus();

                        LogUtils.e("toAliPay resultStatus " + resultStatus + " " + payAliResult.getMemo());
                        // Only status "9000" counts as success. Any other status, including null
                        // (TextUtils.equals allows it), calls payFailed and shows the cancel
                        // message instead.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            getPayResult();
                            getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
                        } else {
                            payFailed();
                            getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_cancel));
                        }
                    }
                });
    }


    /**
     * 01 获取融单微信支付Order
     */
    public void doGetEBookayPayWeChat(final String orderCode, final String unPayCashAmount){
        // The response's payCode is handed to the UnifyPay SDK on channel "01".
        RequestCallback<BaseModel<EBookayOrderModel>> callBack = new RequestCallback<BaseModel<EBookayOrderModel>>() {
            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                payFailed();
                getView().showToast(responeThrowable.message);
            }

            @Override
            public void onNext(BaseModel<EBookayOrderModel> ebookModel) {
                EBookayOrderModel eBookOrderModel = ebookModel.getData();
                // When the response has no data, nothing happens: payFailed is not called and no
                // toast is shown.
                if (eBookOrderModel != null) {
                    toEBookayPay(eBookOrderModel.getPayCode(), "01");
                }
            }

            @Override
            public void onCompleted() {}
        };

        ApiRequests
                .getHttpManager()
                .request(
                        ApiRequests
                                .getApiService()
                                .getEBookayWechatOrder(ApiRequests.buildTradeBody(orderCode, unPayCashAmount)),
                        getView()
                                .getLifecycleProvider(),
                        callBack
                );
    }

    /**
     *  04 获取融单支付宝预支付Order
     */
    public void doGetEBookayOrderAli(final String orderCode, final String unPayCashAmount) {
        // This response wraps the order as a JSON string in BaseModel2's result. It is parsed into
        // EBookayOrderModel, and its payCode is sent on channel "04".
        RequestCallback<BaseModel<BaseModel2<String>>> callBack = new RequestCallback<BaseModel<BaseModel2<String>>>() {
            @Override
            public void start(Disposable disposable) {}

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                payFailed();
                getView().showToast(responeThrowable.message);
            }

            @Override
            public void onNext(BaseModel<BaseModel2<String>> payOrderModel) {
                BaseModel2<String> baseModel2 = payOrderModel.getData();
                if (baseModel2 !=null && !StringUtils.isEmpty(baseModel2.getResult())) {
                    EBookayOrderModel model = GsonUtils.fromJson(baseModel2.getResult(), EBookayOrderModel.class);
                    // A parse result of null ends the method without a failure callback.
                    if(model == null){
                        return;
                    }
                    toEBookayPay(model.getPayCode(), "04");

                }
            }

            @Override
            public void onCompleted() {}
        };

        ApiRequests
                .getHttpManager()
                .request(
                        ApiRequests
                                .getApiService()
                                .getEBookayAliOrder(ApiRequests.buildTradeBody(orderCode, unPayCashAmount)),
                        getView()
                                .getLifecycleProvider(),
                        callBack
                );
    }

    /**
     * 打开融单广告支付sdk
     */
    private void toEBookayPay(String orderCode, String payMode) {
        // payChannel is the channel code the caller passes, "01" or "04", and payData is the
        // server's pay code.
        UnifyPayRequest payInfo = new UnifyPayRequest();
        payInfo.payChannel = payMode;
        payInfo.payData = orderCode;
        LogUtils.e("toEBookayPay 正常调起支付 " + payInfo.payData);
        UnifyPayPlugin instence = UnifyPayPlugin.getInstance(getView().getContextActivity());
        instence.sendPayRequest(payInfo);
    }

    /**
     * True when the last pay-type response enabled at least one method. This is false before any
     * response arrives.
     */
    public boolean isPayTypeSupport() {
        return isPayTypeWx || isPayTypeAli || isPayTypeBalance || isPayTypeOnecard || isPayTypeMyt || isPayTypeEBookWx || isPayTypeEBookAli;
    }

    /**
     * The EBook channel wins over plain WeChat. For example, "1,9" sets both flags, and this
     * returns 9.
     */
    public int getPayTypeWx(){
        return isPayTypeEBookWx ? 9 : 1;
    }

    /**
     * The EBook channel wins over plain Alipay. For example, "2,10" sets both flags, and this
     * returns 10.
     */
    public int getPayTypeAli(){
        return isPayTypeEBookAli ? 10 : 2;
    }

    /**
     * Called when the loaded order already has pay status 1, and after an Alipay status of 9000.
     */
    public abstract void getPayResult();


    /**
     * Called after every pay-type request, whether it succeeded or failed, once the flags may have
     * changed.
     */
    public abstract void showPayType();

    /**
     * Does nothing by default. It is called on failed prepay requests, on empty prepay data, and
     * on non-success Alipay results.
     */
    public void payFailed(){
    }

    /**
     * Called before the pay-type request starts, once order data has arrived.
     */
    public abstract void showOrderOneCard();

}
