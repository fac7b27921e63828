/*
 * One balance log entry: amount fields, a cause string, a creation time string, status and type
 * codes, and an optional nested order info bean. No setters exist, so every value comes from
 * reflection-based mapping. Both types are Serializable, so an entry can be passed whole.
 */
package com.rennofen.mall.model.estore;

import java.io.Serializable;

public class FreezeBalanceLogModel implements Serializable {

    private double balance;
    private String cause;
    private String createTime;
    /**
     * Null when the entry has no linked order info, so callers must check before reading it.
     */
    private FreezeLogOrderInfoBean freezeLogOrderInfo;
    /**
     * orderMoney appears both here and inside freezeLogOrderInfo; the two are mapped separately
     * and nothing keeps them equal.
     */
    private double orderMoney;
    /**
     * status and type are int codes that read 0 when absent.
     */
    private int status;
    private int type;

    public double getBalance() {
        return balance;
    }

    public String getCause() {
        return cause;
    }

    public String getCreateTime() {
        return createTime;
    }

    public FreezeLogOrderInfoBean getFreezeLogOrderInfo() {
        return freezeLogOrderInfo;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public static class FreezeLogOrderInfoBean implements Serializable {

        private double freight;
        private double orderMoney;
        private String payName;
        private String payTime;
        private String platformOrderNo;
        /**
         * The return amounts are kept as given; none is derived from orderMoney or freight in this
         * class.
         */
        private double returnBalance;
        private double returnCompleteMoney;
        private double returnMoney;

        public double getFreight() {
            return freight;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPlatformOrderNo() {
            return platformOrderNo;
        }

        public double getReturnBalance() {
            return returnBalance;
        }

        public double getReturnCompleteMoney() {
            return returnCompleteMoney;
        }

        public double getReturnMoney() {
            return returnMoney;
        }
    }
}
