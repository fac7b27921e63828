/*
 * Groups the red packet activities of one day under a date string.
 */
package com.rennofen.mall.model.main;

import java.util.List;

/**
 * 表示每天红包信息
 */

public class RedPacketByDateModel {
    /**
     * The date is kept as text; nothing here parses or validates it.
     */
    private String date;

    /**
     * Null until set; no empty list is created here.
     */
    private List<RedPacketModel> redPacketActivityList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RedPacketModel> getRedPacketActivityList() {
        return redPacketActivityList;
    }

    public void setRedPacketActivityList(List<RedPacketModel> redPacketActivityList) {
        this.redPacketActivityList = redPacketActivityList;
    }
}
