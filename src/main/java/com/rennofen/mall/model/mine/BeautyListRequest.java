/*
 * Paged request body: callers set pageNo, pageSize and an entity whose only field is an int type.
 * It has no getters, so nothing in the class reads the values back.
 */
package com.rennofen.mall.model.mine;

public class BeautyListRequest {

    private BeautyListRequest.EntityBean entity;
    private int pageNo;
    private int pageSize;

    public void setEntity(BeautyListRequest.EntityBean entity) {
        this.entity = entity;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static class EntityBean {

        private int type;

        public void setType(int type) {
            this.type = type;
        }
    }
}
