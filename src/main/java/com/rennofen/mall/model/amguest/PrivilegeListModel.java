/*
 * Page of MyInfoModel entries with the same page fields as the other list pages; every field has a
 * getter and setter, and no value is derived from another.
 */
package com.rennofen.mall.model.amguest;

import com.rennofen.mall.model.mine.MyInfoModel;
import java.util.List;

/**
 * Not Serializable, so the page as a whole cannot go through Java serialization.
 */
public class PrivilegeListModel {

    /**
     * Null until set; for callers, an empty page and an unset list are different states.
     */
    private List<MyInfoModel> content;
    private int number;
    private int numberOfElements;
    private int size;
    private int totalElements;
    private int totalPages;
    private boolean first;
    private boolean last;

    public List<MyInfoModel> getContent() {
        return content;
    }

    public void setContent(List<MyInfoModel> content) {
        this.content = content;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * True only when it is set so; it is not checked against number and totalPages.
     */
    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
