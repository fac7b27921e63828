/*
 * Two-level store category tree: each top entry has an id, a label and a list of child entries,
 * and each child has just an id and a label, with no further nesting.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class StoreClassifyModel {

    private List<StoreClassifyModel.ChildrenBean> children;
    private int id;
    private String label;

    /**
     * Returns the live list, which stays null if it was never assigned.
     */
    public List<StoreClassifyModel.ChildrenBean> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public static class ChildrenBean {

        private int id;
        private String label;

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
