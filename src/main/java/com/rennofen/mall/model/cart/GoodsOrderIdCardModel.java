/*
 * Serializable, read-only record of an identity card attached to an order: front and back image
 * urls, card number, name, sex, nation, date of birth, address, issue, start and end dates, and an
 * int id. Every date is kept as a String, so no format is checked here.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class GoodsOrderIdCardModel implements Serializable {

    private String address;
    private String backSideImg;
    private String cardNo;
    private String dateOfBirth;
    private String endDate;
    private String frontImg;
    private int id;
    private String issue;
    private String name;
    private String nation;
    private String sex;
    private String startDate;

    public String getAddress() {
        return address;
    }

    public String getBackSideImg() {
        return backSideImg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public int getId() {
        return id;
    }

    public String getIssue() {
        return issue;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getSex() {
        return sex;
    }

    public String getStartDate() {
        return startDate;
    }
}
