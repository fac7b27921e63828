/*
 * Details of one breakfast offer: two prices, name, sales count, content, a list of attached files
 * and a text field. Only text has a setter, so it is the one value callers can fill or replace
 * after the object is built.
 */
package com.rennofen.mall.model.life;

import java.util.List;

public class BreakfastShopDetailsMoel {

    private double amount;
    private String breakfastName;
    private int breakfastSalesNum;
    private String content;
    private List<BreakfastShopDetailsMoel.LifeBreakfastFileListBean> lifeBreakfastFileList;
    private double originalPrice;
    private String text;

    public double getAmount() {
        return amount;
    }

    public String getBreakfastName() {
        return breakfastName;
    }

    public int getBreakfastSalesNum() {
        return breakfastSalesNum;
    }

    public String getContent() {
        return content;
    }

    public List<BreakfastShopDetailsMoel.LifeBreakfastFileListBean> getLifeBreakfastFileList() {
        return lifeBreakfastFileList;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Each file is a type string and URL pair; the type is kept as a string and not checked here.
     */
    public static class LifeBreakfastFileListBean {

        private String fileType;
        private String url;

        public String getFileType() {
            return fileType;
        }

        public String getUrl() {
            return url;
        }
    }
}
