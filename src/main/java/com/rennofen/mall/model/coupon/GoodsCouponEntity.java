/*
 * Coupon summary for a goods purchase: the amount to pay, two TicketBean offers chosen by money, a
 * tip text and two flags. The class has getters only, and hasOpenQualification is read through
 * HasOpenQualification.
 */
package com.rennofen.mall.model.coupon;

public class GoodsCouponEntity {

    private boolean hasOpenQualification;
    private String amGuestActTip;
    /**
     * firstTicketByMoney and twoTicketByMoney share the TicketBean shape, and either stays null
     * when never assigned.
     */
    private TicketBean firstTicketByMoney;
    private double payMoney;
    private TicketBean twoTicketByMoney;
    private boolean enabledAmGuestAct;

    public String getAmGuestActTip() {
        return amGuestActTip;
    }

    public TicketBean getFirstTicketByMoney() {
        return firstTicketByMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public TicketBean getTwoTicketByMoney() {
        return twoTicketByMoney;
    }

    public boolean isEnabledAmGuestAct() {
        return enabledAmGuestAct;
    }

    /**
     * Whether the buyer may open an e-store after this order.
     */
    public boolean HasOpenQualification() {
        return hasOpenQualification;
    }

    /**
     * Ticket offer with a title and three amounts; GoodsDetailsVolumeEntity reuses this type for
     * its own ticket fields.
     */
    public static class TicketBean {

        private double actionMoney;
        private double addBuyMoney;
        private double money;
        private String title;

        public double getActionMoney() {
            return actionMoney;
        }

        public double getAddBuyMoney() {
            return addBuyMoney;
        }

        public double getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }
    }
}
