/*
 * Withdrawal details: an int certification state with the certified name, the member's
 * BankCardModel and the usable balance; all four are read-only.
 */
package com.rennofen.mall.model.mine;

public class WithdrawlsInfoModel {

    private int certification;
    private String certificationUserName;
    private BankCardModel memberBankCard;
    private double usableBalance;

    public int getCertification() {
        return certification;
    }

    public String getCertificationUserName() {
        return certificationUserName;
    }

    public BankCardModel getMemberBankCard() {
        return memberBankCard;
    }

    public double getUsableBalance() {
        return usableBalance;
    }
}
