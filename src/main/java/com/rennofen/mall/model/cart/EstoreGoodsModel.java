/*
 * Holds a goods list with a total sale count. The count is a separately stored int, so it need not
 * match goodsList.size().
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;
import java.util.List;

public class EstoreGoodsModel implements Serializable {

    /**
     * totalSaleGoodsNum : 10
     */

    private int totalSaleGoodsNum;
    private List<GoodsListModel> goodsList;

    public int getTotalSaleGoodsNum() {
        return totalSaleGoodsNum;
    }

    public void setTotalSaleGoodsNum(int totalSaleGoodsNum) {
        this.totalSaleGoodsNum = totalSaleGoodsNum;
    }

    public List<GoodsListModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListModel> goodsList) {
        this.goodsList = goodsList;
    }

}
