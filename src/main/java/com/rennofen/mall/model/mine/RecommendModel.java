/*
 * Carries an image source, a title and two amounts in public fields, all set at once by its only
 * constructor, which takes all four values.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class RecommendModel implements Serializable {
    public String src;
    public String title;
    public double moneyOne;
    public double moneyTwo;

    public RecommendModel(String src, String title, double moneyOne, double moneyTwo){
        this.src = src;
        this.title = title;
        this.moneyOne = moneyOne;
        this.moneyTwo = moneyTwo;
    }
}
