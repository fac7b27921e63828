/*
 * Describes one start page configuration: a page name, default page and back page addresses, a
 * start and end time as text, a delete flag, and a list of ItemsBean entries. Each entry carries a
 * picture, back page, weight, action and jump delay. Only accessors are defined, so no choice by
 * weight and no time window check happens in this class. Both levels implement Serializable, so
 * the whole model, items included, can be serialized.
 */
package com.rennofen.mall.model.main;

import java.io.Serializable;
import java.util.List;

public class StartPageModel implements Serializable {

    private String id;
    private String ut;
    private int v;
    private String pageName;
    /**
     * Held apart from each item's page fields; nothing in this class falls back to it
     * automatically.
     */
    private String defaultPage;
    private String defaultBackPage;
    /**
     * Start and end are text; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    /**
     * An int flag that is 0 when the field is absent.
     */
    private int isDelete;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getDefaultPage() {
        return defaultPage;
    }

    public void setDefaultPage(String defaultPage) {
        this.defaultPage = defaultPage;
    }

    public String getDefaultBackPage() {
        return defaultBackPage;
    }

    public void setDefaultBackPage(String defaultBackPage) {
        this.defaultBackPage = defaultBackPage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static, so an item holds no reference to its StartPageModel and can be serialized or passed
     * on by itself.
     */
    public static class ItemsBean implements Serializable {
        /**
         * itemId	唯一id
         * page	图片地址
         * backPage	背景页地址（上一页）
         * wight	权重值
         * actionType	类型
         * actionValue	值(传项目参数或跳转的url)
         */

        private String itemId;
        private String page;
        private String backPage;
        /**
         * Named wight, matching the key list above; it is an int that is 0 when absent.
         */
        private int wight;
        private String actionType;
        /**
         * Missing from the key list above; as an int it reads 0 when the response omits it.
         */
        private int jumpSecond;
        private String actionValue;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getBackPage() {
            return backPage;
        }

        public void setBackPage(String backPage) {
            this.backPage = backPage;
        }

        public int getWight() {
            return wight;
        }

        public void setWight(int wight) {
            this.wight = wight;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public int getJumpSecond() {
            return jumpSecond;
        }

        public void setJumpSecond(int jumpSecond) {
            this.jumpSecond = jumpSecond;
        }

        public String getActionValue() {
            return actionValue;
        }

        public void setActionValue(String actionValue) {
            this.actionValue = actionValue;
        }
    }
}
