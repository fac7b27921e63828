/*
 * Mutable id and name pair with a getter and setter for each, so it can be built by hand as well
 * as mapped; id defaults to 0 and name to null.
 */
package com.rennofen.mall.model.estore;

public class ProjectCategoryEntity {

    private int id;
    private String serveName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }
}
