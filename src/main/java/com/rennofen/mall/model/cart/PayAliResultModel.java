/*
 * Copies three string entries of a raw result map into fields that are read back through getters.
 */
package com.rennofen.mall.model.cart;

import java.util.Map;

public class PayAliResultModel {

    private String memo;
    private String result;
    private String resultStatus;

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * A null map leaves all three fields null. A map lacking one of the keys also yields null for
     * that field, because Map.get returns null for an absent key.
     */
    public PayAliResultModel(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }
}
