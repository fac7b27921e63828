/*
 * Wraps a list of orders held in its one field, content.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class OrderListModel {

    private List<OrderItemModel> content;

    public List<OrderItemModel> getContent() {
        return content;
    }
}
