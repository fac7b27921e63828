/*
 * Read-only pair of label and remark strings, filled only by reflection-based mapping because it
 * has no setter or constructor.
 */
package com.rennofen.mall.model.estore;

public class ESotreFansRemarkModel {

    private String label;
    private String remark;

    public String getLabel() {
        return label;
    }

    public String getRemark() {
        return remark;
    }
}
