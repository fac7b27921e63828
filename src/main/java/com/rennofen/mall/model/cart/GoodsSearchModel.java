/*
 * Collects goods-search criteria in settable fields and turns them into request parameter maps,
 * with one method per kind of search. A caller sets the fields it needs, then calls one
 * getXxxSearchMap method, which builds a new HashMap from the current field values on each call.
 * Setter calls made afterwards therefore do not change maps already returned, except through the
 * actTypes list, which goes in by reference. Each method picks its own set of keys. Some keys are
 * always sent, with an unset int going out as 0; others are added only when a category id is above
 * 0, a list is non-null or the search text is non-empty.
 */
package com.rennofen.mall.model.cart;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品搜索接口参数Model
 */
public class GoodsSearchModel {

    /**
     * May be null; the two map methods that read it add the key only when it is non-null, so an
     * empty list is still sent while null leaves the key out.
     */
    private List<Integer> actTypes;//商品多种活动 类型 非必传
    private int goodsClassId; //分类编号
    private int appCategory1;//一级类目id
    private int appCategory2;//二级类目id
    private int appCategory3;//三级类目id

    private int brandId;//品牌编号
    private int commend;//是否是推荐商品 int（0/1）
    /**
     * Prices here are whole ints, unlike the double prices in GoodsListModel, and no method checks
     * that startPrice is at most endPrice.
     */
    private int endPrice;//搜索结束价格
    private int hour8;//限时秒杀商品标示 int（0/1） 是否是限时秒杀商品
    private int integralGoods;//是否是积分商品 int（0/1）
    private int newProd;//是否是最新商品 int（0/1）
    /**
     * Sent by every map method as is, so a page number that was never set goes out as 0.
     */
    private int pageNo;//请求页码
    private int pageSize;//请求尺寸
    /**
     * Handled two ways: getGoodsSearchMap and getShopGoodsSearchMap always put it, even when null,
     * while the other methods that read it skip it when TextUtils.isEmpty finds it null or of zero
     * length.
     */
    private String searchText;//描述关键字或者名称关键字
    private int selfPickup;//是否是自提仓商品 int（0/1）
    private int selfShop;//是否自营轻店商品
    /**
     * Only getShopGoodsSearchMap sends this, and it does so unconditionally, so a shop search made
     * without setShopId sends 0.
     */
    private int shopId;//（店铺编号）
    private int sortType;//排序方式 0默认排序 1销量高-》低 2好评数 高-》低 3价格低-》高 4 价格高-》低
    private int startPrice;//搜索开始价格

    public List<Integer> getActTypes() {
        return actTypes;
    }

    public void setActTypes(List<Integer> actTypes) {
        this.actTypes = actTypes;
    }

    public int getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(int goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    public int getAppCategory1() {
        return appCategory1;
    }

    public void setAppCategory1(int appCategory1) {
        this.appCategory1 = appCategory1;
    }

    public int getAppCategory2() {
        return appCategory2;
    }

    public void setAppCategory2(int appCategory2) {
        this.appCategory2 = appCategory2;
    }

    public int getAppCategory3() {
        return appCategory3;
    }

    public void setAppCategory3(int appCategory3) {
        this.appCategory3 = appCategory3;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getCommend() {
        return commend;
    }

    public void setCommend(int commend) {
        this.commend = commend;
    }

    public int getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(int endPrice) {
        this.endPrice = endPrice;
    }

    public int getHour8() {
        return hour8;
    }

    public void setHour8(int hour8) {
        this.hour8 = hour8;
    }

    public int getIntegralGoods() {
        return integralGoods;
    }

    public void setIntegralGoods(int integralGoods) {
        this.integralGoods = integralGoods;
    }

    public int getNewProd() {
        return newProd;
    }

    public void setNewProd(int newProd) {
        this.newProd = newProd;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getSelfPickup() {
        return selfPickup;
    }

    public void setSelfPickup(int selfPickup) {
        this.selfPickup = selfPickup;
    }

    public int getSelfShop() {
        return selfShop;
    }

    public void setSelfShop(int selfShop) {
        this.selfShop = selfShop;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    /**
     * Example: with appCategory1 = 12, appCategory2 = 0, actTypes = null and searchText = null the
     * map holds 11 keys. These are the ten always-put keys, with searchText mapped to null since
     * HashMap allows null values, plus appCategory1.
     */
    public Map<String, Object> getGoodsSearchMap() {
        Map<String, Object> goodsSearchMap = new HashMap<>();
        goodsSearchMap.put("commend", commend);// 是否是推荐商品
        goodsSearchMap.put("hour8", hour8);//限时秒杀商品
        goodsSearchMap.put("integralGoods", integralGoods);// 是否是积分商品
        goodsSearchMap.put("newProd", newProd);// 是否是最新商品
        goodsSearchMap.put("pageNo", pageNo);//当前页码
        goodsSearchMap.put("pageSize", pageSize);//    当前页码尺寸
        goodsSearchMap.put("searchText", searchText);// 搜索关键字
        goodsSearchMap.put("selfPickup", selfPickup);// 是否是自提仓商品
        goodsSearchMap.put("selfShop", selfShop); // 自营   1 查询自营
        goodsSearchMap.put("sortType", sortType);// 排序方式
        // A category id of 0 or below means no category filter, so the key is left out rather than
        // sent as 0.
        if (appCategory1 > 0) {
            goodsSearchMap.put("appCategory1", appCategory1);
        }
        if (appCategory2 > 0) {
            goodsSearchMap.put("appCategory2", appCategory2);
        }
        // The list object itself goes into the map, not a copy, so later changes to that list show
        // through the returned map.
        if (actTypes != null) {
            goodsSearchMap.put("actTypes", actTypes);
        }

        return goodsSearchMap;
    }

    /**
     * Sends the same ten fixed keys as getGoodsSearchMap plus shopId, but filters by goodsClassId
     * instead of the app category ids.
     */
    public Map<String, Object> getShopGoodsSearchMap() {

        Map<String, Object> goodsSearchMap = new HashMap<>();
        goodsSearchMap.put("commend", commend);// 是否是推荐商品
        goodsSearchMap.put("hour8", hour8);//限时秒杀商品
        goodsSearchMap.put("integralGoods", integralGoods);// 是否是积分商品
        goodsSearchMap.put("newProd", newProd);// 是否是最新商品
        goodsSearchMap.put("pageNo", pageNo);//当前页码
        goodsSearchMap.put("pageSize", pageSize);//    当前页码尺寸
        goodsSearchMap.put("searchText", searchText);// 搜索关键字
        goodsSearchMap.put("selfPickup", selfPickup);// 是否是自提仓商品
        goodsSearchMap.put("selfShop", selfShop); // 自营   1 查询自营
        goodsSearchMap.put("sortType", sortType);// 排序方式
        goodsSearchMap.put("shopId", shopId);// 店铺id
        if (goodsClassId > 0) {
            goodsSearchMap.put("goodsClassId", goodsClassId);
        }
        if (actTypes != null) {
            goodsSearchMap.put("actTypes", actTypes);
        }
        return goodsSearchMap;
    }

    /**
     * The smallest set: paging and sort are always sent, and only the first-level category and
     * non-empty text are added on their tests; flags such as selfShop or hour8 are not sent at
     * all.
     */
    public Map<String, Object> getModuleGoodsSearchMap() {

        Map<String, Object> goodsSearchMap = new HashMap<>();
        goodsSearchMap.put("pageNo", pageNo);//当前页码
        goodsSearchMap.put("pageSize", pageSize);//    当前页码尺寸
        goodsSearchMap.put("sortType", sortType);// 排序方式
        if (appCategory1 > 0) {
            goodsSearchMap.put("appCategory1", appCategory1);
        }
        if (!TextUtils.isEmpty(searchText)) {
            goodsSearchMap.put("searchText", searchText);
        }
        return goodsSearchMap;
    }

    /**
     * Always sends startPrice, as 0 if unset, and never sends endPrice or searchText.
     */
    public Map<String, Object> getBeautyGoodsSearchMap() {

        Map<String, Object> goodsSearchMap = new HashMap<>();
        goodsSearchMap.put("pageNo", pageNo);//当前页码
        goodsSearchMap.put("pageSize", pageSize);//    当前页码尺寸
        goodsSearchMap.put("sortType", sortType);// 排序方式
        goodsSearchMap.put("startPrice", startPrice);//开始价格

        return goodsSearchMap;
    }

    /**
     * selfPickup is always sent, so it must be set before this call for the value to be anything
     * other than 0.
     */
    public Map<String, Object> getPickupGoodsSearchMap() {

        Map<String, Object> goodsSearchMap = new HashMap<>();
        goodsSearchMap.put("pageNo", pageNo);//当前页码
        goodsSearchMap.put("pageSize", pageSize);//    当前页码尺寸
        goodsSearchMap.put("sortType", sortType);// 排序方式
        goodsSearchMap.put("selfPickup", selfPickup);// 是否是自提仓商品
        if (!TextUtils.isEmpty(searchText)) {
            goodsSearchMap.put("searchText", searchText);
        }
        return goodsSearchMap;
    }

    /**
     * Sends both price bounds and integralGoods unconditionally, each as set and with no ordering
     * check between startPrice and endPrice; only the text is conditional.
     */
    public Map<String, Object> getIntegralGoodsSearchMap() {

        Map<String, Object> goodsSearchMap = new HashMap<>();
        goodsSearchMap.put("pageNo", pageNo);//当前页码
        goodsSearchMap.put("pageSize", pageSize);//    当前页码尺寸
        goodsSearchMap.put("sortType", sortType);// 排序方式
        goodsSearchMap.put("startPrice", startPrice);//开始价格
        goodsSearchMap.put("endPrice", endPrice);// 结束价格
        goodsSearchMap.put("integralGoods", integralGoods);
        if (!TextUtils.isEmpty(searchText)) {
            goodsSearchMap.put("searchText", searchText);
        }
        return goodsSearchMap;
    }

    /**
     * Each category level has its own test, so appCategory2 is sent without appCategory1 when only
     * the second is above 0.
     */
    public Map<String, Object> getCategory2SearchMap() {

        Map<String, Object> goodsSearchMap = new HashMap<>();
        goodsSearchMap.put("pageNo", pageNo);//当前页码
        goodsSearchMap.put("pageSize", pageSize);//    当前页码尺寸
        goodsSearchMap.put("sortType", sortType);// 排序方式
        goodsSearchMap.put("newProd", newProd);// 是否是最新商品
        if (appCategory1 > 0) {
            goodsSearchMap.put("appCategory1", appCategory1);
        }
        if (appCategory2 > 0) {
            goodsSearchMap.put("appCategory2", appCategory2);
        }
        if (!TextUtils.isEmpty(searchText)) {
            goodsSearchMap.put("searchText", searchText);
        }
        return goodsSearchMap;
    }
}
