/*
 * Describes a sale event: banner, code, texts, a list of time slots and a server clock value in
 * milliseconds. Each SaleTimeListBean is one slot with start and end millis, a status, a select
 * flag, and top and bottom groups of SeckillGoodsModel lists. A slot's status can be set directly
 * as an int, or worked out by passing a time in millis to the long overload, which compares it
 * with the slot's start and end.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class SeckillTimeModel {

    private String actBanner;
    private String actCode;
    private String actDescr;
    private String actTitle;
    private List<SaleTimeListBean> saleTimeList;
    /**
     * A long holding a time in milliseconds, settable after loading. setSeckillStatus(long) on a
     * slot compares a value of this kind with the slot's bounds.
     */
    private long serverTimeMillis;

    public String getActBanner() {
        return actBanner;
    }

    public String getActCode() {
        return actCode;
    }

    public String getActDescr() {
        return actDescr;
    }

    public String getActTitle() {
        return actTitle;
    }

    public List<SaleTimeListBean> getSaleTimeList() {
        return saleTimeList;
    }

    public long getServerTimeMillis() {
        return serverTimeMillis;
    }

    public void setServerTimeMillis(long serverTimeMillis) {
        this.serverTimeMillis = serverTimeMillis;
    }

    public static class SaleTimeListBean {

        /**
         * bottomItem and topItem both hold SeckillGoodsModel lists. Only the bottom group also
         * carries userType and timeItemCode.
         */
        private SaleTimeListBean.BottomItemBean bottomItem;
        private long endTimeMillis;
        private String flashSaleCode;
        private int seckillStatus;
        private long startTimeMillis;
        private String subTitle;
        private String title;
        private SeckillTimeModel.SaleTimeListBean.TopItemBean topItem;
        /**
         * A plain flag with a setter that defaults to false. Nothing in this class ties it to the
         * slot's status or times.
         */
        private boolean select;

        public SaleTimeListBean.BottomItemBean getBottomItem() {
            return bottomItem;
        }

        public long getEndTimeMillis() {
            return endTimeMillis;
        }

        public String getFlashSaleCode() {
            return flashSaleCode;
        }

        public int getSeckillStatus() {
            return seckillStatus;
        }

        /**
         * This overload stores the int as given. Java picks the overload by argument type, so
         * setSeckillStatus(3) lands here, while setSeckillStatus(3L) or a long variable goes to
         * the time-based overload below.
         */
        public void setSeckillStatus(int seckillStatus) {
            this.seckillStatus = seckillStatus;
        }

        public long getStartTimeMillis() {
            return startTimeMillis;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public SeckillTimeModel.SaleTimeListBean.TopItemBean getTopItem() {
            return topItem;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Works the status out from the server clock: 2 before the start, 3 while the sale runs, 1 after
         * the end.
         */
        public void setSeckillStatus(long serverTimeMillis) {
            // With start 1000 and end 2000: 999 gives 2, 1000 gives 3, 1999 gives 3, and 2000
            // gives 1. The start is inclusive and the end exclusive. If end is not after start,
            // the middle test never passes for a time at or past the start, so the status goes
            // straight from 2 to 1.
            if (serverTimeMillis < startTimeMillis) {
                seckillStatus = 2;
            } else if (serverTimeMillis < endTimeMillis) {
                seckillStatus = 3;
            } else {
                seckillStatus = 1;
            }
        }

        public static class BottomItemBean {

            private List<SeckillGoodsModel> skuList;
            private int userType;
            private String timeItemCode;

            public List<SeckillGoodsModel> getSkuList() {
                return skuList;
            }

            public int getUserType() {
                return userType;
            }

            public String getTimeItemCode() {
                return timeItemCode;
            }
        }

        public static class TopItemBean {

            private List<SeckillGoodsModel> skuList;
            private String title;

            public List<SeckillGoodsModel> getSkuList() {
                return skuList;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
