/*
 * Pairs a list of OneCardModel entries with a separate cardNum count. The two are set
 * independently, so cardNum need not equal the list's size.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;
import java.util.List;

public class OneCardThemeModel implements Serializable {
    private List<OneCardModel> oneCardList;
    private int cardNum;

    public List<OneCardModel> getOneCardList() {
        return oneCardList;
    }

    public void setOneCardList(List<OneCardModel> oneCardList) {
        this.oneCardList = oneCardList;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }
}
