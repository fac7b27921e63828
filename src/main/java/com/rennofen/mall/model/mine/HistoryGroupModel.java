/*
 * Adds a date string and a list of CartChildModel entries to HistoryItemModel; Java serialization
 * writes that list, so each entry must itself be serializable.
 */
package com.rennofen.mall.model.mine;

import com.rennofen.mall.model.cart.CartChildModel;

import java.io.Serializable;
import java.util.List;

public class HistoryGroupModel extends HistoryItemModel implements Serializable{
    private List<CartChildModel> childs;
    private String date;

    public List<CartChildModel> getChilds() {
        return childs;
    }

    public void setChilds(List<CartChildModel> childs) {
        this.childs = childs;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
