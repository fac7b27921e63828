/*
 * Mutable holder for a store brand's numeric id, name and remark, each read and written through a
 * plain getter and setter pair with no checks.
 */
package com.rennofen.mall.model.coupon;

public class StoreBrandEntity {

    private int id;
    private String name;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
