/*
 * Defines the shop behaviour rows, each with an id, a label, a unit code and gradient colours.
 */
package com.rennofen.mall.model.estore;

import android.graphics.Color;

public enum BehaviorEnum {

    CDV_1_1(0, "网店业绩",0, "#F4DDB6", "#EFD3A3"),
    CDV_1_2(1, "分店业绩",0, "#F4DDB6", "#EFD3A3"),
    CDV_2_1(2, "打卡",3, "#F5E5CA", "#F5E5CA"),
    CDV_2_2(3, "浏览",2, "#F5E5CA", "#F5E5CA"),
    CDV_2_3(4, "种草",1, "#F5E5CA", "#F5E5CA"),
    CDV_2_4(5, "商品分享",1, "#F5E5CA", "#F5E5CA"),
    ;

    public int id;
    public String name;
    public int  unit;//0/1/2/3分别对应：元/次/分/天
    public int startColor;
    public int endColor;

    /**
     * Colours are parsed once when the enum loads. A bad hex string makes Color.parseColor throw,
     * and the enum then fails to initialise.
     */
    BehaviorEnum(int id, String name ,int unit, String startColor, String endColor) {
        this.id = id;
        this.name = name;
        this.unit=unit;
        this.startColor = Color.parseColor(startColor);
        this.endColor = Color.parseColor(endColor);
    }

    /**
     * Maps codes 0 to 3 to their unit text; CDV_2_2 (unit 2) gives 分, and any other code gives an
     * empty string.
     */
    public String getUnit(){
       if (unit==0) return"元";
       if (unit==1) return"次";
       if (unit==2) return"分";
       if (unit==3) return"天";
       return"";
    }
}
