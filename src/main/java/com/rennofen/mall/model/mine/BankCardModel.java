/*
 * Serializable holder for a bank card being bound: the card number, the bank and its area, the
 * holder's name, id number and mobile, and a validation code. Because it is Serializable, one
 * screen can put the whole card into an Intent extra and the next can read it back, as the
 * identity step does when it opens the code page.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class BankCardModel implements Serializable {

    private String cardNumber;
    private int id;
    private String idcardNumber;
    private String mobile;
    private String openBank;
    private String openBankArea;
    private String openName;
    private String validateCode;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getId() {
        return id;
    }

    public void setIdcardNumber(String idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getOpenBankArea() {
        return openBankArea;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
