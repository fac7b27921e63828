/*
 * Write-only paging query: a page index and size, a text value and a member id; unset ints stay 0
 * and the text stays null.
 */
package com.rennofen.mall.model.discovery;

public class GoodsOrderModel {

    private int pageIndex;
    private int pageSize;
    private String text;
    private int memberId;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
