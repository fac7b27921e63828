/*
 * Describes one home-page module: its layout type, outer and inner margins, item padding and
 * spacing, background image sources, size, title, time window and several content lists
 * (categories, hot and new goods, other stores, scroll texts, items and a flash sale). It is
 * Serializable, so any non-null object it reaches must also be Serializable for Java serialization
 * to succeed; FlashSaleInfoModel and HomeScrollModel are. Only width, height and four of the lists
 * have setters; every other field stays as delivered.
 */
package com.rennofen.mall.model.main;

import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import java.io.Serializable;
import java.util.List;

public class HomeModulesBean implements Serializable {

    /**
     * Each content list left unassigned stays null, so readers should check before iterating.
     */
    private List<GoodsCategoryModel> categoryList;
    private String collapseBackSrc;
    private String endTime;
    private String expandBackSrc;
    private FlashSaleInfoModel flashSaleInfo;
    /**
     * Height and width are the only float fields and, having setters, can be changed after
     * loading; the class fixes no unit for them.
     */
    private float height;
    private List<GoodsListModel> hotGoodsList;
    private String innerBackSrc;
    /**
     * The inner margins are stored apart from the outer margin fields below; the class never
     * combines the two sets.
     */
    private int innerMarginBottom;
    private int innerMarginLeft;
    private int innerMarginRight;
    private int innerMarginTop;
    private int itemPadding;
    private int itemSpace;
    private List<HomeItemsBean> items;
    /**
     * A free-form string; the class does not check it against any fixed set of values.
     */
    private String layoutType;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private List<GoodsListModel> newGoodsList;
    /**
     * Its element type is nested in a model from another package, and the list has a setter so a
     * caller can fill it after loading.
     */
    private List<EStoreOfflineStoreModel.ContentBean> otherList;
    private List<HomeScrollModel> scrolls;
    /**
     * Has no setter, so the selected tab position can only be read, never changed, through this
     * class.
     */
    private int selTabPosition;
    private String startTime;
    private String title;
    private float width;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<GoodsCategoryModel> getCategoryList() {
        return categoryList;
    }

    /**
     * Stores the given reference as is, without copying it; the same holds for the other list
     * setters.
     */
    public void setCategoryList(List<GoodsCategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public String getCollapseBackSrc() {
        return collapseBackSrc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpandBackSrc() {
        return expandBackSrc;
    }

    public FlashSaleInfoModel getFlashSaleInfo() {
        return flashSaleInfo;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public List<GoodsListModel> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(List<GoodsListModel> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public String getInnerBackSrc() {
        return innerBackSrc;
    }

    public int getInnerMarginBottom() {
        return innerMarginBottom;
    }

    public int getInnerMarginLeft() {
        return innerMarginLeft;
    }

    public int getInnerMarginRight() {
        return innerMarginRight;
    }

    public int getInnerMarginTop() {
        return innerMarginTop;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public List<HomeItemsBean> getItems() {
        return items;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public List<GoodsListModel> getNewGoodsList() {
        return newGoodsList;
    }

    public void setNewGoodsList(List<GoodsListModel> newGoodsList) {
        this.newGoodsList = newGoodsList;
    }

    public List<EStoreOfflineStoreModel.ContentBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<EStoreOfflineStoreModel.ContentBean> otherList) {
        this.otherList = otherList;
    }

    public List<HomeScrollModel> getScrolls() {
        return scrolls;
    }

    public int getSelTabPosition() {
        return selTabPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
