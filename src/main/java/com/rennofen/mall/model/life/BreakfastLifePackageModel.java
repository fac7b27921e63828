/*
 * Describes a breakfast package: its name, image, content, coupon texts, time window and week,
 * plus a list of BreakfastsBean entries for the breakfasts it contains. Every field is read-only,
 * so values stay null or 0 unless set from outside the class. The package and each breakfast entry
 * carry their own startTime, endTime and week strings, so the two levels can differ.
 */
package com.rennofen.mall.model.life;

import java.util.List;

public class BreakfastLifePackageModel {

    /**
     * May be null; callers that loop over it must check first.
     */
    private List<BreakfastLifePackageModel.BreakfastsBean> breakfasts;
    private String content;
    private String couponRemark;
    private String couponRules;
    private String endTime;
    private int id;
    private String imgUrl;
    private String name;
    private String startTime;
    /**
     * Week is a free string; no parsing or validation happens here.
     */
    private String week;

    public List<BreakfastLifePackageModel.BreakfastsBean> getBreakfasts() {
        return breakfasts;
    }

    public String getContent() {
        return content;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public String getCouponRules() {
        return couponRules;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getWeek() {
        return week;
    }

    public static class BreakfastsBean {

        /**
         * amount and originalPrice are separate doubles; nothing here checks that amount is not
         * above originalPrice or works out a discount.
         */
        private double amount;
        private String breakfastAbbreviation;
        private String breakfastName;
        private int breakfastTypeId;
        private String content;
        private String endTime;
        private int id;
        private String imgUrl;
        private double originalPrice;
        private String startTime;
        private String week;

        public double getAmount() {
            return amount;
        }

        public String getBreakfastAbbreviation() {
            return breakfastAbbreviation;
        }

        public String getBreakfastName() {
            return breakfastName;
        }

        public int getBreakfastTypeId() {
            return breakfastTypeId;
        }

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWeek() {
            return week;
        }
    }
}
