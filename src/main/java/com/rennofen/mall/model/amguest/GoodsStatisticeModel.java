/*
 * Goods statistic with id, name, URL and two int counters, pv and uv; it has getters only, so it
 * is read as delivered.
 */
package com.rennofen.mall.model.amguest;

public class GoodsStatisticeModel {

    private int goodsId;
    private String goodsName;
    private String goodsUrl;
    private int pv;
    private int uv;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public int getPv() {
        return pv;
    }

    public int getUv() {
        return uv;
    }
}
