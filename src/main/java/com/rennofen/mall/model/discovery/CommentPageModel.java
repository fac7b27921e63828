/*
 * One page of comment results: the items plus a function id, page number, page size and total
 * count.
 */
package com.rennofen.mall.model.discovery;

import java.util.List;

public class CommentPageModel {

    private List<CommentListModel> data;
    private int functionId;
    private int pageNo;
    private int pageSize;
    /**
     * total is stored as given and never checked against data.size(); with total 23 and pageSize
     * 10 the last page holds only 3 items.
     */
    private int total;

    public List<CommentListModel> getData() {
        return data;
    }

    public void setData(List<CommentListModel> data) {
        this.data = data;
    }

    public int getFunctionId() {
        return functionId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
