package com.rennofen.mall.core.base;

import java.io.Serializable;

/**
 * Paging part of a request body; sent as JSON, so the field names are the keys the server reads.
 */
public class BaseAttr implements Serializable {

    private int page = 1;
    private int pageSize = 10;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
