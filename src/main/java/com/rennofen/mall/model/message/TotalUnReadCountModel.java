/*
 * Holds one read-only int total of unread items, 0 if never filled.
 */
package com.rennofen.mall.model.message;

public class TotalUnReadCountModel {

    private int totalUnReadCount;

    public int getTotalUnReadCount() {
        return totalUnReadCount;
    }
}
