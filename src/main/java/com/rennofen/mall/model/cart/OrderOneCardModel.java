/*
 * Groups a member balance, a MemberMerryCard record, a list of OneCardModel entries and the
 * platform order into one object. payPassWord is the only field with a setter, so it is the one
 * value callers can change after the object is filled. MemberMerryCard holds a balance, a discount
 * and a status, exposed through getters only.
 */
package com.rennofen.mall.model.cart;

import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import java.util.List;

public class OrderOneCardModel {

    private UserBalanceModel memberBalance;
    private MemberMerryCard memberMerryCard;
    private List<OneCardModel> memberOneCardList;
    private OrderItemModel platformOrder;
    /**
     * A primitive boolean, so it reads false until it is filled or set.
     */
    private boolean payPassWord;

    public UserBalanceModel getMemberBalance() {
        return memberBalance;
    }

    public MemberMerryCard getMemberMerryCard() {
        return memberMerryCard;
    }

    public List<OneCardModel> getMemberOneCardList() {
        return memberOneCardList;
    }

    public OrderItemModel getPlatformOrder() {
        return platformOrder;
    }

    public boolean isPayPassWord() {
        return payPassWord;
    }

    public void setPayPassWord(boolean payPassWord) {
        this.payPassWord = payPassWord;
    }

    public static class MemberMerryCard {

        private double balance;
        private double discount;
        private int status;

        public double getBalance() {
            return balance;
        }

        public double getDiscount() {
            return discount;
        }

        public int getStatus() {
            return status;
        }
    }
}
