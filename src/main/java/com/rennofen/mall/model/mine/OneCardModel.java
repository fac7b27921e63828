/*
 * A card account with its balance, card number, expiry date string, int id, binding and status
 * values, and a nested TypeOneCardBean holding the card type's name, discount, quota, remark, id
 * and appBackUrl. Both classes are Serializable, so the whole card can travel in a Bundle.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class OneCardModel implements Serializable {

    private double balance;
    private String cardNo;
    private String expirationDate;
    private int id;
    /**
     * The only field with a setter, so it is the one value a caller can change on a loaded card.
     */
    private int isBinding;
    private int status;
    /**
     * The nested type must stay Serializable, as it is, for the outer card to serialize when this
     * field is non-null.
     */
    private TypeOneCardBean typeOneCard;

    public double getBalance() {
        return balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getId() {
        return id;
    }

    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public int getStatus() {
        return status;
    }

    public TypeOneCardBean getTypeOneCard() {
        return typeOneCard;
    }

    public static class TypeOneCardBean implements Serializable {

        private String appBackUrl;
        private String cardTypeName;
        private double discount;
        private int id;
        private double quota;
        private String remark;

        public String getAppBackUrl() {
            return appBackUrl;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public double getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public double getQuota() {
            return quota;
        }

        public String getRemark() {
            return remark;
        }
    }
}
