/*
 * Read-only breakfast list item with id, name, image URL and breakfastTypeId; values keep Java
 * defaults unless set from outside the class.
 */
package com.rennofen.mall.model.life;

public class BreakfastLifeListModel {

    private String breakfastName;
    private int breakfastTypeId;
    private int id;
    private String imgUrl;

    public String getBreakfastName() {
        return breakfastName;
    }

    public int getBreakfastTypeId() {
        return breakfastTypeId;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
