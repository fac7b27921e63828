/*
 * Pairs a notice text with an int status, both read-only.
 */
package com.rennofen.mall.model.mine;

public class WithdrawalsNoticeModel {

    private String content;
    private int status;

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }
}
