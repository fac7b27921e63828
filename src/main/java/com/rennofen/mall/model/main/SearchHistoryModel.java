/*
 * A plain holder for one saved search history entry (member, label text and creation times), with
 * getters and setters only.
 */
package com.rennofen.mall.model.main;

public class SearchHistoryModel {
    /**
     * The id is a long while memberId is an int, so the two cannot be swapped without narrowing.
     */
    private long id;
    private int memberId;
    private String labelHistory;
    private String labelHistoryMd5;
    private int tf;
    /**
     * Both times are Strings, so any ordering on createTimeSort is textual unless a caller parses
     * it first.
     */
    private String createTime;
    private String createTimeSort;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getLabelHistory() {
        return labelHistory;
    }

    public void setLabelHistory(String labelHistory) {
        this.labelHistory = labelHistory;
    }

    public String getLabelHistoryMd5() {
        return labelHistoryMd5;
    }

    public void setLabelHistoryMd5(String labelHistoryMd5) {
        this.labelHistoryMd5 = labelHistoryMd5;
    }

    public int getTf() {
        return tf;
    }

    public void setTf(int tf) {
        this.tf = tf;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeSort() {
        return createTimeSort;
    }

    public void setCreateTimeSort(String createTimeSort) {
        this.createTimeSort = createTimeSort;
    }
}
