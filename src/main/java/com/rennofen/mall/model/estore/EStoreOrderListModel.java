/*
 * Wraps a list of ListBean entries. ListBean and its nested GoodsOrderItemListBean declare no
 * fields, so an entry holds no values of its own.
 */
package com.rennofen.mall.model.estore;

import java.io.Serializable;
import java.util.List;

public class EStoreOrderListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        public static class GoodsOrderItemListBean implements Serializable {
        }
    }
}
