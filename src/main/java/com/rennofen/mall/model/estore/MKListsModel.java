/*
 * Holds a list of categories, each with a mapped id and classifyName. A select flag defaults to
 * false and is the only field with a setter.
 */
package com.rennofen.mall.model.estore;

import java.util.List;

public class MKListsModel {

    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public static class CategoryListBean {

        private String classifyName;
        private int id;
        /**
         * Each entry's flag is independent; nothing here clears the others when one is set.
         */
        private boolean select;

        public String getClassifyName() {
            return classifyName;
        }

        public int getId() {
            return id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
