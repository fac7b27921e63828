/*
 * Holds one search keyword entry, a long id and its label text, with plain accessors only.
 */
package com.rennofen.mall.model.main;

public class SearchKeyModel {
    private long id;
    private String labelFadName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabelFadName() {
        return labelFadName;
    }

    public void setLabelFadName(String labelFadName) {
        this.labelFadName = labelFadName;
    }
}
