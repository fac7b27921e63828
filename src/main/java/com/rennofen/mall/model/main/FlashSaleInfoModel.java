/*
 * Holds a sale window as long start, end and server time values together with its SKU list. It is
 * Serializable so it can be carried inside HomeModulesBean; its SkuSecondsKillBean entries are
 * Serializable too.
 */
package com.rennofen.mall.model.main;

import java.io.Serializable;
import java.util.List;

public class FlashSaleInfoModel implements Serializable {

    private long endTimeMillis;
    private long serverTimeMillis;
    private long startTimeMillis;
    private List<SkuSecondsKillBean> skuList;

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public long getServerTimeMillis() {
        return serverTimeMillis;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public List<SkuSecondsKillBean> getSkuList() {
        return skuList;
    }
}
