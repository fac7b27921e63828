/*
 * Read-only result holder with an error code, error text and success flag; it has getters only.
 */
package com.rennofen.mall.model;

public class EBookWxResultModel {

    private String errCode;
    private String errStr;
    private boolean successCode;

    public String getErrCode() {
        return errCode;
    }

    public String getErrStr() {
        return errStr;
    }

    public boolean isSuccessCode() {
        return successCode;
    }
}
