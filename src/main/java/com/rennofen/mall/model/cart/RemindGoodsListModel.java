/*
 * Groups a title, an int seckillStatus and a list of SeckillGoodsModel items, each read through a
 * getter.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class RemindGoodsListModel {

    private int seckillStatus;
    private List<SeckillGoodsModel> skuList;
    private String title;

    public int getSeckillStatus() {
        return seckillStatus;
    }

    public List<SeckillGoodsModel> getSkuList() {
        return skuList;
    }

    public String getTitle() {
        return title;
    }
}
