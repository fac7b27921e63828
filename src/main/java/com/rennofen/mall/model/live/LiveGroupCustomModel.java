/*
 * Carries a key, a group id and an untyped value, and formatValue converts that value into either
 * a typed goods object or a string according to the key. Callers set key and value first, then
 * call formatValue, then read goodsValue or strValue.
 */
package com.rennofen.mall.model.live;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;

public class LiveGroupCustomModel {

    private String key;
    private String groupID;
    private Object value;

    /**
     * A given formatValue call fills only one of these two, and the other keeps whatever it held
     * before.
     */
    private String strValue;
    private LiveGoodsModel goodsValue;

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    public LiveGoodsModel getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(LiveGoodsModel goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Object object) {
        this.value = object;
    }

    public Object getValue() {
        return value;
    }

    /**
     * A null key makes the string switch throw NullPointerException.
     */
    public void formatValue() {
        switch (key) {
            case "LIVE_PUSH_GOODS":
                // The untyped value is written back to JSON and parsed again, which turns a
                // generic map into a LiveGoodsModel.
                goodsValue = GsonUtils.fromJson(new Gson().toJson(value), LiveGoodsModel.class);
                break;
            case "LIVE_TOP_GOODS":
            case "PRAISE_SUM_COUNT":
            case "FOCUS_SUM_COUNT":
            case "WATCH_SUM_COUNT":
            case "WATCH_MEMBER_NAME":
            // The named keys fall through to default, so they behave like any unknown key, and a
            // null value becomes the text "null".
            default:
                strValue = String.valueOf(getValue());
                break;
        }
    }
}
