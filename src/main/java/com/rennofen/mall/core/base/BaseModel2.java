package com.rennofen.mall.core.base;

import java.io.Serializable;

/**
 * One page of a paged answer: content holds the rows, the other fields describe the paging.
 */
public class BaseModel2<T> implements Serializable {

    private T content;
    /**
     * Ints and booleans read as 0 and false when the answer leaves them out.
     */
    private int totalElements;
    private int totalPages;
    /**
     * Page index as the server counts it.
     */
    private int number;
    private int size;
    private int numberOfElements;
    private boolean first;
    /**
     * A missing last reads as false, the same as "more pages follow".
     */
    private boolean last;
    /**
     * Extra count some lists send beside the page, e.g. the number of project coupons.
     */
    private Integer flag;
    /**
     * Raw JSON text some answers send instead of content.
     */
    private String result;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * Null when the answer has no flag; unboxing it into an int then throws NullPointerException.
     */
    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    /**
     * Null unless the answer sends it.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
