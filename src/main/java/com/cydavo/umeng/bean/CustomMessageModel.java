package com.cydavo.umeng.bean;

/**
 * Extra data of a push message, read from the message's extra map; the field names are the map
 * keys.
 */
public class CustomMessageModel {

    /**
     * Renaming a field breaks its match with the extra map key, so that value is no longer read.
     */
    public String shopId;
    public boolean isIntegralGoods;
    public String searchKey;
    public String url;
    public String title;
    /**
     * -1 when the message names no position.
     */
    public int position = -1;
}
