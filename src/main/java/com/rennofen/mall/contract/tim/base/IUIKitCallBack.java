package com.rennofen.mall.contract.tim.base;

/**
 * Result of a chat kit call.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    /**
     * @param module the kit part that failed
     */
    void onError(String module, int errCode, String errMsg);
}
