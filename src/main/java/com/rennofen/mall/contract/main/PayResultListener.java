package com.rennofen.mall.contract.main;

/**
 * Reports the outcome of a payment, carrying both channel codes.
 */
public interface PayResultListener {
    /**
     * @param payType 支付类型
     * @param mallPayType 商城支付类型
     * @param isSuccess 是否支付成功
     */
    void onPayStatus(int payType, int mallPayType, boolean isSuccess);
}
